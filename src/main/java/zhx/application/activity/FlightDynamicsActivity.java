package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.umesdk.FlightAttentionActivityMine;
import zhx.application.umesdk.FlightListActivity;
import zhx.application.util.SharedPrefUtils;

/**
 * 航班动态标签
 */
public class FlightDynamicsActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_CODE_DEPARTURE = 1;
    private static final int REQUEST_CODE_DESTINATION = 2;

    private TextView tvDepCity, tvDesCity;
    private String depCode, desCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_dynamics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvDepCity = (TextView) findViewById(R.id.flight_dep_city);
        tvDesCity = (TextView) findViewById(R.id.flight_des_city);
        tvDepCity.setOnClickListener(this);
        tvDesCity.setOnClickListener(this);
        findViewById(R.id.flight_search).setOnClickListener(this);
        findViewById(R.id.flight_followed).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flight_dep_city:
            case R.id.flight_des_city:
                Intent cityIntent = new Intent(mContext, CityActivity.class);
                cityIntent.putExtra("conType", "d");
                // 结果经 MainActivity.onActivityResult 转回本标签
                getParent().startActivityForResult(cityIntent,
                        v.getId() == R.id.flight_dep_city ? REQUEST_CODE_DEPARTURE : REQUEST_CODE_DESTINATION);
                break;
            case R.id.flight_search:
                Intent listIntent = sdkIntent(FlightListActivity.class);
                listIntent.putExtra("title", tvDepCity.getText() + " - " + tvDesCity.getText());
                listIntent.putExtra("dep_code", depCode);
                listIntent.putExtra("des_code", desCode);
                startActivity(listIntent);
                break;
            case R.id.flight_followed:
                startActivity(sdkIntent(FlightAttentionActivityMine.class));
                break;
        }
    }

    // 航班动态 SDK 页面的身份参数（同 TravelSkyPushReceiver）
    private Intent sdkIntent(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("app_id", "YOUR_UME_APP_ID");
        intent.putExtra("app_key", "YOUR_UME_APP_KEY");
        intent.putExtra("third_user_id", SharedPrefUtils.getString(mContext, "DeviceToken", null));
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DEPARTURE) {
            tvDepCity.setText(data.getStringExtra("cityName"));
            depCode = data.getStringExtra("cityCode");
        } else if (requestCode == REQUEST_CODE_DESTINATION) {
            tvDesCity.setText(data.getStringExtra("cityName"));
            desCode = data.getStringExtra("cityCode");
        }
    }
}
