/*
 * CalendarModel with one extra public flag, currentMonth, which is true unless the constructor
 * argument sets it to false.
 */
package zhx.application.bean.calendar;

public class SignUpCalendarModel extends CalendarModel {
    //当月能签字日期
    public boolean currentMonth = true;

    public SignUpCalendarModel() {
    }

    public SignUpCalendarModel(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

}
