/*
 * Holds one calendar date string, set at construction, and a public isSelect string that stays
 * null until assigned.
 */
package zhx.application.bean.flight;

import java.io.Serializable;

public class TicketCalendarModel implements Serializable{

    /**
     * 选择日期(具体某一天)
     */
    public String date;

    public TicketCalendarModel( String date) {
        this.date = date;
    }
    /**
     * 日历显示的具体值
     */
    public String isSelect;
}
