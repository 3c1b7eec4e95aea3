/*
 * Draws each day cell of a month grid for a go/back date selection, filling in the per-state
 * drawing hooks of BaseRangeMonthView. Each hook picks a paint and a color. It may draw a
 * background first: the range fill, or the selected-day marker in selectBackColor. It then draws
 * the day string from the helper and, where there is one, a small tag line. Holiday variants fetch
 * the holiday map from the helper and use it for the date string and the "sign" tag. rangeColor is
 * 0 (transparent) until initParams runs.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import java.util.Map;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class DefaultRangeMonthView extends BaseRangeMonthView<BaseRangeHelper> {

    public DefaultRangeMonthView(Context context) {
        super(context);
    }

    public DefaultRangeMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultRangeMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The lookup key is the string form of model.toPrice(). Nothing is drawn when that key is
     * absent, its entry is null or the entry's "price" is empty. Otherwise the price gets the
     * R.string.string_rmb prefix and is drawn in holidayColor when the entry's "type" is "1", and
     * in lowerColor for any other type.
     */
    @Override
    protected void onDrawLowerText(int lowerColor, Canvas canvas, CalendarModel model, Map<String, Object> lowerPriceInfo, int x, int y, int diff) {
        String day = String.valueOf(model.toPrice());
        if (lowerPriceInfo.containsKey(day)) {
            Map<String, Object> map = (Map<String, Object>) lowerPriceInfo.get(day);
            // yTemp is measured from the key string, not from the price text, and is passed to
            // drawPrice as its last argument.
            int yTemp = getDayTextHeight(day);
            if (map != null) {
                String lowerPrice = MapUtils.getObject(map.get("price"));
                if (!TextUtils.isEmpty(lowerPrice)) {
                    lowerPrice = getContext().getString(R.string.string_rmb) + lowerPrice;
                    int color = "1".equals(MapUtils.getObject(map.get("type"))) ? holidayColor : lowerColor;
                    drawPrice(canvas, mWeekEndTagPaint, lowerPrice, color, x, y, yTemp);
                }
            }
        }
    }

    /**
     * Fill color for cells inside the selected range, loaded from color_blue_light in initParams.
     */
    private int rangeColor;

    @Override
    public void initParams(Context context) {
        // Base parameters are set first; this override only adds the range color.
        super.initParams(context);
        rangeColor = ContextCompat.getColor(context, R.color.color_blue_light);
    }

    /**
     * Weekend cells inside the range draw exactly like plain range cells. The fill appears only
     * when helper.isShowRange() is true, then black day text is drawn.
     */
    @Override
    protected void onDrawRangeWeekEndDate(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        if (helper.isShowRange())
            drawRangeBackGround(canvas, mTextPaint, rangeColor, x, y);
        drawDayText(canvas, mTextPaint, Color.BLACK, getHelper().getCalendarDateString(model), x, y);
    }


    @Override
    protected void onDrawRangeHolidayDate(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        if (helper.isShowRange())
            drawRangeBackGround(canvas, mTextPaint, rangeColor, x, y);
        Map<String, Object> map = helper.getHoliday(model);
        drawDayText(canvas, mHolidayPaint, selectBackColor,
               getHelper().getCalendarDateString(map, model), x, y);
        // The holiday tag is drawn in holidayColor only when the sign is non-empty. Otherwise the
        // cell shows just the fill and the date.
        String sign = MapUtils.getObject(map.get("sign"));
        if (!TextUtils.isEmpty(sign)) {
            //放假标识
            drawRangeBackString(canvas, mWeekEndTagPaint, sign, holidayColor, x, y);
        }
    }

    @Override
    protected void onDrawRangeDate(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        if (helper.isShowRange())
            drawRangeBackGround(canvas, mTextPaint, rangeColor, x, y);
        drawDayText(canvas, mTextPaint, Color.BLACK, getHelper().getCalendarDateString(model), x, y);
    }


    /**
     * A selected go date gets the marker background, white text and the tag from
     * getRangeString(0). The back and go-and-back hooks use the same layout with indexes 1 and 2.
     */
    @Override
    protected void onDrawGoText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        drawDayText(canvas, mTextPaint, Color.WHITE, getHelper().getCalendarDateString(model), x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(0), Color.WHITE, x, y);
    }


    @Override
    protected void onDrawGoHolidayText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        Map<String, Object> map = helper.getHoliday(model);
        drawDayText(canvas, mHolidayPaint, Color.WHITE,
                getHelper().getCalendarDateString(map, model), x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(0), Color.WHITE, x, y);
    }


    @Override
    protected void onDrawBackText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        drawDayText(canvas, mTextPaint, Color.WHITE, getHelper().getCalendarDateString(model), x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(1), Color.WHITE, x, y);
    }


    @Override
    protected void onDrawBackHolidayText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        Map<String, Object> map = helper.getHoliday(model);
        drawDayText(canvas, mHolidayPaint, Color.WHITE,
                getHelper().getCalendarDateString(map, model), x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(1), Color.WHITE, x, y);
    }

    @Override
    protected void onDrawGoAndBackHolidayText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        Map<String, Object> map = helper.getHoliday(model);
        drawDayText(canvas, mHolidayPaint, Color.WHITE,
                getHelper().getCalendarDateString(map, model), x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(2), Color.WHITE, x, y);
    }

    @Override
    protected void onDrawGoAndBackText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        drawDayText(canvas, mTextPaint, Color.WHITE, getHelper().getCalendarDateString(model), x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(2), Color.WHITE, x, y);
    }

    /**
     * Only today is set apart, with its text drawn in selectBackColor. Every other normal day is
     * black.
     */
    @Override
    protected void onDrawNormalText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        if (model.isCurrentDay()) {
            drawDayText(canvas, mTextPaint, selectBackColor, getHelper().getCalendarDateString(model), x, y);
        } else
            drawDayText(canvas, mTextPaint, Color.BLACK, getHelper().getCalendarDateString(model), x, y);
    }

    /**
     * Weekend text has no highlight for today, unlike onDrawNormalText.
     */
    @Override
    protected void onDrawWeekEndText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        drawDayText(canvas, mTextPaint, Color.BLACK, getHelper().getCalendarDateString(model), x, y);
    }

    @Override
    protected void onDrawNormalHolidayText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        Map<String, Object> map = helper.getHoliday(model);
        drawDayText(canvas, mHolidayPaint, Color.BLACK, getHelper().getCalendarDateString(map, model), x, y);
        String sign = MapUtils.getObject(map.get("sign"));
        if (!TextUtils.isEmpty(sign)) {
            //放假标识
            drawRangeBackString(canvas, mWeekEndTagPaint, sign, holidayColor, x, y);
        }
    }

    @Override
    protected void onDrawUnSelectText(Canvas canvas, CalendarModel model, int x, int y, int diff) {
        drawDayText(canvas, mTextPaint, Color.GRAY, getHelper().getCalendarDateString(model), x, y);
        if (getHelper().isHoliday(model)) {
            Map<String, Object> map = helper.getHoliday(model);
            String sign = MapUtils.getObject(map.get("sign"));
            if (!TextUtils.isEmpty(sign)) {
                drawRangeBackString(canvas, mWeekEndTagPaint, sign, Color.GRAY, x, y);
            }
        }
    }

}
