package zhx.application.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.flight.FlightPriceResponse;
import zhx.application.bean.flight.PriceRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 支付前验价：显示所选航班与舱位，向服务端核对当前价格
 */
public class FlightPriceActivity extends BaseActivity {

    private TextView mTvPrice;
    private TextView mTvPriceNotice;
    private String mTotalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.im_title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.flight_price_title);
        mTvPrice = findViewById(R.id.tv_total_price);
        mTvPriceNotice = findViewById(R.id.tv_price_notice);

        mTotalPrice = getIntent().getStringExtra("totalPrice");
        mTvPrice.setText(String.format(getString(R.string.flight_price), mTotalPrice));

        String departureSite = getIntent().getStringExtra("departureSite");
        String destination = getIntent().getStringExtra("destination");
        ((TextView) findViewById(R.id.tv_route)).setText(departureSite + " - " + destination);

        Map<String, String> request = new LinkedHashMap<>();
        String flightsKey = getIntent().getStringExtra("flightsKey");
        if (TextUtils.isEmpty(flightsKey)) {
            //国内：航班号 + 舱位
            String toward = getIntent().getStringExtra("depDate") + " " + getIntent().getStringExtra("flightNo")
                    + " " + getIntent().getStringExtra("cabin") + "舱";
            ((TextView) findViewById(R.id.tv_toward)).setText(toward);
            request.put("depCityCode", getIntent().getStringExtra("depCityCode"));
            request.put("arrCityCode", getIntent().getStringExtra("arrCityCode"));
            request.put("depDate", getIntent().getStringExtra("depDate"));
            request.put("flightNo", getIntent().getStringExtra("flightNo"));
            request.put("cabin", getIntent().getStringExtra("cabin"));
            TextView tvBack = findViewById(R.id.tv_back);
            if (getIntent().getBooleanExtra("isOneWay", true)) {
                tvBack.setVisibility(View.GONE);
            } else {
                tvBack.setText(getIntent().getStringExtra("depDateBack") + " " + getIntent().getStringExtra("flightNoBack")
                        + " " + getIntent().getStringExtra("cabinBack") + "舱");
                request.put("depDateBack", getIntent().getStringExtra("depDateBack"));
                request.put("flightNoBack", getIntent().getStringExtra("flightNoBack"));
                request.put("cabinBack", getIntent().getStringExtra("cabinBack"));
            }
            checkPrice(new Gson().toJson(request));
        } else {
            //国际：所选航班组合与价格
            ((TextView) findViewById(R.id.tv_toward)).setText(getIntent().getStringExtra("flightInfo"));
            findViewById(R.id.tv_back).setVisibility(View.GONE);
            PriceRequest priceRequest = new PriceRequest();
            priceRequest.setFirstSegmentKey(getIntent().getStringExtra("firstSegmentKey"));
            priceRequest.setFlightsKey(flightsKey);
            priceRequest.setPriceKey(getIntent().getStringExtra("priceKey"));
            checkPrice(new Gson().toJson(priceRequest));
        }
    }

    private void checkPrice(String json) {
        showNewLoading();
        OkHttpUtils.postString()
                .url(GlobalConstants.FLIGHT_PRICE)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", ""))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", ""))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new BeanCallBack<FlightPriceResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        mTvPriceNotice.setText(R.string.flight_price_failed);
                    }

                    @Override
                    public void onResponse(FlightPriceResponse response) {
                        dismissLoadingDialog();
                        String price = response.getTotalPrice();
                        mTvPrice.setText(String.format(getString(R.string.flight_price), price));
                        if (TextUtils.equals(price, mTotalPrice)) {
                            mTvPriceNotice.setText(R.string.flight_price_checked);
                        } else {
                            mTvPriceNotice.setText(R.string.flight_price_changed);
                            ToastUtil.showLong(FlightPriceActivity.this, getString(R.string.flight_price_changed));
                        }
                        mTotalPrice = price;
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_price;
    }
}
