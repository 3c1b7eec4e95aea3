package zhx.application.activity;

import android.os.Bundle;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.common.utils.toolbar.ToolbarUtils;

/**
 * 国内航班列表（查询结果）：打开时持有查询页传来的条件，结果列表另见结果页。
 * Extras：isOneWay, departureSite, destination, depCityCode, arrCityCode, depDate, arrDate（往返）,
 * airlineCode, trip_index（0 去程，1 返程）。
 */
public class FlightListActivity extends BaseActivity {

    protected boolean isOneWay;
    protected String departureSite;
    protected String destination;
    protected String depCityCode;
    protected String arrCityCode;
    protected String depDate;
    protected String arrDate;
    protected String airlineCode;
    protected int tripIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOneWay = getIntent().getBooleanExtra("isOneWay", true);
        departureSite = getIntent().getStringExtra("departureSite");
        destination = getIntent().getStringExtra("destination");
        depCityCode = getIntent().getStringExtra("depCityCode");
        arrCityCode = getIntent().getStringExtra("arrCityCode");
        depDate = getIntent().getStringExtra("depDate");
        arrDate = getIntent().getStringExtra("arrDate");
        airlineCode = getIntent().getStringExtra("airlineCode");
        tripIndex = getIntent().getIntExtra("trip_index", 0);

        boolean back = tripIndex > 0;
        ToolbarUtils.setToolBar(this, back ? destination + " - " + departureSite : departureSite + " - " + destination);
        TextView tvDate = findViewById(R.id.tv_flight_date);
        tvDate.setText(back ? arrDate : depDate);
    }
}
