/*
 * Holds the shared state the calendar views draw and decide from: today's date, the selectable
 * date bounds, cell sizes derived from the window width, the holiday table, and optional
 * excluded-date and price data. The constructor fixes today and the cell sizes once, and views
 * then read those sizes through getters to lay out their grid. Label methods return the today text
 * first, then a holiday name, then the day number. isCanSelectDate combines the date bounds with
 * the excluded-date string.
 */
package zhx.application.common.calendar.indicator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.common.calendar.indicator.dbdata.DbUtils;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

/**
 * 日历辅助基类
 */

public class BaseHelpr {

    /**
     * Searched as a substring for each day's toPrice() text. An empty value excludes nothing.
     */
    protected String unSelectDateInfo ="";
    /**
     * The cell sizes are computed from this default in the constructor, so a later setOffset
     * changes spacing and row pitch but not itemWidth or itemHeight.
     */
    protected int offset = 5; //间距，默认5
    protected Context context;
    protected CalendarModel mCurrentDate;
    protected int screen_width;
    protected int itemWidth;  //单位日期的长度
    protected int itemHeight;
    protected CalendarModel maxDate; //最大日期
    protected CalendarModel minDate; //最小日期
    protected int padding;//边距

    //节假日数据集
    protected Map<String, Object> holidays;
    //底价
    protected Map<String, Object> lowerPriceInfo;

    /**
     * Range labels loaded from string resources, which setGoAndBackTag can replace.
     */
    private String goString;
    private String backString;
    private String goAndBackString;

    public BaseHelpr(Activity context, CalendarModel maxDate, CalendarModel minDate) {
        this.context = context;

        mCurrentDate = new CalendarModel();
        Date date = new Date();
        // Today's year, month and day come from formatting the current time, and the model is
        // flagged as the current day.
        mCurrentDate.setYear(CalendarUtils.getDate("yyyy", date));
        mCurrentDate.setMonth(CalendarUtils.getDate("MM", date));
        mCurrentDate.setDay(CalendarUtils.getDate("dd", date));
        mCurrentDate.setCurrentDay(true);

        screen_width = AppUtil.getWindowWidth(context);
        // Seven columns share the width left after reserving eight offsets, and rows use a fifth
        // of that same width. For a 1080px window, (1080-40)/7 = 148 wide and (1080-40)/5 = 208
        // high, so cells are taller than they are wide.
        itemWidth = (screen_width - offset * 8) / 7;
        //高度按可用宽度五等分
        itemHeight = (screen_width - offset * 8) / 5;

        this.maxDate = maxDate;
        this.minDate = minDate;

        // May be null. getHolidays substitutes an empty map on first lookup.
        holidays = DbUtils.getHoliday();

        //初始化边距,内边距
        padding = 7;

        goString = context.getString(R.string.go_ticket);
        backString = context.getString(R.string.back_ticket);
        goAndBackString = context.getString(R.string.go_back_string);
    }

    public CalendarModel getmCurrentDate() {
        return mCurrentDate;
    }

    public String getCalendarDateString(Map<String, Object> holidayMap, CalendarModel cm) {
        // Today is matched by comparing toInt values, so the today label wins over any holiday
        // name.
        if (cm.toInt() == mCurrentDate.toInt()) {
            return context.getString(R.string.string_today);
        }

        if (holidayMap != null) {
            // The name is read from the entry's "holiday" key. An empty name falls through to the
            // day number.
            String holiday = MapUtils.getObject(holidayMap.get("holiday"));
            if (!TextUtils.isEmpty(holiday)) {
                return holiday;
            }
        }

        return String.valueOf(cm.getDay());
    }

    public String getCalendarDateString(CalendarModel cm) {
        if (cm.toInt() == mCurrentDate.toInt()) {
            return context.getString(R.string.string_today);
        }

        return String.valueOf(cm.getDay());
    }

    //获取字符长度
    public float getFontLength(Paint paint, String str) {
        // Uses the tight glyph bounds of the whole string, not its advance width.
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.width();
    }

    public float getFontHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    /**
     * 获得rect
     *
     * @param paint
     * @param text
     * @return
     */
    public Rect getFontRect(Paint paint, String text) {
        // Returns a new Rect on each call, filled with the text's glyph bounds. Callers use its
        // width and height to centre text.
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }


