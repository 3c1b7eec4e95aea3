/*
 * Holds the data for one city list: a type code, the full city list, a common-city list and a
 * hot-city list built from the full list. Setting the full list refills the hot list with the
 * entries whose info8 is "1", then sorts the given list in place before storing it.
 */
package zhx.application.bean.selectcity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhx.application.common.comparator.CityComparator;
import zhx.application.util.ListUtils;

/**
 * Des：城市数据封装
 */

public class CityData{
    /**
     * 动态列表-起飞-国内-城市
     */
    public static final String UsualDepDList = "2";
    /**
     * 动态列表-起飞-国际-城市
     */
    public static final String UsualDepIList = "3";
    /**
     * 动态列表-降落-国内-城市
     */
    public static final String UsualArrDList = "0";
    /**
     * 动态列表-降落-国际-城市
     */
    public static final String UsualArrIList = "1";

    private String cityType;

    private List<City> cityList;
    private List<City> showCommonCity;

    /**
     * Never reassigned, so the getter hands out one live list that each setCityList call clears
     * and refills.
     */
    private List<City> mHotCityList = new ArrayList<>();

    public String getCityType() {
        return cityType;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public List<City> getHotCityList() {
        return mHotCityList;
    }

    public void setCityList(List<City> cityList) {
        mHotCityList.clear();
        // When ListUtils.listHaveData rejects the input, the hot list stays empty and the input is
        // stored unsorted.
        if (ListUtils.listHaveData(cityList)){
            for (City city : cityList) {
                if (TextUtils.equals("1",city.getInfo8())){
                    mHotCityList.add(city);
                }
            }
            // Sorting runs after filtering, so hot cities keep their input order; it reorders the
            // caller's own list.
            Collections.sort(cityList,new CityComparator());
        }
        this.cityList = cityList;
    }

    public List<City> getShowCommonCity() {
        return showCommonCity;
    }

    public void setShowCommonCity(List<City> showCommonCity) {
        this.showCommonCity = showCommonCity;
    }
}
