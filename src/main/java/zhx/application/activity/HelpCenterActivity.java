package zhx.application.activity;

import zhx.application.R;

/**
 * 帮助中心标签
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }
}
