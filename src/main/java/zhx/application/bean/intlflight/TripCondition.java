package zhx.application.bean.intlflight;

/**
 * 国际机票推荐查询的一个行程
 */
public class TripCondition {
    private String depCity;
    private String arrCity;
    private String depDate;

    public void setDepCity(String depCity) {
        this.depCity = depCity;
    }

    public void setArrCity(String arrCity) {
        this.arrCity = arrCity;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }
}
