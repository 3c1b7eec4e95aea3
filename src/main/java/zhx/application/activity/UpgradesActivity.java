package zhx.application.activity;

import android.os.Bundle;
import android.widget.TextView;

import zhx.application.R;

/**
 * 附加服务：升舱说明
 */
public class UpgradesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.upgrades_title);
        findViewById(R.id.im_title_back).setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrades;
    }
}
