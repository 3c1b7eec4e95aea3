package zhx.application.bean.flightsearch;

/**
 * 机票查询的一个行程：起飞城市、到达城市、起飞日期
 */
public class FlightQuerySub {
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
