package zhx.application.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.R;
import zhx.application.adapter.OtherEvaluateAdapter;
import zhx.application.bean.serviceproviders.EvaluateListRequest;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.bean.serviceproviders.ServiceEvaluateResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.ServiceLoginDialog;
import zhx.application.view.StarRatingView;

/**
 * 服务商详情：服务商信息及其评价
 */
public class ServiceProviderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private static final int PAGE_SIZE = 20;
    private TextView tvPlaceName;
    private TextView agentText;
    private TextView sellingText;
    private StarRatingView starBar;
    private TextView pointText;
    private TextView locationText;
    private TextView phoneText;
    private TextView evaluateCountText;
    private OtherEvaluateAdapter mEvaluateAdapter;
    private ServiceLoginDialog mServiceLoginDialog;
    private String mGpCode;
    private String mName;
    private String mGeneral;
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_provider_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGpCode = getIntent().getStringExtra("gpCode");
        tvPlaceName = (TextView) findViewById(R.id.tv_place_name);
        agentText = (TextView) findViewById(R.id.agent_text);
        sellingText = (TextView) findViewById(R.id.selling_text);
        starBar = (StarRatingView) findViewById(R.id.starBar);
        pointText = (TextView) findViewById(R.id.point_text);
        locationText = (TextView) findViewById(R.id.location_text);
        phoneText = (TextView) findViewById(R.id.phone_text);
        evaluateCountText = (TextView) findViewById(R.id.evaluate_count_text);
        ListView evaluateList = (ListView) findViewById(R.id.evaluate_list);
        mEvaluateAdapter = new OtherEvaluateAdapter(this, null);
        evaluateList.setAdapter(mEvaluateAdapter);
        findViewById(R.id.im_title_back).setOnClickListener(this);
        findViewById(R.id.other_evaluate_text).setOnClickListener(this);
        findViewById(R.id.evaluate_button).setOnClickListener(this);
        phoneText.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mServiceLoginDialog != null && mServiceLoginDialog.isShowing()) {
            mServiceLoginDialog.dismiss();
        }
        searchDetail();
        searchEvaluaList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.phone_text:
                Intent dial = new Intent(Intent.ACTION_DIAL);
                dial.setData(Uri.parse("tel:" + phoneText.getText().toString().trim()));
                startActivity(dial);
                break;
            case R.id.other_evaluate_text:
                Intent otherIntent = new Intent(this, OtherEvalueteActivity.class);
                otherIntent.putExtra("gpCode", mGpCode);
                otherIntent.putExtra("name", mName);
                otherIntent.putExtra("general", mGeneral);
                otherIntent.putExtra("type", mType);
                startActivity(otherIntent);
                break;
            case R.id.evaluate_button:
                ServiceLoginResponse.getInstance().setFrom(1);
                ServiceLoginResponse.getInstance().setGpCode(mGpCode);
                String username = SharedPrefUtils.getString(this, "username", null);
                if (TextUtils.isEmpty(username) && !ServiceLoginResponse.getInstance().isFastLogin()) {
                    mServiceLoginDialog = new ServiceLoginDialog(this);
                    mServiceLoginDialog.setTargetActivity(9);
                    mServiceLoginDialog.show();
                } else {
                    startActivity(new Intent(this, ServiceProviderEvaluateActivity.class));
                }
                break;
        }
    }

    //服务商信息
    private void searchDetail() {
        String url = GlobalConstants.SERVICE_PROVIDER_EVALUATION;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("gpCode", mGpCode);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new JSONObject(map).toString())
                .tag(url)
                .build()
                .execute(new BeanCallBack<ServiceEvaluateResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(ServiceEvaluateResponse response) {
                        if (response == null) {
                            return;
                        }
                        mName = response.getName();
                        mGeneral = response.getGeneral();
                        mType = response.getType();
                        tvPlaceName.setText(mName);
                        if (!TextUtils.isEmpty(mGeneral)) {
                            pointText.setText(getString(R.string.string_total_number, mGeneral));
                            starBar.setRate(Float.valueOf(mGeneral));
                        }
                        agentText.setVisibility("0".equals(mType) ? View.VISIBLE : View.GONE);
                        sellingText.setVisibility("0".equals(mType) ? View.GONE : View.VISIBLE);
                        locationText.setText(response.getAddress());
                        phoneText.setText(response.getTicketSellerTel());
                    }
                });
    }

    //服务商的评价
    private void searchEvaluaList() {
        String url = GlobalConstants.SERVICE_QUERY_EVALUATION_DETAIL;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        EvaluateListRequest request = new EvaluateListRequest();
        request.setGpCode(mGpCode);
        request.setQueryType("1");
        request.setBeginNum("0");
        request.setEndNum(String.valueOf(PAGE_SIZE));
        request.setStarScore("0");
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .tag(url)
                .build()
                .execute(new BeanCallBack<List<EvaluateListResponse>>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                    }

                    @Override
                    public void onResponse(List<EvaluateListResponse> response) {
                        String total = response == null || response.isEmpty() ? "0" : response.get(0).getTotalNum();
                        evaluateCountText.setText(String.format(getString(R.string.evaluate_count), total));
                        mEvaluateAdapter.updateList(response);
                    }
                });
    }
}
