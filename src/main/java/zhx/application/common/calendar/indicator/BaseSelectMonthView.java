/*
 * Draws one month of a single-date picker and handles taps on it. onDrawText picks exactly one
 * abstract day renderer per cell, based on the helper's selectable, holiday and selected checks
 * and the date's weekend flag. For selectable dates only, it then passes any price map to
 * onDrawLowerText. onClick writes the tapped date into the helper and invalidates, so the next
 * draw routes that date to a selected renderer. Subclasses supply every renderer; this class owns
 * only the choice between them.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;

import zhx.application.bean.calendar.CalendarModel;

public abstract class BaseSelectMonthView<T extends BaseSelectHelper> extends BaseAirCalendarView<T> {

    public BaseSelectMonthView(Context context) {
        super(context);
    }

    public BaseSelectMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSelectMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDrawText(Canvas canvas, CalendarModel calendar, int x, int y, int d) {
        // Computed once so the same selected state reaches both the day renderer and the price
        // renderer; a null selection means no cell counts as selected.
        final boolean isSelected = helper.getmSelectCalendar() != null && calendar.equals(helper.getmSelectCalendar());
        if (helper.isCanSelectDate(calendar)) {
            // Holiday is checked before weekend, so a holiday on a weekend never reaches
            // onDrawWeekEndText. Example: a selectable, unselected holiday Saturday goes to
            // onDrawNormalHolidayText.
            if (helper.isHoliday(calendar)) {
                if (helper.getmSelectCalendar() != null && calendar.equals(helper.getmSelectCalendar())) {
                    onDrawSelectHolidayText(canvas, calendar, x, y, d);
                } else {
                    onDrawNormalHolidayText(canvas, calendar, x, y, d);
                }
            } else {
                // Selection outranks weekend: a selected Sunday is drawn by onDrawSelectText, not
                // onDrawWeekEndText.
                if (isSelected) {
                    onDrawSelectText(canvas, calendar, x, y, d);
                } else {
                    if (calendar.isWeekend()) {
                        onDrawWeekEndText(canvas, calendar, x, y, d);
                    } else {
                        onDrawNormalText(canvas, calendar, x, y, d);
                    }
                }
            }
            // A null price map skips prices entirely, and unselectable dates never reach this
            // call.
            Map<String, Object> lowerPriceInfo = helper.getLowerPriceInfo();
            if (lowerPriceInfo != null) {
                onDrawLowerText(canvas, calendar, lowerPriceInfo, x, y, d, isSelected);
            }
        } else {
            // Unselectable cells get no price and no selected styling, only a holiday or plain
            // disabled look.
            if (helper.isHoliday(calendar)) {
                onDrawUnSelectHolidayText(canvas, calendar, x, y, d);
            } else {
                onDrawUnSelectText(canvas, calendar, x, y, d);
            }
        }
    }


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
     * 画选定日期
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawSelectText(Canvas canvas, CalendarModel calendar, int x, int y, int d);


    /**
     * 画节假日不可选择
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawUnSelectHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d);


    /**
     * 画正常节假日
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawNormalHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d);


    /**
     * 画选中的节假日
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     * @param d
     */
    protected abstract void onDrawSelectHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d);


    /**
     * 画价格
     */
    protected abstract void onDrawLowerText(Canvas canvas, CalendarModel calendar, Map<String, Object> lowerPriceInfo, int x, int y, int d, boolean isSelected);

    @Override
    public void onClick(View v) {
        CalendarModel clickedDate = getIndex();
        if (clickedDate == null) {
            return;
        }
        if (!helper.isCanSelectDate(clickedDate)) {
            return;
        }
        // A tap is ignored when the date's month or year differs from this view's month and year
        // fields.
        if (clickedDate.getMonth() != month || clickedDate.getYear() != year) {
            return;
        }
        // setmSelectCalendar notifies the helper's listener, and invalidate redraws this view.
        // Other views bound to the same helper show the new date only when they redraw.
        helper.setmSelectCalendar(clickedDate);
        invalidate();
    }

}
