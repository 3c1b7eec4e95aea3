package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.IntlFlightRecAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.intlflight.FlightRecRequest;
import zhx.application.bean.intlflight.IntlFlightRecResponse;
import zhx.application.bean.intlflight.TripCondition;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.ListUtils;
import zhx.application.util.SharedPrefUtils;

/**
 * 国际机票推荐：按缓存的查询条件（启程地、目的地、日期）查询，单程直接订票，往返先选去程
 */
public class IntlFlightRecActivity extends BaseActivity {

    private IntlFlightRecAdapter mAdapter;
    private TextView mTvEmpty;
    private boolean isOneWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOneWay = getIntent().getBooleanExtra("isOneWay", true);
        //未查询过时与国际机票查询页的默认一样：北京—新加坡，明天出发，两天后返程
        String departureSite = SharedPrefUtils.getString(this, "departureSite", "北京");
        String destination = SharedPrefUtils.getString(this, "destination", "新加坡");
        ((TextView) findViewById(R.id.tv_title)).setText(departureSite + " - " + destination);
        findViewById(R.id.im_title_back).setOnClickListener(v -> finish());
        mTvEmpty = findViewById(R.id.tv_empty);

        RecyclerView recyclerView = findViewById(R.id.rv_flight_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntlFlightRecAdapter(this);
        mAdapter.setOneWay(isOneWay);
        recyclerView.setAdapter(mAdapter);
        queryFlights();
    }

    private void queryFlights() {
        List<TripCondition> trips = new ArrayList<>();
        String depCity = SharedPrefUtils.getString(this, "departureSiteCode", "PEK");
        String arrCity = SharedPrefUtils.getString(this, "destinationCode", "SIN");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        trips.add(trip(depCity, arrCity, SharedPrefUtils.getString(this, "departureDate", format.format(calendar.getTime()))));
        if (!isOneWay) {
            calendar.add(Calendar.DAY_OF_MONTH, 2);
            trips.add(trip(arrCity, depCity, SharedPrefUtils.getString(this, "returnDate", format.format(calendar.getTime()))));
        }
        FlightRecRequest request = new FlightRecRequest();
        request.setFlightType(isOneWay ? "S" : "R");
        request.setLimitKey(SharedPrefUtils.getString(this, "limit_key", ""));
        request.setTripConditions(trips);

        showNewLoading();
        OkHttpUtils.postString()
                .url(GlobalConstants.INTL_FLIGHT_REC)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", ""))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", ""))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .build()
                .execute(new BeanCallBack<IntlFlightRecResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        mTvEmpty.setText(ErrorMessage.of(e, getString(R.string.flight_no_result)));
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(IntlFlightRecResponse response) {
                        dismissLoadingDialog();
                        if (response != null && ListUtils.listHaveData(response.getFirstSegments())) {
                            mTvEmpty.setVisibility(View.GONE);
                            mAdapter.setDatas(response.getFirstSegments());
                        } else {
                            mTvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private static TripCondition trip(String depCity, String arrCity, String depDate) {
        TripCondition trip = new TripCondition();
        trip.setDepCity(depCity);
        trip.setArrCity(arrCity);
        trip.setDepDate(depDate);
        return trip;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intl_flight_rec;
    }
}
