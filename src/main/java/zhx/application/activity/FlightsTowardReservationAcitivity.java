package zhx.application.activity;

import android.os.Bundle;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.util.SharedPrefUtils;

/**
 * 国际航班查询结果：查询页只传 queryType（S 单程，R 往返），航线与日期取查询页缓存的条件。
 * 结果列表另见结果页。
 */
public class FlightsTowardReservationAcitivity extends BaseActivity {

    protected String queryType;
    protected String departureSite;
    protected String destination;
    protected String depCityCode;
    protected String arrCityCode;
    protected String depDate;
    protected String arrDate;
    protected String airlineCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flights_toward_reservation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryType = getIntent().getStringExtra("queryType");
        departureSite = SharedPrefUtils.getString(this, "departureSite", "");
        destination = SharedPrefUtils.getString(this, "destination", "");
        depCityCode = SharedPrefUtils.getString(this, "departureSiteCode", "");
        arrCityCode = SharedPrefUtils.getString(this, "destinationCode", "");
        depDate = SharedPrefUtils.getString(this, "departureDate", "");
        arrDate = "R".equals(queryType) ? SharedPrefUtils.getString(this, "returnDate", "") : null;
        airlineCode = SharedPrefUtils.getString(this, "airlineCode", "");

        ToolbarUtils.setToolBar(this, departureSite + " - " + destination);
        TextView tvDate = findViewById(R.id.tv_flight_date);
        tvDate.setText(arrDate == null ? depDate : depDate + " / " + arrDate);
    }
}
