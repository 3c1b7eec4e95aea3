package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.AirTicketsReservationAdapter;
import zhx.application.bean.TransitTipsBean;
import zhx.application.bean.flight.PostionRequest;
import zhx.application.bean.flight.PostionResopnse;
import zhx.application.bean.flight.PostionResopnse.IFlightsVOBean.FlightVOsBean;
import zhx.application.bean.flight.PostionResopnse.IFlightsVOBean.SegmentsBean;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.AppUtil;
import zhx.application.util.DateUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.view.TransitTipsView;

/**
 * 国际机票选舱：所选航班（去程/回程，直飞或中转）与各价格舱位
 */
public class ChoosePositionsActivity extends BaseActivity {

    /** 服务端给出的预订提示，非空时选舱前先确认 */
    public static String message = "";

    private LinearLayout mLlFlights;
    private LinearLayout mLlTips;
    private ListView mLvPrices;
    private String mSegType;
    private String mFirstSegmentKey;
    private String mFlightsKey;
    private String mFlightInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.im_title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.choose_position_title);
        mLlFlights = findViewById(R.id.ll_flights);
        mLlTips = findViewById(R.id.ll_tips_view);
        mLvPrices = findViewById(R.id.lv_prices);
        mSegType = getIntent().getStringExtra("segType");
        mFirstSegmentKey = getIntent().getStringExtra("firstSegmentKey");
        mFlightsKey = getIntent().getStringExtra("flightsKey");
        message = "";
        queryPositions();
    }

    private void queryPositions() {
        PostionRequest request = new PostionRequest();
        request.setFirstSegmentKey(mFirstSegmentKey);
        request.setFlightsKey(mFlightsKey);
        showNewLoading();
        OkHttpUtils.postString()
                .url(GlobalConstants.POSITION)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", ""))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", ""))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .build()
                .execute(new BeanCallBack<PostionResopnse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(PostionResopnse response) {
                        dismissLoadingDialog();
                        if (response != null && response.getIFlightsVO() != null) {
                            showPositions(response.getIFlightsVO());
                        }
                    }
                });
    }

    private void showPositions(PostionResopnse.IFlightsVOBean flights) {
        message = StringUtil.dealNullStr(flights.getMessage());
        List<SegmentsBean> segments = flights.getSegments();
        boolean isGoTran = false;
        boolean isBackTran = false;
        for (int i = 0; i < segments.size(); i++) {
            SegmentsBean segment = segments.get(i);
            boolean transit = !"0".equals(segment.getTransMark());
            if (i == 0) {
                isGoTran = transit;
            } else {
                isBackTran = transit;
            }
            String route = (i == 0 ? "去程 " : "回程 ") + segment.getDepCity() + " - " + segment.getArrCity();
            if (transit) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_choose_position_transit, mLlFlights, false);
                new ViewHolder1(view).bind(route, segment.getFlightVOs());
                mLlFlights.addView(view);
            } else {
                View view = LayoutInflater.from(this).inflate(R.layout.item_choose_position_flight, mLlFlights, false);
                new ViewHolder(view).bind(route, segment.getFlightVOs().get(0));
                mLlFlights.addView(view);
            }
            for (FlightVOsBean flight : segment.getFlightVOs()) {
                mFlightInfo += flight.getDepDate() + " " + flight.getAirlineName() + flight.getFlightNumber() + "\n";
            }
        }
        //中转提示
        TransitTipsBean tips = null;
        if ("S".equals(mSegType)) {
            if (isGoTran) {
                tips = new TransitTipsBean(transitStation(segments.get(0)), transitTime(segments.get(0)), "0");
            }
        } else if (isGoTran && isBackTran) {
            tips = new TransitTipsBean(transitStation(segments.get(0)), transitTime(segments.get(0)),
                    transitStation(segments.get(1)), transitTime(segments.get(1)), "3");
        } else if (isGoTran) {
            tips = new TransitTipsBean(transitStation(segments.get(0)), transitTime(segments.get(0)), "1");
        } else if (isBackTran) {
            tips = new TransitTipsBean(null, null, transitStation(segments.get(1)), transitTime(segments.get(1)), "2");
        }
        if (tips != null) {
            TransitTipsView.bindView(this, mLlTips, tips);
        }

        AirTicketsReservationAdapter adapter = new AirTicketsReservationAdapter(this, flights.getPrices());
        adapter.setSegType(mSegType);
        adapter.setmIsGoTran(isGoTran);
        adapter.setmIsBackTran(isBackTran);
        adapter.setPositionOnclick(pricesBean -> {
            Intent intent = new Intent(ChoosePositionsActivity.this, FlightPriceActivity.class);
            intent.putExtra("isOneWay", "S".equals(mSegType));
            intent.putExtra("departureSite", SharedPrefUtils.getString(ChoosePositionsActivity.this, "departureSite", ""));
            intent.putExtra("destination", SharedPrefUtils.getString(ChoosePositionsActivity.this, "destination", ""));
            intent.putExtra("firstSegmentKey", mFirstSegmentKey);
            intent.putExtra("flightsKey", mFlightsKey);
            intent.putExtra("priceKey", pricesBean.getPriceKey());
            intent.putExtra("totalPrice", pricesBean.getGpPrice());
            intent.putExtra("flightInfo", mFlightInfo.trim());
            startActivity(intent);
        });
        mLvPrices.setAdapter(adapter);
    }

    private static String transitStation(SegmentsBean segment) {
        return segment.getFlightVOs().get(0).getArrCity();
    }

    private static String transitTime(SegmentsBean segment) {
        String stayTime = segment.getFlightVOs().get(1).getStayTime();
        return TextUtils.isEmpty(stayTime) ? "" : stayText(stayTime);
    }

    /** 停留时长 1h30m 显示为 1小时30分 */
    private static String stayText(String stayTime) {
        return stayTime.replace("h", "小时").replace("m", "分").replace("d", "天");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_positions;
    }

    /** 直飞航班 */
    static class ViewHolder {
        @BindView(R.id.route_text)
        TextView routeText;
        @BindView(R.id.depCity)
        TextView depCity;
        @BindView(R.id.desCity)
        TextView desCity;
        @BindView(R.id.istTransit)
        TextView istTransit;
        @BindView(R.id.startDate)
        TextView startDate;
        @BindView(R.id.startTime)
        TextView startTime;
        @BindView(R.id.startNue)
        TextView startNue;
        @BindView(R.id.airlineName)
        TextView airlineName;
        @BindView(R.id.craf)
        TextView craf;
        @BindView(R.id.tv_dinner)
        TextView tvDinner;
        @BindView(R.id.endDate)
        TextView endDate;
        @BindView(R.id.endtime)
        TextView endtime;
        @BindView(R.id.endNue)
        TextView endNue;
        @BindView(R.id.air_line_img)
        ImageView air_line_img;
        @BindView(R.id.flyTime)
        TextView flyTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void bind(String route, FlightVOsBean flight) {
            routeText.setText(route);
            depCity.setText(AppUtil.replaceCity(flight.getDepAirport()));
            desCity.setText(AppUtil.replaceCity(flight.getArrAirport()));
            istTransit.setText("直飞");
            startDate.setText(DateUtil.getDateAndWeek(flight.getDepDate()));
            startTime.setText(flight.getDepTime());
            startNue.setText(flight.getDepAirport());
            air_line_img.setImageResource(AppUtil.getFlightIcon(flight.getAirlineCode()));
            airlineName.setText(flight.getAirlineName() + flight.getFlightNumber());
            craf.setText(StringUtil.dealNullStr(flight.getPlaneType()));
            tvDinner.setText(AppUtil.getMeal(flight.getMeal()));
            endDate.setText(DateUtil.getDateAndWeek(flight.getArrDate()));
            endtime.setText(flight.getArrTime());
            endNue.setText(flight.getArrAirport());
            flyTime.setText(DateUtil.getDurationTime(flight.getFlyTime()));
        }
    }

    /** 中转航班：两段 */
    static class ViewHolder1 {
        @BindView(R.id.air_line_img)
        ImageView air_line_img;
        @BindView(R.id.route_text)
        TextView routeText;
        @BindView(R.id.depCity)
        TextView depCity;
        @BindView(R.id.desCity)
        TextView desCity;
        @BindView(R.id.istTransit)
        TextView istTransit;
        @BindView(R.id.startDate)
        TextView startDate;
        @BindView(R.id.startTime)
        TextView startTime;
        @BindView(R.id.startNue)
        TextView startNue;
        @BindView(R.id.airlineName)
        TextView airlineName;
        @BindView(R.id.craf)
        TextView craf;
        @BindView(R.id.tv_dinner)
        TextView tvDinner;
        @BindView(R.id.endDate)
        TextView endDate;
        @BindView(R.id.endtime)
        TextView endtime;
        @BindView(R.id.endNue)
        TextView endNue;
        @BindView(R.id.transit_place)
        TextView transitPlace;
        @BindView(R.id.transit_time)
        TextView transitTime;
        @BindView(R.id.secondStartDate)
        TextView secondStartDate;
        @BindView(R.id.secondStartTime)
        TextView secondStartTime;
        @BindView(R.id.secondStartNue)
        TextView secondStartNue;
        @BindView(R.id.second_air_line_img)
        ImageView secondAirLineImg;
        @BindView(R.id.secondAirlineName)
        TextView secondAirlineName;
        @BindView(R.id.secondCraf)
        TextView secondCraf;
        @BindView(R.id.tv_second_dinner)
        TextView tvSecondDinner;
        @BindView(R.id.secondeEndDate)
        TextView secondeEndDate;
        @BindView(R.id.secondEndtime)
        TextView secondEndtime;
        @BindView(R.id.secondEndNue)
        TextView secondEndNue;
        @BindView(R.id.flyTime)
        TextView flyTime;
        @BindView(R.id.flyTime2)
        TextView flyTime2;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }

        void bind(String route, List<FlightVOsBean> flights) {
            FlightVOsBean first = flights.get(0);
            FlightVOsBean second = flights.get(1);
            routeText.setText(route);
            depCity.setText(AppUtil.replaceCity(first.getDepAirport()));
            desCity.setText(AppUtil.replaceCity(second.getArrAirport()));
            istTransit.setText("中转");
            startDate.setText(DateUtil.getDateAndWeek(first.getDepDate()));
            startTime.setText(first.getDepTime());
            startNue.setText(first.getDepAirport());
            air_line_img.setImageResource(AppUtil.getFlightIcon(first.getAirlineCode()));
            airlineName.setText(first.getAirlineName() + first.getFlightNumber());
            craf.setText(StringUtil.dealNullStr(first.getPlaneType()));
            tvDinner.setText(AppUtil.getMeal(first.getMeal()));
            endDate.setText(DateUtil.getDateAndWeek(first.getArrDate()));
            endtime.setText(first.getArrTime());
            endNue.setText(first.getArrAirport());
            flyTime.setText(DateUtil.getDurationTime(first.getFlyTime()));
            transitPlace.setText("中转 " + AppUtil.replaceCity(first.getArrAirport()));
            transitTime.setText(TextUtils.isEmpty(second.getStayTime()) ? ""
                    : "停留" + stayText(second.getStayTime()));
            secondStartDate.setText(DateUtil.getDateAndWeek(second.getDepDate()));
            secondStartTime.setText(second.getDepTime());
            secondStartNue.setText(second.getDepAirport());
            secondAirLineImg.setImageResource(AppUtil.getFlightIcon(second.getAirlineCode()));
            secondAirlineName.setText(second.getAirlineName() + second.getFlightNumber());
            secondCraf.setText(StringUtil.dealNullStr(second.getPlaneType()));
            tvSecondDinner.setText(AppUtil.getMeal(second.getMeal()));
            secondeEndDate.setText(DateUtil.getDateAndWeek(second.getArrDate()));
            secondEndtime.setText(second.getArrTime());
            secondEndNue.setText(second.getArrAirport());
            flyTime2.setText(DateUtil.getDurationTime(second.getFlyTime()));
        }
    }
}
