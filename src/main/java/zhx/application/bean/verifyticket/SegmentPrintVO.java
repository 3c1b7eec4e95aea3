/*
 * Serializable value object for one flight segment of a ticket: carrier, flight number, departure
 * and arrival points by name and code, and the travel date. Fields are plain getter and setter
 * pairs with no checks, and codes and the date are kept as unparsed text.
 */
package zhx.application.bean.verifyticket;

import java.io.Serializable;

public class SegmentPrintVO implements Serializable {
    /**
     * The only non-String field; being a boxed Integer it is null until set, and unboxing it into
     * an int while unset throws a NullPointerException.
     */
    private Integer segIndex;
    private String airlineCode;// 承运航空公司二字代码
    private String arriveCityName;// 目的地点名称
    private String arriveCityNo;// 目的地点三字代码
    private String flightNo;// 航班号
    private String takeOffCityName;// 出发地点名称
    private String takeOffCityNo;// 出发地点三字代码
    /**
     * Raw text; no date format is enforced, so ordering segments by it needs parsing first.
     */
    private String takeOffDate;// 乘机日期

    public Integer getSegIndex() {
        return segIndex;
    }

    public void setSegIndex(Integer segIndex) {
        this.segIndex = segIndex;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public String getArriveCityNo() {
        return arriveCityNo;
    }

    public void setArriveCityNo(String arriveCityNo) {
        this.arriveCityNo = arriveCityNo;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getTakeOffCityName() {
        return takeOffCityName;
    }

    public void setTakeOffCityName(String takeOffCityName) {
        this.takeOffCityName = takeOffCityName;
    }

    public String getTakeOffCityNo() {
        return takeOffCityNo;
    }

    public void setTakeOffCityNo(String takeOffCityNo) {
        this.takeOffCityNo = takeOffCityNo;
    }

    public String getTakeOffDate() {
        return takeOffDate;
    }

    public void setTakeOffDate(String takeOffDate) {
        this.takeOffDate = takeOffDate;
    }

}
