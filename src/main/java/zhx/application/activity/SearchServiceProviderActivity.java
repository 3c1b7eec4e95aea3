/*
 * Lets the user pick a region and type a name, then queries service providers and opens the result
 * screen with the first page. A region picker returns province and city through onActivityResult,
 * and joinProvinceAndCity turns them into the label shown on screen. searchHttp sends only the
 * filters that are actually set. The province and city fields are shared by the picker result, the
 * request parameters and the bundle handed to the result screen.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.ServiceProviderResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 查询服务商信息页面
 */
@Deprecated
public class SearchServiceProviderActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_backButton;
    private TextView tv_select_are;
    private Button bt_search;
    private EditText et_provider;
    /**
     * provider_name, city and province hold the current filters. The placeholder '不限' means no
     * filter and is skipped when the request is built.
     */
    private String provider_name;
    private String city;
    private String province;
    /**
     * The paging values are static and public, so all instances and any other reader see the same
     * numbers. A search always asks for page 1 with 15 entries.
     */
    public static int PAGE_SIZE = 15;
    public static int PAGE_NUMBER= 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_service_provider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means only a province was chosen, so any earlier city is dropped. Codes 2
        // and RESULT_OK carry both province and city in the extras.
        if (resultCode == 1) {
            province = data.getStringExtra("province").trim();
            city = null;
            tv_select_are.setText(joinProvinceAndCity(province,city));
        }else if(resultCode==2||resultCode==RESULT_OK) {
            Bundle bundle=data.getExtras();
            province=bundle.getString("province").trim();
            city=bundle.getString("city").trim();
            tv_select_are.setText(joinProvinceAndCity(province, city));
        }
    }

    /**
     * Builds the region label. For example, ('北京','朝阳') gives '北京市朝阳区', ('广东','广州') gives
     * '广东省广州市', and ('香港', any city) gives '香港特别行政区'. A null, empty or '不限' province gives '全部地区'
     * whatever the city is. For '其它' the city alone is shown when one is set, otherwise the
     * province.
     */
    public String joinProvinceAndCity(String province,String city){
        if(province==null||province.isEmpty()||province.equals("不限")){
            return "全部地区";
        }else if(province.equals("北京")||province.equals("上海")||province.equals("天津")||province.equals("重庆")){
            if(city==null||city.isEmpty()||city.equals("不限")){
                return province+"市";
            }else{
                return province+"市"+city+"区";
            }
        }else if(province.equals("香港")||province.equals("澳门")){
            return province+"特别行政区";
        }else if(province.equals("其它")){
            if(city==null||city.isEmpty()||city.equals("不限")){
                return province;
            }else{
                return city;
            }

        }else{
            if(city==null||city.isEmpty()||city.equals("不限")){
                return province+"省";
            }else{
                return province+"省"+city+"市";
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            // Both the arrow icon and the label open the province picker with request code 1. Its
            // answer comes back in onActivityResult.
            case R.id.iv_select_area:
            case R.id.tv_select_area:
                startActivityForResult(new Intent(SearchServiceProviderActivity.this, SelectProvinceActivity.class), 1);
                break;
            case R.id.bt_search:
                try {
                    searchHttp();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initView() {
        tv_select_are = (TextView) findViewById(R.id.tv_select_area);
        et_provider = (EditText) findViewById(R.id.et_provider);
        bt_search = (Button) findViewById(R.id.bt_search);
        iv_backButton = (ImageView) findViewById(R.id.im_title_back);
        // The filters start as '不限', so a search made before any picking sends no region.
        province="不限";
        city="不限";
        provider_name="";

        tv_select_are.setOnClickListener(this);
        bt_search.setOnClickListener(this);
        iv_backButton.setOnClickListener(this);
        ImageView iv_select_area = (ImageView) findViewById(R.id.iv_select_area);
        iv_select_area.setOnClickListener(this);
    }

    public void searchHttp() throws IOException {
        String url = GlobalConstants.SEARCH_PROVIDER;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        // Without a 32-character device token the search does nothing: no request, no loading
        // dialog and no message.
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        // The name is read from the text field again on each search, so the value sent and later
        // bundled matches what is typed now.
        provider_name = et_provider.getText().toString().trim();
        Map<String, String> map = new HashMap();
        if (provider_name != null && !provider_name.isEmpty()) {
            map.put("name", provider_name);
        }
        if (province != null && !province.isEmpty() && !province.equals("不限")) {
            map.put("province", province);
        }
        if(city!=null&& !city.isEmpty()&&!city.equals("不限")){
            map.put("city",city);
        }
        // providerType, pageNumber and pageSize are always sent, even when no other filter is set.
        map.put("providerType", "0");
        map.put("pageNumber", "" + PAGE_NUMBER);
        map.put("pageSize",""+PAGE_SIZE);
        // showCancelLoading receives the url, which is the same value later used as the request
        // tag.
        showCancelLoading(url);
        OkHttpUtils.get().url(url).addHeader("DeviceToken", deviceToken).
                        params(map).tag(url).build().
                        execute(new BeanCallBack<ServiceProviderResponse>() {
                            @Override
                            public void onError(Call call, Exception e) {
                                dismissLoadingDialog();
                                // The exception text is parsed as ErrorMessage JSON. Only code
                                // 500071 produces a toast and other parsed codes stay silent. A
                                // null parse result shows nothing, while text that fails to parse
                                // falls into the catch and shows the same toast.
                                try {
                                    String message = e.getMessage();
                                    ErrorMessage errorMessage = new Gson().fromJson(message, ErrorMessage.class);
                                    if (errorMessage != null) {
                                        if ("500071".equalsIgnoreCase(errorMessage.getCode())) {
                                            ToastUtil.showShort(SearchServiceProviderActivity.this, "服务商分页查询失败，请重试");
                                        }
                                    }
                                } catch (Exception e1) {
                                    ToastUtil.showShort(SearchServiceProviderActivity.this, "服务商分页查询失败，请重试");
                                }
                            }

                            @Override
                            public void onResponse(ServiceProviderResponse response) {
                                dismissLoadingDialog();
                                // A null response is ignored. Otherwise the filters, the fixed
                                // providerType, the paging values and this first response are
                                // bundled under the same names as the request parameters and
                                // passed to ServiceProviderResultActivity.
                                if (response != null) {
                                    Bundle bundle=new Bundle();
                                    bundle.putString("name",provider_name);
                                    bundle.putString("providerType","0");
                                    bundle.putString("province",province);
                                    bundle.putString("city",city);
                                    bundle.putInt("pageNumber",PAGE_NUMBER);
                                    bundle.putInt("pageSize",PAGE_SIZE);
                                    bundle.putSerializable("serviceProviderResponse",response);
                                    Intent intent=new Intent(SearchServiceProviderActivity.this,ServiceProviderResultActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                            }
                    });
    }

}
