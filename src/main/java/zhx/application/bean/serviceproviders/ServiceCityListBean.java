package zhx.application.bean.serviceproviders;

import java.util.List;

/**
 * 服务城市列表（省份及其城市、国内外热门城市），查询一次后留在内存
 */
public class ServiceCityListBean {

    private static ServiceCityListBean instance;

    private List<CityListBean> cityList;
    private List<HotBean> inHot;
    private List<HotBean> outHot;

    public static synchronized ServiceCityListBean getInstance() {
        if (instance == null) {
            instance = new ServiceCityListBean();
        }
        return instance;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public List<HotBean> getInHot() {
        return inHot;
    }

    public void setInHot(List<HotBean> inHot) {
        this.inHot = inHot;
    }

    public List<HotBean> getOutHot() {
        return outHot;
    }

    public void setOutHot(List<HotBean> outHot) {
        this.outHot = outHot;
    }

    /** 省份（parentId 0 国内，1 国外）及其城市 */
    public static class CityListBean {
        private String regionName;
        private String parentId;
        private List<CityBean> city;

        public String getRegionName() {
            return regionName;
        }

        public String getParentId() {
            return parentId;
        }

        public List<CityBean> getCity() {
            return city;
        }
    }

    public static class CityBean {
        private String regionName;

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }

    /** 热门城市 */
    public static class HotBean {
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