    /**
     * 是否是节假日
     *
     * @param cm
     * @return
     */
    public boolean isHoliday(CalendarModel cm) {
        // Any exception during the lookup is swallowed and reported as not a holiday.
        try {
            if (cm != null && getHolidays().containsKey(MapUtils.getObject(cm.toHoliday()))) {
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Replaces a null holiday table with an empty map and stores it, so after the first lookup the
     * field is no longer null.
     */
    private Map<String, Object> getHolidays() {

        if (holidays == null) {
            holidays = new HashMap<>();
        }

        return holidays;
    }

    /**
     * 获取假日
     *
     * @param calendarModel
     * @return
     */
    public Map<String, Object> getHoliday(CalendarModel calendarModel) {
        // For days that are not holidays it returns a new empty map. For holidays it returns the
        // table entry as is.
        if (isHoliday(calendarModel)) {
            return (Map<String, Object>) holidays.get(calendarModel.toHoliday());
        }

        return new HashMap<>();
    }


    /**
     * 盲人使用的文字获取
     *
     * @param cm
     * @return
     */
    public String getTalkBackString(CalendarModel cm) {
        if (isHoliday(cm)) {
            Map<String, Object> holiday = (Map<String, Object>) holidays.get(cm.toHoliday());
            // The spoken text is the day's talk-back form, then the holiday name and its "sign"
            // value, separated by spaces.
            return cm.toTalkBack() + "  " + MapUtils.getObject(holiday.get("holiday")) + " " + MapUtils.getObject(holiday.get("sign"));
        } else {
            return cm.toTalkBack();
        }
    }

    public int getItemReadlHeight() {
        // Row pitch: one cell height plus one gap. Views multiply it by the row index to place
        // rows.
        return itemHeight + offset;
    }

    public CalendarModel getMaxDate() {
        return maxDate;
    }

    public CalendarModel getMinDate() {
        return minDate;
    }

    /**
     * 获取假日描写
     *
     * @param calendarModel
     * @return
     */
    public String getHolidayString(CalendarModel calendarModel) {
        // Unlike getCalendarDateString, this detects today through the model's current-day flag,
        // not by comparing dates.
        if (calendarModel.isCurrentDay()) {
            return MyApplication.getInstance().getString(R.string.string_today);
        }

        Map<String, Object> holiday = getHoliday(calendarModel);

        if(holiday == null){
            return String.valueOf(calendarModel.getDay());
        }

        String name = MapUtils.getObject(holiday.get("holiday"));

        if (TextUtils.isEmpty(name)) {
            return String.valueOf(calendarModel.getDay());
        }

        return name;
    }


    /**
     * 此日期是否可点击
     *
     * @param calendarModel
     * @return
     */
    public boolean isCanSelectDate(CalendarModel calendarModel) {
        int result = calendarModel.toInt();
        // The lower bound is inclusive and the upper bound exclusive on toInt values, so a day
        // equal to maxDate cannot be selected.
        if (minDate.toInt()<= result && result< maxDate.toInt()) {   //先进行时间基本判断
            // A substring test: any day whose toPrice() text appears anywhere in unSelectDateInfo
            // is blocked. An empty string blocks nothing.
            if(TextUtils.isEmpty(unSelectDateInfo)||!unSelectDateInfo.contains(calendarModel.toPrice())){  //包涵就是不可点击
                return true;
            }
        }
        return false;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemRealWidth() {
        return itemWidth + offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public Map<String, Object> getLowerPriceInfo() {
        return lowerPriceInfo;
    }

    public void setLowerPriceInfo(Map<String, Object> lowerPriceInfo) {
        this.lowerPriceInfo = lowerPriceInfo;
    }

    public void setUnSelectDateInfo(String unSelectDateInfo) {
        this.unSelectDateInfo = unSelectDateInfo;
    }

    public String getUnSelectDateInfo(){
        return unSelectDateInfo;
    }

    public void setGoAndBackTag(String goString,String backString,String goAndBackString){
        this.goString = goString;
        this.backString = backString;
        this.goAndBackString = goAndBackString;
    }

    /**
     * 获取范围标签
     * @param rangeType 0 去程，1 返程，2 往返
     * @return
     */
    public String getRangeString(int rangeType) {
        switch (rangeType) {
            case 0:
                return goString;

            case 1:
                return backString;
            case 2:
                return goAndBackString;

            default:
                // Any other type gives an empty label.
                return "";
        }
    }
}
