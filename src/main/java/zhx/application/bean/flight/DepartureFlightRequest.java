/*
 * Holds the string parameters of a flight query. These are departure and arrival cities, departure
 * and return dates, query and segment types, a sort rule, a departure time slot, airline and
 * airport filters, and the times and dot values. Every field is a String with a plain getter and
 * setter and no validation, so any unset field stays null. The field declarations sit between the
 * accessors, so check the whole class before adding or renaming one.
 */
package zhx.application.bean.flight;

public class DepartureFlightRequest {
    private String arrCity;

    private String depCity;

    private String times;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    /**
     * Held as one String; the class does not split it into several values.
     */
    private String airlines;

    public String getAirlines() {
        return airlines;
    }

    public String getRtnDate() {
        return rtnDate;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    public void setRtnDate(String rtnDate) {
        this.rtnDate = rtnDate;
    }

    public void setAirlines(String airlines) {
        this.airlines = airlines;
    }

    /**
     * rtnDate and dot are declared after the methods that use them. This is legal for Java fields,
     * so moving them changes nothing.
     */
    private String rtnDate;

    private String dot;

    public String getArrCity() {
        return arrCity;
    }

    public void setArrCity(String arrCity) {
        this.arrCity = arrCity;
    }

    public String getDepCity() {
        return depCity;
    }

    public void setDepCity(String depCity) {
        this.depCity = depCity;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    /**
     * depDate and queryType are likewise declared after their first use in accessors.
     */
    private String depDate;
    private String queryType;
    /*
     * 查询航段的类型
     */
    private String segType;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getSegType() {
        return segType;
    }

    public void setSegType(String segType) {
        this.segType = segType;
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

    /**
     * airportsDep and airportsArr are single Strings. Several airports must reach this class
     * already packed into one string.
     */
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
