package zhx.application.common.calendar.indicator;

import zhx.application.bean.calendar.CalendarModel;

/**
 * 单选日期改变
 */
public interface SelectDateChangedListeners {
    void onSelectDateChanged(CalendarModel calendar);
}
