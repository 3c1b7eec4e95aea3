package zhx.application.activity;

import android.content.Intent;

import zhx.application.R;

/**
 * 首页标签（其中“我的行程”入口由 MainActivity 处理）
 */
public class HomeNewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_new;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
