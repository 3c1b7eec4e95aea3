package zhx.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.OrderReusltResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 我的行程：按调用方给的 searchType 查询当前用户的订单，一单一行
 */
public class OrderQueryActivity extends BaseActivity {

    private String searchType;
    private ListView lv_orders;
    private View ll_no_data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_query;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = getIntent().getStringExtra("searchType");
        lv_orders = (ListView) findViewById(R.id.lv_orders);
        ll_no_data = findViewById(R.id.ll_no_data);
        findViewById(R.id.im_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderHttp();
    }

    private void orderHttp() {
        String url = GlobalConstants.ORDER_QUERY;
        showCancelLoading(url);
        OkHttpUtils.get().url(url)
                .addParams("searchType", searchType)
                .addHeader("DeviceToken", SharedPrefUtils.getString(this, "DeviceToken", ""))
                .addHeader("AccessToken", SharedPrefUtils.getString(this, "AccessToken", ""))
                .tag(url)
                .build()
                .execute(new BeanCallBack<ArrayList<OrderReusltResponse>>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        ToastUtil.showLong(OrderQueryActivity.this, ErrorMessage.of(e, "网络连接失败"));
                        try {
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode()) || "非法访问".equals(errorMessage.getMessage())) {
                                reLogin2(OrderQueryActivity.this, LoginActivity.TARGET_ORDER_QUERY);
                            }
                        } catch (Exception ex) {
                            // 应答体不是错误信息：已提示网络连接失败
                        }
                    }

                    @Override
                    public void onResponse(ArrayList<OrderReusltResponse> response) {
                        dismissLoadingDialog();
                        List<String> rows = new ArrayList<>();
                        for (OrderReusltResponse order : response) {
                            rows.add(row(order));
                        }
                        ll_no_data.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                        lv_orders.setAdapter(new ArrayAdapter<>(OrderQueryActivity.this, android.R.layout.simple_list_item_1, rows));
                    }
                });
    }

    /** 订单号、各航段的航线、航班号与日期、总价 */
    private String row(OrderReusltResponse order) {
        StringBuilder row = new StringBuilder(order.getOrderNoLocal());
        String totalPay = "";
        for (OrderReusltResponse.FlightOrderResults flight : order.getFlightOrderResults()) {
            row.append('\n').append(flight.getDepCity()).append(" - ").append(flight.getArrCity())
                    .append("  ").append(flight.getFlightNo()).append("  ").append(flight.getDate());
            totalPay = flight.getTotalPay();
        }
        return row.append('\n').append(getString(R.string.order_total_pay, totalPay)).toString();
    }
}
