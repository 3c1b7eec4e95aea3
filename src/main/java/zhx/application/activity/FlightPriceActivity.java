package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.PayActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.OrderReusltResponse;
import zhx.application.bean.PlanReverseRequestBean;
import zhx.application.bean.PostAddre;
import zhx.application.bean.flight.PriceRequest;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerIdCard;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 支付前验价：显示所选航班与舱位，向服务端核对当前价格；再选乘机人、邮寄地址，下单并支付
 */
public class FlightPriceActivity extends BaseActivity {

    private static final int REQ_PASSENGER = 1;
    private static final int REQ_ADDRESS = 2;

    private TextView mTvPrice;
    private TextView mTvPriceNotice;
    private TextView mTvPassengers;
    private TextView mTvAddress;
    private String mTotalPrice;
    private String mPriceRequest;
    private List<Passenger> mPassengers = new ArrayList<>();
    private PostAddre mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.im_title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.flight_price_title);
        mTvPrice = findViewById(R.id.tv_total_price);
        mTvPriceNotice = findViewById(R.id.tv_price_notice);
        mTvPassengers = findViewById(R.id.tv_passengers);
        mTvAddress = findViewById(R.id.tv_address);
        mTvAddress.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectAddressActivity.class), REQ_ADDRESS));
        findViewById(R.id.bt_pay).setOnClickListener(v -> order());
        EventBus.getDefault().register(this);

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

    private void checkPrice(String json) {
        mPriceRequest = json;
        post(GlobalConstants.FLIGHT_PRICE, json, new BeanCallBack<PriceResponse>() {
            @Override
            public void onError(Call call, Exception e) {
                dismissLoadingDialog();
                mTvPriceNotice.setText(R.string.flight_price_failed);
            }

            @Override
            public void onResponse(PriceResponse response) {
                dismissLoadingDialog();
                mTvPassengers.setOnClickListener(v -> startActivityForResult(new Intent(FlightPriceActivity.this,
                        SelectPassengerActivity.class).putExtra("data", response), REQ_PASSENGER));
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

    /** 下单：所选航班与验价后的总价、乘机人、邮寄地址；服务端答订单号与支付请求，交给支付页 */
    private void order() {
        PlanReverseRequestBean reverse = new PlanReverseRequestBean();
        List<PlanReverseRequestBean.PsgInfos> psgInfos = new ArrayList<>();
        for (Passenger passenger : mPassengers) {
            PlanReverseRequestBean.PsgInfos psg = new PlanReverseRequestBean.PsgInfos();
            psg.setSurname_ZH(passenger.getSurnameZh());
            psg.setGivenname_ZH(passenger.getGivennameZh());
            psg.setSurname_EN(passenger.getSurnameEn());
            psg.setGivenname_EN(passenger.getGivennameEn());
            psg.setIdtype(passenger.getIdType());
            psg.setIdNum(passenger.getIdNumber());
            psg.setBankCode(passenger.getBankCode());
            psg.setBirthday(passenger.getBirthday());
            psg.setNationality(passenger.getNationality());
            psg.setPsgMobile(passenger.getContact());
            for (TravelerIdCard card : passenger.getTravelerIdCards()) {
                if (TextUtils.equals(card.getIdCardType(), passenger.getIdType())) {
                    psg.setIssure(card.getIssue());
                    psg.setExpirydate(card.getExpiryDate());
                }
            }
            psgInfos.add(psg);
        }
        reverse.setPsgInfos(psgInfos);
        if (mAddress != null) {
            PlanReverseRequestBean.PostInfo postInfo = new PlanReverseRequestBean.PostInfo();
            postInfo.setPostMan(mAddress.getName());
            postInfo.setPostTel(mAddress.getMobile());
            postInfo.setPostCode(mAddress.getPostCode());
            postInfo.setAddress(address(mAddress));
            reverse.setPostInfo(postInfo);
        }
        JsonObject json = new Gson().toJsonTree(reverse).getAsJsonObject();
        json.add("flights", JsonParser.parseString(mPriceRequest));
        json.addProperty("totalPrice", mTotalPrice);
        post(GlobalConstants.FLIGHT_ORDER, json.toString(), new BeanCallBack<OrderReusltResponse>() {
            @Override
            public void onError(Call call, Exception e) {
                dismissLoadingDialog();
                ToastUtil.showLong(FlightPriceActivity.this, ErrorMessage.of(e, getString(R.string.flight_order_failed)));
            }

            @Override
            public void onResponse(OrderReusltResponse response) {
                dismissLoadingDialog();
                startActivity(new Intent(FlightPriceActivity.this, PayActivity.class)
                        .putExtra("payType", response.getPayType()).putExtra("reqData", response.getReqData()));
            }
        });
    }

    /** 地址的写法同选择地址列表（SelectAddrAdapter） */
    private static String address(PostAddre postAddre) {
        return postAddre.getArea() != null ? postAddre.getCity() + postAddre.getArea() + postAddre.getAddress() : postAddre.getProvince() + postAddre.getCity() + postAddre.getAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_PASSENGER) {
            mPassengers = (List<Passenger>) data.getSerializableExtra(SelectPassengerActivity.Passenger_key);
            List<String> names = new ArrayList<>();
            for (Passenger passenger : mPassengers) {
                names.add(passenger.getSurnameZh() + passenger.getGivennameZh());
            }
            mTvPassengers.setText(TextUtils.join("、", names));
        } else if (requestCode == REQ_ADDRESS) {
            mAddress = (PostAddre) data.getSerializableExtra(SelectAddressActivity.Address_key);
            mTvAddress.setText(mAddress.getName() + " " + mAddress.getMobile() + "\n" + address(mAddress));
        }
    }

    /** 支付页（PayActivity）以事件 100 发来的结果：未完成、已支付，或去看订单 */
    @Subscribe
    public void onPayEvent(EventCenter<?> event) {
        if (event.getEventCode() != 100) {
            return;
        }
        Map<String, String> map = (Map<String, String>) event.getData();
        if ("orderintent".equals(map.get("go_intent"))) {
            startActivity(new Intent(this, OrderQueryActivity.class).putExtra("searchType", "ALL"));
        } else if ("success".equals(map.get("payResult"))) {
            mTvPriceNotice.setText(R.string.flight_paid);
        } else {
            Object message = JsonUtil.map(map.get("bankDataResp")).get("respMsg");
            mTvPriceNotice.setText(getString(R.string.pay_failed) + "：" + message);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_price;
    }
}
