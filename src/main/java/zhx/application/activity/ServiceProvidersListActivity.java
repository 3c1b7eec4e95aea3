package zhx.application.activity;

import android.os.Bundle;
import android.widget.TextView;

import zhx.application.R;

/**
 * 国际机票暂不能直接预订时，查看可出票的服务商
 */
public class ServiceProvidersListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.service_providers_title);
        findViewById(R.id.im_title_back).setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_providers_list;
    }
}
