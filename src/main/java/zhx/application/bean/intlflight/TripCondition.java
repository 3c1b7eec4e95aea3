package zhx.application.bean.intlflight;

/**
 * 国际机票推荐查询的一个行程
 */
public class TripCondition {
    private String depCity;
    private String arrCity;
    private String depDate;

    public String getDepCity() {
        return depCity;
    }

    public void setDepCity(String depCity) {
        this.depCity = depCity;
    }

    public String getArrCity() {
        return arrCity;
    }

    public void setArrCity(String arrCity) {
        this.arrCity = arrCity;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }
}
