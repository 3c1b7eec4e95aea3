package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.FlightReservationAdapter;
import zhx.application.adapter.FlightReturnAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.DepartureFlightRequest;
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.bean.flight.DesFlightRequest;
import zhx.application.bean.flight.DesFlightResponse;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.ListUtils;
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

        mListView = findViewById(R.id.lv_flights);
        mTvEmpty = findViewById(R.id.tv_flight_empty);
        queryDeparture();
    }

    private ListView mListView;
    private TextView mTvEmpty;

    /**
     * 去程航班
     */
    private void queryDeparture() {
        DepartureFlightRequest request = new DepartureFlightRequest();
        request.setSegType(queryType);
        request.setDepCity(depCityCode);
        request.setArrCity(arrCityCode);
        request.setDepDate(depDate);
        request.setRtnDate(arrDate);
        request.setAirlines(airlineCode);
        post(GlobalConstants.DEPARTURE_FLIGHT, new Gson().toJson(request), new BeanCallBack<DepartureFlightResponseV2>() {
            @Override
            public void onError(Call call, Exception e) {
                dismissLoadingDialog();
                showError(e);
            }

            @Override
            public void onResponse(DepartureFlightResponseV2 response) {
                dismissLoadingDialog();
                if (response == null || response.getFlightInfo() == null
                        || !ListUtils.listHaveData(response.getFlightInfo().getFirstSegments())) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                final FlightReservationAdapter adapter = new FlightReservationAdapter(FlightsTowardReservationAcitivity.this,
                        response.getFlightInfo().getFirstSegments());
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener((parent, view, position, id) -> {
                    String firstSegmentKey = adapter.getmList().get(position).getFirstSegmentKey();
                    if ("R".equals(queryType)) {
                        queryReturn(firstSegmentKey);
                    } else {
                        choosePosition(firstSegmentKey, firstSegmentKey);
                    }
                });
            }
        });
    }

    /**
     * 选定去程后的回程航班
     */
    private void queryReturn(final String firstSegmentKey) {
        DesFlightRequest request = new DesFlightRequest();
        request.setFirstSegmentKey(firstSegmentKey);
        post(GlobalConstants.DES_FLIGHT, new Gson().toJson(request), new BeanCallBack<DesFlightResponse>() {
            @Override
            public void onError(Call call, Exception e) {
                dismissLoadingDialog();
                showError(e);
            }

            @Override
            public void onResponse(DesFlightResponse response) {
                dismissLoadingDialog();
                if (response == null || response.getFirstSegment() == null) {
                    return;
                }
                mTvEmpty.setVisibility(View.GONE);
                ToolbarUtils.setToolBar(FlightsTowardReservationAcitivity.this, destination + " - " + departureSite);
                ((TextView) findViewById(R.id.tv_flight_date)).setText(arrDate);
                final FlightReturnAdapter adapter = new FlightReturnAdapter(FlightsTowardReservationAcitivity.this,
                        response.getFirstSegment().getFlights());
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener((parent, view, position, id) ->
                        choosePosition(firstSegmentKey, adapter.getmList().get(position).getFlightsKey()));
            }
        });
    }

    private void showError(Exception e) {
        mTvEmpty.setText(ErrorMessage.of(e, getString(R.string.flight_no_result)));
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    private void choosePosition(String firstSegmentKey, String flightsKey) {
        Intent intent = new Intent(this, ChoosePositionsActivity.class);
        intent.putExtra("segType", queryType);
        intent.putExtra("firstSegmentKey", firstSegmentKey);
        intent.putExtra("flightsKey", flightsKey);
        startActivity(intent);
    }

    private <T> void post(String url, String json, BeanCallBack<T> callBack) {
        showNewLoading();
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", ""))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", ""))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(callBack);
    }
}
