/*
 * Converts Calendar values into data for a date scroller. formateDay maps a day-of-week constant
 * to a localized string, addDate shifts a calendar by whole days and copies the resulting date
 * fields into a DateScrollerData, and dp2px scales dp to pixels by the display density.
 */
package com.evneto.libdatescroller;

import android.content.Context;

import java.util.Calendar;

/**
 * 描述：DateScroller工具类
 */
public final class DateScrollerUitls {


    /**
     * 转换为周几
     *
     * @param dayOfWeek {@link java.util.Calendar ,from 1 to 7}
     */
    public static String formateDay(Context context, int dayOfWeek) {
        // Only Calendar.SUNDAY through Calendar.SATURDAY (1 to 7) match; any other value falls
        // through to the Sunday string below instead of failing.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return context.getString(R.string.datescroller_sunday);
            case Calendar.MONDAY:
                return context.getString(R.string.datescroller_monday);
            case Calendar.TUESDAY:
                return context.getString(R.string.datescroller_tuseday);
            case Calendar.WEDNESDAY:
                return context.getString(R.string.datescroller_wednesday);
            case Calendar.THURSDAY:
                return context.getString(R.string.datescroller_thursday);
            case Calendar.FRIDAY:
                return context.getString(R.string.datescroller_friday);
            case Calendar.SATURDAY:
                return context.getString(R.string.datescroller_saturday);
        }
        return context.getString(R.string.datescroller_sunday);
    }

    /**
     * 给Calendar添加日期，可以为负值
     * An example of subtracting 30 days from the current
     * GregorianCalendar:
     * <pre>
     *   GregorianCalendar calendar = new GregorianCalendar();
     *   calendar.add(Calendar.DAY_OF_MONTH, -30);
     * </pre>
     */
    public static DateScrollerData addDate(Context context, Calendar calendar, int offset) {
        DateScrollerData data = new DateScrollerData();
        // The caller's calendar is changed in place, so repeated calls with offset 1 step forward
        // one day each time. The fields below are read after any month or year roll-over, so 31
        // Jan plus 1 gives 1 Feb.
        calendar.add(Calendar.DATE, offset);
        data.setTime(calendar.getTimeInMillis());
        data.setDay(DateScrollerUitls.formateDay(context, calendar.get(Calendar.DAY_OF_WEEK)));
        data.setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so January (0) is stored as 1.
        data.setMonth(calendar.get(Calendar.MONTH) + 1);
        data.setYear(calendar.get(Calendar.YEAR));
        return data;
    }

    /**
     * Resolution convert
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
