package zhx.application.common.calendar.indicator;

import zhx.application.bean.calendar.CalendarModel;

/**
 * 范围日期改变：终点未选时 endCalendar 为 null
 */
public interface RangeDateChangedListeners {
    void onRangeDateChanged(CalendarModel startCalendar, CalendarModel endCalendar);
}
