package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.activity.ticket.OneLowerCalendarActivity;
import zhx.application.adapter.FlightResultListAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.airtickets.TicketCalendarBModel;
import zhx.application.bean.airtickets.TicketQryModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.bean.flightsearch.FlightSearchRequest;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.dialogfragment.calendar.DefaultRangeCalendarFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtils;
import zhx.application.util.ListUtils;
import zhx.application.util.SharedPrefUtils;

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
        if (back) {
            //返程列表由去程列表打开，航线与日期取查询页缓存的条件
            departureSite = SharedPrefUtils.getString(this, "departureSite", "");
            destination = SharedPrefUtils.getString(this, "destination", "");
            arrDate = SharedPrefUtils.getString(this, "returnDate", "");
        }
        ToolbarUtils.setToolBar(this, back ? destination + " - " + departureSite : departureSite + " - " + destination);
        tvDate = findViewById(R.id.tv_flight_date);
        tvDate.setText(back ? arrDate : depDate);

        mListView = findViewById(R.id.elv_flight_result);
        mTvEmpty = findViewById(R.id.tv_flight_empty);
        if (back) {
            showResult((FlightSearchResultBean) DataHolder.getInstance().getData("flight_result"));
        } else {
            tvDate.setOnClickListener(v -> pickDate());
            queryFlights();
        }
    }

    private static final int REQUEST_DATE = 1;
    private TextView tvDate;
    private ExpandableListView mListView;
    private TextView mTvEmpty;

    /**
     * 换一天：打开该航线的低价日历（单程或往返），按选回的日期重新查询
     */
    private void pickDate() {
        String today = DateUtils.getCurrentDate();
        if (isOneWay) {
            OneLowerCalendarActivity.startOneLowerCalendar(this, REQUEST_DATE, DefaultMonthModel.simpleMonth(depDate, today, 0, 12),
                    new TicketCalendarBModel(depCityCode, arrCityCode, depDate, null));
        } else {
            DefaultRangeCalendarFragment.newInstance(this, DefaultMonthModel.simpleMonth(depDate, arrDate, today, 0, 12),
                    new TicketQryModel(depCityCode, arrCityCode, true, true), (startDate, endDate) -> {
                        //返程列表的日期取缓存的条件
                        arrDate = endDate;
                        SharedPrefUtils.putString(this, "returnDate", endDate);
                        searchAgain(startDate);
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DATE && resultCode == RESULT_OK) {
            searchAgain(data.getStringExtra("selectDate"));
        }
    }

    private void searchAgain(String date) {
        depDate = date;
        tvDate.setText(date);
        queryFlights();
    }

    /**
     * 查询航班（往返时一次查出去程与返程）
     */
    private void queryFlights() {
        FlightSearchRequest request = new FlightSearchRequest();
        request.setSegtype(isOneWay ? "S" : "R");
        request.setDepCityCode(depCityCode);
        request.setArrCityCode(arrCityCode);
        request.setDepDate(depDate);
        request.setArrDate(arrDate);
        request.setAirline(airlineCode);
        showNewLoading();
        OkHttpUtils.postString()
                .url(GlobalConstants.FLIGHT_SEARCH)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", ""))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", ""))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .build()
                .execute(new BeanCallBack<FlightSearchResultBean>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        mTvEmpty.setText(ErrorMessage.of(e, getString(R.string.flight_no_result)));
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(FlightSearchResultBean response) {
                        dismissLoadingDialog();
                        showResult(response);
                    }
                });
    }

    private void showResult(FlightSearchResultBean result) {
        if (result == null || result.getTrips() == null || result.getTrips().size() <= tripIndex
                || !ListUtils.listHaveData(result.getTrips().get(tripIndex).getFlights())) {
            mTvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mTvEmpty.setVisibility(View.GONE);
        mListView.setAdapter(new FlightResultListAdapter(result, tripIndex));
    }
}
