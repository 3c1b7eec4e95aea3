package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zhx.application.R;

/**
 * 首页标签（其中“我的行程”入口由 MainActivity 处理）
 */
public class HomeNewActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.home_flight_booking).setOnClickListener(this);
        findViewById(R.id.home_check_in).setOnClickListener(this);
        findViewById(R.id.home_service_provider).setOnClickListener(this);
        findViewById(R.id.home_intl_rec).setOnClickListener(this);
        findViewById(R.id.home_additional_service).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_flight_booking:
                startActivity(new Intent(mContext, IntlFlightSearchActivity.class));
                break;
            case R.id.home_check_in:
                startActivity(new Intent(mContext, TicketCheckInActivity.class));
                break;
            case R.id.home_service_provider:
                startActivity(new Intent(mContext, SearchServiceProviderActivity.class));
                break;
            case R.id.home_intl_rec:
                startSignedIn(IntlFlightRecActivity.class, 12, getString(R.string.intl_rec_login_notice));
                break;
            case R.id.home_additional_service:
                startActivity(new Intent(mContext, AdditionalServiceActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
