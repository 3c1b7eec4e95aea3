package zhx.application.activity;

import android.os.Bundle;
import android.view.View;

import zhx.application.R;

/**
 * 国际航班推荐（服务商快捷登录后的去处之一）
 */
public class IntlFlightRecActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intl_flight_rec;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.im_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
