package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.selectcity.City;
import zhx.application.bean.selectcity.CityData;
import zhx.application.bean.selectcity.CityResponse;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;

/**
 * 选择城市：热门城市在前，其后按首字母排序的全部城市。
 * 传入 city_type（CityData 的城市类型）与 conType（d 只列国内，i 国内外）；
 * 选中后以 cityName / cityCode / cityCon（China 或 Intl）返回。
 */
public class CityActivity extends BaseActivity {

    private ListView mListView;
    private final List<City> mShowCities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.setToolBar(this, getString(R.string.city_select_title));
        mListView = findViewById(R.id.lv_city);
        initData();
    }

    private void initData() {
        String conType = getIntent().getStringExtra("conType");
        CityData cityData = new CityData();
        cityData.setCityType(getIntent().getStringExtra("city_type"));
        List<City> cities = new ArrayList<>();
        CityResponse response = readCities();
        if (response != null && response.getCityList() != null) {
            for (City city : response.getCityList()) {
                if (!TextUtils.equals("d", conType) || TextUtils.equals("China", city.getInfo7())) {
                    cities.add(city);
                }
            }
        }
        cityData.setCityList(cities);

        mShowCities.addAll(cityData.getHotCityList());
        mShowCities.addAll(cityData.getCityList());
        List<String> names = new ArrayList<>();
        int hot = cityData.getHotCityList().size();
        for (int i = 0; i < mShowCities.size(); i++) {
            City city = mShowCities.get(i);
            String group = i < hot ? getString(R.string.city_hot) : city.getInfo1().substring(0, 1);
            names.add(group + "  " + city.getName() + "  " + city.getCode());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_city, R.id.tv_city_name, names));
        mListView.setOnItemClickListener((parent, view, position, id) -> selectCity(mShowCities.get(position)));
    }

    private CityResponse readCities() {
        try (InputStream in = getResources().openRawResource(R.raw.airport_cn)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return JsonUtil.deserialize(new String(out.toByteArray(), StandardCharsets.UTF_8), CityResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void selectCity(City city) {
        Intent intent = new Intent();
        intent.putExtra("cityName", city.getName());
        intent.putExtra("cityCode", city.getCode());
        intent.putExtra("cityCon", TextUtils.equals("China", city.getInfo7()) ? "China" : "Intl");
        setResult(RESULT_OK, intent);
        finish();
    }
}
