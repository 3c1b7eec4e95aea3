package zhx.application.activity;

import android.content.Intent;

import zhx.application.R;

/**
 * 航班动态标签
 */
public class FlightDynamicsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_dynamics;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
