/*
 * Gives each day cell of the single-date month view its concrete look: text colour, holiday sign,
 * selected-day background and the price line. Each renderer reads the date string, holiday map and
 * stroke flag from the bound DefaultMonthHelpr. It draws with paints held as fields, so any style
 * change made to a paint must be undone before the next draw.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Map;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.util.DisplayUtil;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

/**
 * 默认实现
 */

public class DefaultMonthView extends BaseSelectMonthView<DefaultMonthHelpr> {

    public DefaultMonthView(Context context) {
        super(context);
    }

    public DefaultMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDrawUnSelectText(Canvas canvas, CalendarModel calendar, int x, int y, int d) {
        // Disabled days are drawn grey, and a non-empty holiday sign is drawn grey as well.
        drawDayText(canvas, mTextPaint, Color.GRAY, getHelper().getCalendarDateString(calendar), x, y);
        if (getHelper().isHoliday(calendar)) {
            Map<String, Object> data = helper.getHoliday(calendar);
            String sign = MapUtils.getObject(data.get("sign"));
            if (!TextUtils.isEmpty(sign)) {
                drawRangeBackString(canvas, mWeekEndTagPaint, sign, Color.GRAY, x, y);
            }
        }
    }

    @Override
    protected void onDrawWeekEndText(Canvas canvas, CalendarModel calendar, int x, int y, int d) {
        drawDayText(canvas, mTextPaint, Color.BLACK, getHelper().getCalendarDateString(calendar), x, y);
    }

    @Override
    protected void onDrawNormalText(Canvas canvas, CalendarModel calendar, int x, int y, int d) {
        // Today is marked by drawing its number in the selection colour instead of black.
        if (calendar.isCurrentDay()) {
            drawDayText(canvas, mTextPaint, selectBackColor, getHelper().getCalendarDateString(calendar), x, y);
        } else {
            drawDayText(canvas, mTextPaint, Color.BLACK, getHelper().getCalendarDateString(calendar), x, y);
        }
    }

    @Override
    protected void onDrawSelectText(Canvas canvas, CalendarModel calendar, int x, int y, int d) {
        int textColor;
        // In outline mode the shared text paint is switched to a 1dp stroke, so the selection
        // background is outlined rather than filled.
        if (helper.isBackgroundStoke()) {
            mTextPaint.setStyle(Paint.Style.STROKE);
            mTextPaint.setStrokeWidth(DisplayUtil.dp2px(1));
        }
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        // The paint is reset to FILL before drawing text; leaving STROKE on would outline the
        // digits and every later cell drawn with this paint.
        mTextPaint.setStyle(Paint.Style.FILL);
        // The text must contrast with the background: black on an outline, white on a filled
        // background.
        if (helper.isBackgroundStoke()) {
            textColor = Color.BLACK;
        } else {
            textColor = Color.WHITE;
        }
        drawDayText(canvas, mTextPaint, textColor, getHelper().getCalendarDateString(calendar), x, y);
    }

    @Override
    protected void onDrawLowerText(Canvas canvas, CalendarModel calendar, Map<String, Object> lowerPriceInfo, int x, int y, int d, boolean isSelected) {
        // Prices are looked up by the date's toPrice() key; a date with no entry under that key
        // draws nothing.
        String key = calendar.toPrice();
        if (lowerPriceInfo.containsKey(key)) {
            Map<String, Object> objectMap = (Map<String, Object>) lowerPriceInfo.get(key);
            int textColor = Color.BLACK;
            int dayTextHeight = getDayTextHeight(key);
            // Colour traced by case: selected and filled gives white; selected and outlined gives
            // black; unselected with type "1" gives holidayColor; any other case gives black.
            if (isSelected && !helper.isBackgroundStoke()) {
                textColor = Color.WHITE;
            }
            // An entry is skipped when its map is null or its price is empty; otherwise the price
            // is prefixed with the string_rmb resource text.
            if (objectMap != null && !TextUtils.isEmpty(MapUtils.getObject(objectMap.get("price")))) {
                String price = getContext().getString(R.string.string_rmb) + MapUtils.getObject(objectMap.get("price"));
                if ("1".equals(MapUtils.getObject(objectMap.get("type"))) && !isSelected) {
                    textColor = holidayColor;
                }
                drawPrice(canvas, mWeekEndTagPaint, price, textColor, x, y, dayTextHeight);
            }
        }
    }

    @Override
    protected void onDrawUnSelectHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d) {
        // Holiday dates use mHolidayPaint and the two-argument date string, built from the holiday
        // map.
        Map<String, Object> data = helper.getHoliday(calendar);
        drawDayText(canvas, mHolidayPaint, Color.GRAY, ((DefaultMonthHelpr) getHelper()).getCalendarDateString(data, calendar), x, y);
        if (getHelper().isHoliday(calendar)) {
            String sign = MapUtils.getObject(data.get("sign"));
            if (!TextUtils.isEmpty(sign)) {
                drawRangeBackString(canvas, mWeekEndTagPaint, sign, Color.GRAY, x, y);
            }
        }

    }

    @Override
    protected void onDrawNormalHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d) {
        Map<String, Object> data = helper.getHoliday(calendar);
        drawDayText(canvas, mHolidayPaint, Color.BLACK, ((DefaultMonthHelpr) getHelper()).getCalendarDateString(data, calendar), x, y);
        // Here the sign is tinted holidayColor; disabled days use grey, and the selected day uses
        // its text colour.
        String sign = MapUtils.getObject(data.get("sign"));
        if (!TextUtils.isEmpty(sign)) {
            drawRangeBackString(canvas, mWeekEndTagPaint, sign, holidayColor, x, y);
        }
    }

    @Override
    protected void onDrawSelectHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int d) {
        int textColor;

        // The same stroke, reset and contrast steps as in onDrawSelectText. Here both the number
        // and the sign use the chosen text colour, so the sign stays readable against the
        // background.
        if (helper.isBackgroundStoke()) {
            mTextPaint.setStyle(Paint.Style.STROKE);
            mTextPaint.setStrokeWidth(DisplayUtil.dp2px(1));
        }

        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        mTextPaint.setStyle(Paint.Style.FILL);
        if (helper.isBackgroundStoke()) {
            textColor = Color.BLACK;
        } else {
            textColor = Color.WHITE;
        }
        Map<String, Object> data = helper.getHoliday(calendar);
        drawDayText(canvas, mHolidayPaint, textColor, ((DefaultMonthHelpr) getHelper()).getCalendarDateString(data, calendar), x, y);
        String sign = MapUtils.getObject(data.get("sign"));
        if (!TextUtils.isEmpty(sign)) {
            drawRangeBackString(canvas, mWeekEndTagPaint, sign, textColor, x, y);
        }
    }
}
