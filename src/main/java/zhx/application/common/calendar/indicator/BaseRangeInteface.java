/*
 * Declares the range-selection contract: a range test for a day, access to both ends, and the
 * tap-driven range update.
 */
package zhx.application.common.calendar.indicator;

import zhx.application.bean.calendar.CalendarModel;

public interface BaseRangeInteface {

    public boolean isRangeDate(CalendarModel calendarModel);

    public CalendarModel getRangeStartCalendar();

    public CalendarModel getRangeEndCalendar();

    public void setRangeCalendar(CalendarModel currentCalendar);
}
