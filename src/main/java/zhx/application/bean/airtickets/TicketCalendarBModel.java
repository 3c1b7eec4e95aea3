/*
 * Holds depart and arrive city codes and dates as read-only values: all four are set once in the
 * constructor, and the class offers getters only.
 */
package zhx.application.bean.airtickets;

import java.io.Serializable;

/**
 * 机票
 * 日历控件
 * 查询B
 */

public class TicketCalendarBModel implements Serializable {
    private String departCityCode;
    private String arriveCityCode;
    private String departDate;
    private String arriveDate;

    /**
     * Dates are plain strings that are never parsed or compared, so an arrive date before the
     * depart date is accepted.
     */
    public TicketCalendarBModel(String departCityCode,String arriveCityCode ,String departDate, String arriveDate) {
        this.departCityCode = departCityCode;
        this.arriveCityCode = arriveCityCode;
        this.departDate = departDate;
        this.arriveDate = arriveDate;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getArriveDate() {
        return arriveDate;
    }
}
