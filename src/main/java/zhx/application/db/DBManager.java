/*
 * Loads, caches and replaces two sets of city data, default and dynamic, each held as JSON. A load
 * reads an internal file named after the table constant, falls back to a bundled raw resource, and
 * keeps the parsed CityResponse in a field until a refresh is asked for. saveCityInfo writes new
 * JSON and its version to storage, then reloads that set's cache. clearAllCityInfo empties the
 * files, the versions and both caches. Lookup by name and the domestic/foreign split read through
 * the same cache.
 */
package zhx.application.db;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.selectcity.City;
import zhx.application.bean.selectcity.CityResponse;
import zhx.application.consts.SPConsts;
import zhx.application.util.FileUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * 城市数据相关的管理类
 *
 */
public class DBManager {

    // 默认的城市
    public static final String TABLE_CITY = "City";
    // 动态更新的城市
    public static final String TABLE_CITY_DYNAMIC = "CityDynamic";

    /**
     * Created when the class loads; getInstance only returns this object.
     */
    private static DBManager mInstance = new DBManager();
    /**
     * Cache for the default city data; null until the first load and again after clearAllCityInfo.
     */
    private CityResponse mCityResponse;
    /**
     * Cache for the dynamic city data, with the same lifecycle as mCityResponse.
     */
    private CityResponse mCityDynamicResponse;


    private DBManager() {
        super();
    }

    public static synchronized DBManager getInstance() {
        return mInstance;
    }

    /**
     * 城市数据
     *
     * @return
     */
    public CityResponse getCityResponse() {
        // 使用缓存
        return getCityResponse(false, false);
    }

    /**
     * 是否需要刷新缓存
     *
     * @param isNeedUpdate
     * @return
     */
    public CityResponse getCityResponse(boolean isDynamicCity, boolean isNeedUpdate) {
        // Each branch reloads only when its cache is null or a refresh is requested. A load that
        // finds no text stores null, so the next call tries again.
        if (isDynamicCity) {
            if (mCityDynamicResponse == null || isNeedUpdate) {
                mCityDynamicResponse = getCityRes(TABLE_CITY_DYNAMIC, R.raw.airport_dynamic_cn);
            }
            return mCityDynamicResponse;
        } else {
            if (mCityResponse == null || isNeedUpdate) {
                mCityResponse = getCityRes(TABLE_CITY, R.raw.airport_cn);
            }
            return mCityResponse;
        }
    }

    /**
     * 保存城市数据
     *
     * @param result
     * @param isDynamicCity
     */
    public void saveCityInfo(final String result, final boolean isDynamicCity) {
        if (!TextUtils.isEmpty(result)) {
            final CityResponse cityResponse = JsonUtil.deserialize(result, CityResponse.class);
            if (null != cityResponse) {
                String newResult = result;
                if (!ListUtils.listHaveData(cityResponse.getCityList())) {
                    // city列表为空，用本地数据兜底
                    CityResponse localCityResponse = this.getCityResponse(isDynamicCity, false);
                    cityResponse.setCityList(localCityResponse.getCityList());
                    newResult = JsonUtil.serialize(localCityResponse);
                }
                if (isDynamicCity) {
                    FileUtil.saveInnerFile(newResult, TABLE_CITY_DYNAMIC);
                    SharedPrefUtils.putString(SPConsts.VERSION_DYNAMIC_CITY, cityResponse.getVersion());
                } else {
                    FileUtil.saveInnerFile(newResult, TABLE_CITY);
                    SharedPrefUtils.putString(SPConsts.VERSION_CITY_USERID, cityResponse.getVersion());
                }
                // Forces a reload from the file just written so the cache matches storage.
                getCityResponse(isDynamicCity, true);
            }
        }
    }

    /**
     * The internal file wins over the raw resource whenever it holds any text. Returns null only
     * when both sources are empty.
     */
    private CityResponse getCityRes(String tableName, int rawId) {

        String customerJson = FileUtil.readInnerFile(tableName);
        if (TextUtils.isEmpty(customerJson)) {
            customerJson = FileUtil.readFileFromRaw(rawId);
        }
        if (!TextUtils.isEmpty(customerJson)) {
            return JsonUtil.deserialize(customerJson, CityResponse.class);
        }
        return null;
    }

    /**
     * 获取各个区域类型的城市名称列表
     *
     * @param isDynamicCity
     * @return
     */
    public SparseArray<List<City>> getCitiesType(boolean isDynamicCity) {
        // Key 0 gets cities whose info7 is exactly "China" and key 1 gets all others. If no data
        // loads, the array has neither key; an empty list still gives both keys with empty lists.
        CityResponse cityResponse = getCityResponse(isDynamicCity, false);
        SparseArray<List<City>> cityListSA = new SparseArray<>();
        if (null != cityResponse) {
            List<City> cityList = cityResponse.getCityList();

            List<City> domesticCities = new ArrayList<>();
            List<City> foreignCities = new ArrayList<>();
            if (ListUtils.listHaveData(cityList)) {
                for (City city : cityList) {
                    if (TextUtils.equals(city.getInfo7(), "China")) {
                        domesticCities.add(city);
                    } else {
                        foreignCities.add(city);
                    }
                }
            }
            cityListSA.put(0, domesticCities);
            cityListSA.put(1, foreignCities);
        }
        return cityListSA;
    }

    /**
     * 通过City Name，返回City
     *
     * @param name
     * @return
     */
    public City getCityByName(String name) {
        // Searches only the default city set, not the dynamic one, and returns the first exact
        // name match or null.
        CityResponse data = getCityResponse();
        City cityInfo = null;
        if (data != null) {
            List<City> cityList = data.getCityList();
            if (ListUtils.listHaveData(cityList)) {
                for (City city : cityList) {
                    if (TextUtils.equals(city.getName(), name)) {
                        cityInfo = city;
                        break;
                    }
                }
            }
        }
        return cityInfo;
    }

    /**
     * 清除城市列表
     */
    public void clearAllCityInfo() {
        // Files and versions are overwritten with empty strings, then both caches are dropped so
        // the next getCityResponse call reloads from storage.
        SharedPrefUtils.putString(SPConsts.VERSION_DYNAMIC_CITY, "");
        FileUtil.saveInnerFile("", TABLE_CITY_DYNAMIC);

        SharedPrefUtils.putString(SPConsts.VERSION_CITY_USERID, "");
        FileUtil.saveInnerFile("", TABLE_CITY);

        if (this.mCityResponse != null) {
            this.mCityResponse = null;
        }

        if (this.mCityDynamicResponse != null) {
            this.mCityDynamicResponse = null;
        }

    }

}
