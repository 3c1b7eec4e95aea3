/*
 * Extends the calendar helper with a tap-driven date range: one tap sets a start, a later tap sets
 * the end, and isRangeDate tests a day against both ends inclusively. Every change made through
 * setRangeCalendar is reported to the optional listener, with a null end while only the start is
 * chosen. The showRange flag is only stored and read here.
 */
package zhx.application.common.calendar.indicator;

import android.app.Activity;

import zhx.application.bean.calendar.CalendarModel;

/**
 * 范围时间功能
 */
public class BaseRangeHelper extends BaseHelpr implements BaseRangeInteface {

    /**
     * 范围日历
     */
    protected CalendarModel rangeStartCalendar, rangeEndCalendar;
    protected RangeDateChangedListeners rangeDateChangedListeners;
    /**
     * False unless the four-argument constructor or setShowRange sets it.
     */
    private boolean showRange;

    public BaseRangeHelper(Activity context, CalendarModel maxDate, CalendarModel minDate) {
        super(context, maxDate, minDate);
    }

    public BaseRangeHelper(Activity context, CalendarModel maxDate, CalendarModel minDate, boolean isShow){
        super(context, maxDate, minDate);
        this.showRange = isShow;
    }

    @Override
    public boolean isRangeDate(CalendarModel calendarModel) {
        // Both ends must be chosen. A start on its own marks no day as in range.
        if (rangeStartCalendar == null) {
            return false;
        }

        if (rangeEndCalendar == null) {
            return false;
        }

        int currentInt = calendarModel.toInt();
        // Inclusive on both ends, so the start and end days themselves count.
        if (rangeStartCalendar.toInt() <= currentInt && currentInt <= rangeEndCalendar.toInt()) {
            return true;
        }
        return false;
    }

    public boolean isShowRange() {
        return showRange;
    }

    public void setShowRange(boolean showRange) {
        this.showRange = showRange;
    }

    public void setOnRangeDateChangedListeners(RangeDateChangedListeners rangeDateChangedListeners) {
        this.rangeDateChangedListeners = rangeDateChangedListeners;
    }

    public CalendarModel getRangeStartCalendar() {
        return rangeStartCalendar;
    }

    public CalendarModel getRangeEndCalendar() {
        return rangeEndCalendar;
    }

    /**
     * 只考虑起始两点时间的比较，设置范围时间
     * @param currentCalendar
     */
    public void setRangeCalendar(CalendarModel currentCalendar) {

        // Walk-through: a tap on day 5 sets start 5, a tap on 3 restarts at 3, a tap on 10 sets
        // end 10, and a tap on 12 restarts at 12 with no end. Tapping the start day again while no
        // end is set makes a one-day range, because an equal value is not less than the start.
        if(rangeStartCalendar == null){
            rangeStartCalendar = currentCalendar;
            rangeEndCalendar = null;
            if(rangeDateChangedListeners!=null)
                rangeDateChangedListeners.onRangeDateChanged(rangeStartCalendar,rangeEndCalendar);
            return;
        }

        //如果时间小于起点则起点重置
        if(currentCalendar.toInt()<rangeStartCalendar.toInt()){
            rangeStartCalendar = currentCalendar;
            rangeEndCalendar = null;
            if(rangeDateChangedListeners!=null)
                rangeDateChangedListeners.onRangeDateChanged(rangeStartCalendar,rangeEndCalendar);
            return;
        }

        //如果终点存在则重置起点
        if(rangeEndCalendar!=null){
            rangeStartCalendar = currentCalendar;
            rangeEndCalendar = null;
            if(rangeDateChangedListeners!=null)
                rangeDateChangedListeners.onRangeDateChanged(rangeStartCalendar,rangeEndCalendar);
            return;
        }else { //终点为空且时间大于起点则设置终点
            rangeEndCalendar = currentCalendar;
            if(rangeDateChangedListeners!=null)
                rangeDateChangedListeners.onRangeDateChanged(rangeStartCalendar,currentCalendar);
        }

    }

    /**
     * These direct setters skip both the listener and the ordering checks of setRangeCalendar.
     */
    public void setRangeStartCalendar(CalendarModel rangeStartCalendar) {
        this.rangeStartCalendar = rangeStartCalendar;
    }

    public void setRangeEndCalendar(CalendarModel rangeEndCalendar) {
        this.rangeEndCalendar = rangeEndCalendar;
    }
}
