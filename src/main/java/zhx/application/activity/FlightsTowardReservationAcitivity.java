package zhx.application.activity;

import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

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
        //未选过日期时与查询页的默认一样：明天出发，两天后返程
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        depDate = SharedPrefUtils.getString(this, "departureDate", format.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        arrDate = "R".equals(queryType) ? SharedPrefUtils.getString(this, "returnDate", format.format(calendar.getTime())) : null;
        airlineCode = SharedPrefUtils.getString(this, "airlineCode", "");

        ToolbarUtils.setToolBar(this, departureSite + " - " + destination);
        TextView tvDate = findViewById(R.id.tv_flight_date);
        tvDate.setText(arrDate == null ? depDate : depDate + " / " + arrDate);
    }
}
