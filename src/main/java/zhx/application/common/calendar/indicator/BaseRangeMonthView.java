package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;

import zhx.application.bean.calendar.CalendarModel;

/**
 * 日历item基础calendar
 */

public abstract class BaseRangeMonthView<T extends BaseRangeHelper> extends BaseAirCalendarView<T> {

    public BaseRangeMonthView(Context context) {
        super(context);
    }

    public BaseRangeMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRangeMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Picks one draw hook per cell. Selectable dates are split first by holiday, then by range
     * position. Holiday styling wins over weekend styling, which is only checked for non-holiday
     * dates. Unselectable dates get onDrawUnSelectText only, with no price.
     */
    @Override
    protected void onDrawText(Canvas canvas, CalendarModel calendar, int x, int y, int d) {
        if (helper.isCanSelectDate(calendar)) {
            if (helper.isHoliday(calendar)) {
                // Inside this branch the range start and end are dereferenced without a null
                // check, so isRangeDate must only be true once both ends are set.
                if (helper.isRangeDate(calendar)) {
                    // A single-day range, with start equal to end, takes the combined go-and-back
                    // hook before the plain start check.
                    if (helper.getRangeStartCalendar().equals(calendar)) {
                        if (helper.getRangeEndCalendar().equals(calendar)) {
                            //起始是自己
                            onDrawGoAndBackHolidayText(canvas, calendar, x, y, d);
                        } else {
                            onDrawGoHolidayText(canvas, calendar, x, y, d);
                        }
                    } else {
                        if (helper.getRangeEndCalendar().equals(calendar)) {
                            onDrawBackHolidayText(canvas, calendar, x, y, d);
                        } else {
                            onDrawRangeHolidayDate(canvas, calendar, x, y, d);
                        }
                    }
                } else {
                    // A start date not reported as in range is still drawn as the start. The null
                    // check covers the state where no start has been chosen.
                    if (helper.getRangeStartCalendar() != null && helper.getRangeStartCalendar().equals(calendar)) {
                        onDrawGoHolidayText(canvas, calendar, x, y, d);
                    } else {
                        onDrawNormalHolidayText(canvas, calendar, x, y, d);
                    }
                }
            } else {
                if (helper.isRangeDate(calendar)) {
                    if (helper.getRangeStartCalendar().equals(calendar)) {
                        if (helper.getRangeEndCalendar().equals(calendar)) {
                            onDrawGoAndBackText(canvas, calendar, x, y, d);
                        } else {
                            onDrawGoText(canvas, calendar, x, y, d);
                        }
                    } else {
                        if (helper.getRangeEndCalendar().equals(calendar)) {
                            onDrawBackText(canvas, calendar, x, y, d);
                        } else {
                            // Range days that are neither start nor end are split by weekend.
                            // Weekend ends of the range use the start or back hooks instead.
                            if (calendar.isWeekend()) {
                                onDrawRangeWeekEndDate(canvas, calendar, x, y, d);
                            } else {
                                onDrawRangeDate(canvas, calendar, x, y, d);
                            }
                        }
                    }
                } else {
                    if (helper.getRangeStartCalendar() != null && helper.getRangeStartCalendar().equals(calendar)) {
                        onDrawGoText(canvas, calendar, x, y, d);
                    } else {
                        if (calendar.isWeekend()) {
                            onDrawWeekEndText(canvas, calendar, x, y, d);
                        } else {
                            onDrawNormalText(canvas, calendar, x, y, d);
                        }
                    }
                }
            }
            // Start and end are matched again here, apart from the branch above. Price text is
            // white on either end and black on every other date, including days inside the range.
            boolean isContainsDate = false;
            if (helper.getRangeStartCalendar() != null && calendar.equals(helper.getRangeStartCalendar())) {
                isContainsDate = true;
            } else if (helper.getRangeEndCalendar() != null && calendar.equals(helper.getRangeEndCalendar())) {
                isContainsDate = true;
            }
            int textColor;
            if (isContainsDate) {
                textColor = Color.WHITE;
            } else {
                textColor = Color.BLACK;
            }
            // The price is drawn after the day text, so it lands on top. It is skipped when no
            // price map is set.
            Map<String, Object> lowerPriceInfo = helper.getLowerPriceInfo();
            if (lowerPriceInfo != null) {
                onDrawLowerText(textColor, canvas, calendar, lowerPriceInfo, x, y, d);
            }
        } else {
            onDrawUnSelectText(canvas, calendar, x, y, d);
        }
    }

    /**
     * 画入住日期背景
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawGoText(Canvas canvas, CalendarModel calendar, int x, int y, int d);


    /**
     * 画离店日期背景
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawBackText(Canvas canvas, CalendarModel calendar, int x, int y, int d);


    /**
     * 起始日期背景
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawGoAndBackText(Canvas canvas, CalendarModel calendar, int x, int y, int d);

    /**
     * 画非选择日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawUnSelectText(Canvas canvas, CalendarModel calendar, int x, int y, int d);

    /**
     * 周末日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawWeekEndText(Canvas canvas, CalendarModel calendar, int x, int y, int d);

    /**
     * 画普通日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawNormalText(Canvas canvas, CalendarModel calendar, int x, int y, int d);

    /**
     * 在已选择日期中的日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawRangeDate(Canvas canvas, CalendarModel calendar, int x, int y, int d);

    /**
     * 在已选择日期中的周末日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawRangeWeekEndDate(Canvas canvas, CalendarModel calendar, int x, int y, int d);

    /**
     * 画节假日日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawNormalHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d);

    /**
     * 画起点的节假日日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawGoHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d);

    /**
     * 在区间内的节假日日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawRangeHolidayDate(Canvas canvas, CalendarModel calendar, int x, int y, int d);

    /**
     * 画结束节假日日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawBackHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d);


    /**
     * 画起始和结束是同一天的节假日
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawGoAndBackHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d);


    /**
     * 画价格
     *
     * @param textColor
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawLowerText(int textColor, Canvas canvas, CalendarModel calendar, Map<String, Object> lowerPriceInfo, int x, int y, int d);


    /**
     * Ignores taps with no date under them, taps on unselectable dates, and dates whose month or
     * year differs from this view's. Otherwise hands the date to setRangeCalendar and redraws so
     * the new start or end shows.
     */
    @Override
    public void onClick(View v) {

        CalendarModel clickedDate = getIndex();
        if (clickedDate == null) {
            return;
        }
        if (!helper.isCanSelectDate(clickedDate)) {
            return;
        }
        if (clickedDate.getMonth() != month || clickedDate.getYear() != year) {
            return;
        }
        helper.setRangeCalendar(clickedDate);
        invalidate();
    }

}
