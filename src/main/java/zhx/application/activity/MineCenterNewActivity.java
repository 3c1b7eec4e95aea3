package zhx.application.activity;

import zhx.application.R;

/**
 * 个人中心标签
 */
public class MineCenterNewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_center_new;
    }
}
