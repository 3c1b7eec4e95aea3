/*
 * Holds string parameters for a flight query keyed by firstSegmentKey. It carries the same times,
 * dot, sort, timeSlot, airportsDep and airportsArr fields as DepartureFlightRequest, but no cities
 * or dates. Fields have plain accessors, and unset fields stay null.
 */
package zhx.application.bean.flight;

public class DesFlightRequest {

    private String times;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    /**
     * Declared after its accessors, which Java allows for fields.
     */
    private String dot;

    /**
     * The one field not shared with DepartureFlightRequest. PostionRequest and PriceRequest carry
     * a field of the same name.
     */
    private String firstSegmentKey;

    public String getFirstSegmentKey() {
        return firstSegmentKey;
    }

    public void setFirstSegmentKey(String firstSegmentKey) {
        this.firstSegmentKey = firstSegmentKey;
    }

    /**
     * 排序规则
     */
    private String sort;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * 航班起飞时间的时间范围
     */
    private String timeSlot;

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    private String airportsDep;

    public String getAirportsDep() {
        return airportsDep;
    }

    public void setAirportsDep(String airportsDep) {
        this.airportsDep = airportsDep;
    }

    private String airportsArr;

    public String getAirportsArr() {
        return airportsArr;
    }

    public void setAirportsArr(String airportsArr) {
        this.airportsArr = airportsArr;
    }
}
