/*
 * Lets the user pick a province and city from service-area data split into domestic and overseas
 * tabs, and returns them as "province" and "city" extras with RESULT_OK. searchCity reads the
 * cached ServiceCityListBean singleton. When that cache is empty and a 32-character DeviceToken
 * exists, it posts to the city-info endpoint and fills the cache instead. Either way, entries are
 * split by parentId into inProvincesList and outProvincesList. Tab clicks swap the adapter lists
 * and reset to the first province with a single "全部" city. Province taps fill the city column, and
 * a city tap or hot-city tap ends the screen with the result.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.SelectCityAdapter;
import zhx.application.adapter.SelectProvinceAdapter;
import zhx.application.adapter.ServiceHotCityAdapter;
import zhx.application.bean.serviceproviders.ServiceCityListBean;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

/**
 * 选择省，市
 */
public class SelectProvinceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView lv_province;
    private ListView lv_city;
    private RelativeLayout tab_layout_d;
    private RelativeLayout tab_layout_i;
    private TextView tab_name_d;
    private TextView tab_name_i;
    private View tab_line_d;
    private View tab_line_i;
    private GridView gridview_hot_city;//热门城市
    /**
     * Filled once by searchCity. Both tabs share the index selectPosition into their own list.
     */
    private List<ServiceCityListBean.CityListBean> inProvincesList;//国内省份集合
    private List<ServiceCityListBean.CityListBean> outProvincesList;//国外省份集合
    private List<ServiceCityListBean.HotBean> inHotList;//国内热门城市集合
    /**
     * Stays null until searchCity assigns it from the cache or the response.
     */
    private List<ServiceCityListBean.HotBean> outHotList;//国外热门城市集合
    private List<ServiceCityListBean.CityBean> cityList;//市集合
    private SelectProvinceAdapter provinceAdapter;
    private SelectCityAdapter cityAdapter;

    /**
     * Starts as 0, which is TYPE_D, so the domestic tab is shown first. Every click handler reads
     * it to choose which list to index.
     */
    private int serviceType;//默认国内服务
    private static final int TYPE_D = 0;//国内
    private static final int TYPE_I = 1;//国外

    private ServiceHotCityAdapter serviceHotCityAdapter;

    /**
     * Index into the current tab's province list. A province tap sets it and defaultCityShow
     * resets it to 0, and a city tap uses it to name the province.
     */
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        searchCity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_province;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.tab_layout_d:
                changeSelertType(TYPE_D);
                break;
            case R.id.tab_layout_i:
                changeSelertType(TYPE_I);
                break;
        }
    }

    /**
     * Example: tapping the overseas tab sets serviceType to 1, highlights that tab in blue, feeds
     * outProvincesList and outHotList to the adapters, and then resets the selection through
     * defaultCityShow.
     */
    private void changeSelertType(int type) {
        serviceType = type;
        if (type == TYPE_D) {
            tab_name_d.setTextColor(Color.parseColor("#157FEC"));//蓝色
            tab_name_i.setTextColor(Color.parseColor("#333333"));//黑色
            tab_line_d.setVisibility(View.VISIBLE);
            tab_line_i.setVisibility(View.GONE);
            provinceAdapter.updateList(inProvincesList);
            serviceHotCityAdapter.updateList(inHotList);//更新热门城市
            defaultCityShow();
        } else {
            tab_name_i.setTextColor(Color.parseColor("#157FEC"));
            tab_name_d.setTextColor(Color.parseColor("#333333"));
            tab_line_i.setVisibility(View.VISIBLE);
            tab_line_d.setVisibility(View.GONE);
            provinceAdapter.updateList(outProvincesList);
            serviceHotCityAdapter.updateList(outHotList);//更新热门城市
            defaultCityShow();
        }
    }

    private void initView() {
        ImageView im_title_back, im_title_myHome;
        lv_province = (ListView) findViewById(R.id.list_province);
        lv_city = (ListView) findViewById(R.id.list_city);
        tab_layout_d = (RelativeLayout) findViewById(R.id.tab_layout_d);
        tab_layout_i = (RelativeLayout) findViewById(R.id.tab_layout_i);
        tab_name_d = (TextView) findViewById(R.id.tab_name_d);
        tab_name_i = (TextView) findViewById(R.id.tab_name_i);
        tab_line_d = findViewById(R.id.tab_line_d);
        tab_line_i = findViewById(R.id.tab_line_i);
        gridview_hot_city = (GridView) findViewById(R.id.gridview_hot_city);
        inHotList = new ArrayList<>();
        inProvincesList = new ArrayList<>();
        outProvincesList = new ArrayList<>();
        cityList = new ArrayList<>();
        // The adapters are built over empty lists so they exist before searchCity runs. Later data
        // arrives through updateList, not by rebuilding the adapters.
        serviceHotCityAdapter = new ServiceHotCityAdapter(this, inHotList);
        gridview_hot_city.setAdapter(serviceHotCityAdapter);
        provinceAdapter = new SelectProvinceAdapter(inProvincesList, this);//省份适配
        lv_province.setAdapter(provinceAdapter);
        cityAdapter = new SelectCityAdapter(cityList, this);//城市适配
        lv_city.setAdapter(cityAdapter);
        tab_layout_d.setOnClickListener(this);//国内
        tab_layout_i.setOnClickListener(this);//国外
        gridview_hot_city.setOnItemClickListener(this);//热门城市
        im_title_back = (ImageView) findViewById(R.id.im_title_back);
        im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        im_title_back.setOnClickListener(this);
        im_title_myHome.setOnClickListener(this);
        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Any exception, such as an index past the end of the list, is only logged and the
                // city column keeps its previous rows.
                try {
                    selectPosition = position;
                    provinceAdapter.setSeletItem(position);
                    ServiceCityListBean.CityBean cityBean = new ServiceCityListBean.CityBean();
                    cityBean.setRegionName("全部");
                    if (serviceType == TYPE_D) {
                        cityList =  inProvincesList.get(selectPosition).getCity();
                    } else {
                        cityList =  outProvincesList.get(selectPosition).getCity();
                    }

                    // A null or empty city list becomes a single "全部" row, so the city column
                    // always has something to tap.
                    if (cityList == null) {
                        cityList = new ArrayList<>();
                    }
                    if (cityList.isEmpty()){
                        cityList.add(cityBean);
                    }

                    cityAdapter.updateList(cityList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    Intent intent = new Intent();
                    if (serviceType == TYPE_D) {
                        // The province comes from selectPosition, not from the tapped row, and is
                        // trimmed. Tapping "全部" returns the literal city "全部".
                        intent.putExtra("province", inProvincesList.get(selectPosition).getRegionName().trim());
                    } else {
                        intent.putExtra("province", outProvincesList.get(selectPosition).getRegionName().trim());
                    }

                    intent.putExtra("city", cityList.get(position).getRegionName().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置默认城市
     */
    private void defaultCityShow() {
        // This resets to the first province but lists only "全部", not that province's cities. Until
        // a province is tapped, picking "全部" returns element 0 of the current tab's list. If that
        // list is empty, the city tap's get(0) throws and is only logged.
        selectPosition = 0;
        provinceAdapter.setSeletItem(0);
        cityList = new ArrayList<>();
        ServiceCityListBean.CityBean cityBean = new ServiceCityListBean.CityBean();
        cityBean.setRegionName("全部");
        cityList.add(cityBean);
        cityAdapter.updateList(cityList);
    }

    /**
     * 查询服务城市列表
     */
    private void searchCity() {
        // The cache path is taken when the singleton already holds a non-empty city list. The hot
        // lists are then also read from the cache.
        List<ServiceCityListBean.CityListBean> list = ServiceCityListBean.getInstance().getCityList();
        if (list != null && !list.isEmpty()) {
            inHotList = ServiceCityListBean.getInstance().getInHot();
            outHotList = ServiceCityListBean.getInstance().getOutHot();
            for (int i = 0; i < list.size(); i++) {
                // Split rule: parentId "0" goes to domestic and "1" goes to overseas. A null or
                // empty parentId (TextUtils.isEmpty covers both) goes to both lists, and any other
                // value goes to neither.
                if ("0".equals(list.get(i).getParentId()) || TextUtils.isEmpty(list.get(i).getParentId())) {
                    inProvincesList.add(list.get(i));
                }
                if ("1".equals(list.get(i).getParentId()) || TextUtils.isEmpty(list.get(i).getParentId())) {
                    outProvincesList.add(list.get(i));
                }
            }
            serviceHotCityAdapter.updateList(inHotList);//更新热门城市
            provinceAdapter.updateList(inProvincesList);
            defaultCityShow();
        } else {
            String url = GlobalConstants.SERVICE_QUERY_CITYINFO;
            String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
            // The request is sent only with a stored token of exactly 32 characters. Otherwise no
            // request is made and all lists stay empty.
            if (deviceToken != null && deviceToken.length() == 32) {
                showCancelLoading(url);
                OkHttpUtils.postString()
                        .url(url)
                        .addHeader("DeviceToken", deviceToken)
                        .content("")
                        .tag(url)
                        .build()
                        .execute(new BeanCallBack<ServiceCityListBean>() {
                            @Override
                            public void onError(Call call, Exception e) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onResponse(ServiceCityListBean result) {
                                dismissLoadingDialog();
                                if (result != null) {
                                    // This applies the same parentId split as the cache path. It
                                    // reads result.getCityList() without a null check.
                                    for (int i = 0; i < result.getCityList().size(); i++) {
                                        if ("0".equals(result.getCityList().get(i).getParentId()) || TextUtils.isEmpty(result.getCityList().get(i).getParentId())) {
                                            inProvincesList.add(result.getCityList().get(i));
                                        }
                                        if ("1".equals(result.getCityList().get(i).getParentId()) || TextUtils.isEmpty(result.getCityList().get(i).getParentId())) {
                                            outProvincesList.add(result.getCityList().get(i));
                                        }
                                    }

                                    inHotList = result.getInHot();
                                    outHotList = result.getOutHot();
                                    // Storing the response in the singleton lets later openings of
                                    // this screen take the cache path without a network call.
                                    ServiceCityListBean.getInstance().setCityList(result.getCityList());
                                    ServiceCityListBean.getInstance().setInHot(result.getInHot());
                                    ServiceCityListBean.getInstance().setOutHot(result.getOutHot());
                                    serviceHotCityAdapter.updateList(inHotList);//更新热门城市
                                    provinceAdapter.updateList(inProvincesList);
                                    defaultCityShow();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        if (serviceType == TYPE_D) {
            intent.putExtra("province", inHotList.get(position).getProvince());
            intent.putExtra("city", inHotList.get(position).getCity());
        } else {
            intent.putExtra("province", outHotList.get(position).getProvince());
            intent.putExtra("city", outHotList.get(position).getCity());
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
