/*
 * Keeps the single clicked date for a calendar. setmSelectCalendar also notifies one optional
 * listener when the date changes, while setSelectCalendar stores the same field without notifying.
 */
package zhx.application.common.calendar.indicator;

import android.app.Activity;

import zhx.application.bean.calendar.CalendarModel;

/**
 * 日历helper基础
 */

public class BaseSelectHelper extends BaseHelpr implements BaseSelectInteface {
    /**
     * 点击选中的日期
     */
    protected CalendarModel mSelectCalendar;

    private SelectDateChangedListeners selectDateChangedListeners;

    public BaseSelectHelper(Activity context, CalendarModel maxDate, CalendarModel minDate) {
        super(context, maxDate, minDate);
    }

    public CalendarModel getmSelectCalendar() {
        return mSelectCalendar;
    }

    public void setmSelectCalendar(CalendarModel mSelectCalendar) {
        this.mSelectCalendar = mSelectCalendar;
        // The listener is optional; with none registered the date is still stored.
        if (selectDateChangedListeners != null) {
            selectDateChangedListeners.onSelectDateChanged(mSelectCalendar);
        }
    }

    /**
     * Unlike setmSelectCalendar, this never calls the listener, so storing a date here raises no
     * change event.
     */
    @Override
    public void setSelectCalendar(CalendarModel calendar) {
        this.mSelectCalendar = calendar;
    }

    public void setOnSelectDateChangedListeners(SelectDateChangedListeners listener) {
        this.selectDateChangedListeners = listener;
    }
}
