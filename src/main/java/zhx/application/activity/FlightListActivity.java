package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.FlightResultListAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flightsearch.FlightSearchRequest;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.DataHolder;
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
        TextView tvDate = findViewById(R.id.tv_flight_date);
        tvDate.setText(back ? arrDate : depDate);

        mListView = findViewById(R.id.elv_flight_result);
        mTvEmpty = findViewById(R.id.tv_flight_empty);
        if (back) {
            showResult((FlightSearchResultBean) DataHolder.getInstance().getData("flight_result"));
        } else {
            queryFlights();
        }
    }

    private ExpandableListView mListView;
    private TextView mTvEmpty;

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
                        String message = null;
                        try {
                            message = new Gson().fromJson(e.getMessage(), ErrorMessage.class).getMessage();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mTvEmpty.setText(message == null ? getString(R.string.flight_no_result) : message);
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
