/*
 * Day-level date value for the calendar screens: year, a 1-based month (1 to 12) and day, plus
 * display flags such as current month, current day, weekend, week, leap month and leap year, which
 * callers set. The factory methods parse a date string through DateUtil.strToDate and keep only
 * its date fields. Ordering, equality and every string or number form depend only on year, month
 * and day.
 */
package zhx.application.bean.calendar;

import java.io.Serializable;
import java.util.Calendar;

import zhx.application.R;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.global.MyApplication;
import zhx.application.util.DateUtil;

public class CalendarModel implements Serializable, Comparable<CalendarModel> {

    private static final long serialVersionUID = 141315161718191143L;

    /**
     * year
     */
    private int year;
    /**
     * month
     */
    private int month;
    /**
     * day
     */
    private int day;
    /**
     * 是否是当前月
     */
    private boolean isCurrentMonth;
    /**
     * 是否是当前天
     */
    private boolean isCurrentDay;
    /**
     * 是否是周末
     */
    private boolean isWeekend;
    private int week;
    //闰月
    private int leapMonth;
    //闰年
    private boolean isLeapYear;


    public CalendarModel() {
    }

    /**
     * Keeps only year, month and day from the parsed Calendar; the +1 turns Calendar's 0-based
     * month into the 1-based month kept here.
     */
    public static CalendarModel getInstance(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.strToDate(date));

        CalendarModel calendarDate = new CalendarModel();
        calendarDate.setYear(calendar.get(Calendar.YEAR));
        calendarDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        calendarDate.setDay(calendar.get(Calendar.DATE));
        return calendarDate;
    }

    public static CalendarModel getInstance(String date, int DayCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.strToDate(date));
        // The lenient Calendar rolls a day past the end of the month into later months and years,
        // e.g. 29 December plus 5 gives 3 January of the next year; a negative DayCount moves back
        // in the same way.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + DayCount);

        CalendarModel calendarDate = new CalendarModel();
        calendarDate.setYear(calendar.get(Calendar.YEAR));
        calendarDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        calendarDate.setDay(calendar.get(Calendar.DATE));
        return calendarDate;
    }


    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    //获取展示日期，是当前天数的话显示今天，不是的话显示日期
    public String getDayString() {
        // Shows the localized "today" string instead of the day number only when the current-day
        // flag has been set.
        if (isCurrentDay())
            return MyApplication.getInstance().getString(R.string.string_today);
        else return String.valueOf(day);
    }

    public boolean isWeekend() {
        return isWeekend;
    }

    public void setWeekend(boolean weekend) {
        isWeekend = weekend;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getLeapMonth() {
        return leapMonth;
    }

    public void setLeapMonth(int leapMonth) {
        this.leapMonth = leapMonth;
    }

    public boolean isLeapYear() {
        return isLeapYear;
    }

    public void setLeapYear(boolean leapYear) {
        isLeapYear = leapYear;
    }

    public boolean isSameMonth(CalendarModel comparison) {
        // The day is ignored, so any two dates in the same year and month match.
        return this.year == comparison.getYear() && this.month == comparison.getMonth();
    }

    /**
     * 重写compareTo方法实现按日期来排序
     */
    @Override
    public int compareTo(CalendarModel o) {
        // A null argument sorts before any model.
        if (o == null) {
            return 1;
        }
        // Comparing strings gives date order only because toString pads month and day to two
        // digits, e.g. "20240105" < "20241102"; this holds while years have four digits.
        return this.toString().compareTo(o.toString());
    }

    /**
     * 与指定日期比较，获取相差日期
     */
    public final int differ(CalendarModel to) {
        // Delegates to CalendarUtils.differ with this model as the first argument and the target
        // as the second.
        return CalendarUtils.differ(this, to);
    }

    /**
     * 是否为正确的日期
     */
    public boolean isAvailable() {
        // Checks ranges only: years 1900 to 2099, months 1 to 12 and days 1 to 31. Day is not
        // checked against the month's length, so 2024-02-31 passes.
        return (year > 0 & month > 0 & day > 0 & day <= 31 & month <= 12 & year >= 1900 & year <= 2099);
    }

    /**
     * 转换日期月份，月需要减1
     */
    public long getTimeInMillis() {
        // The Calendar starts at the current moment, so the result keeps the hour, minute, second
        // and millisecond of the call; only the date is replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    /**
     * 重写equals方法，按年月日进行比较
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof CalendarModel) {
            CalendarModel model = (CalendarModel) o;
            // Same year, month and day means equal; otherwise the result falls back to Object
            // identity.
            if (model.getYear() == this.year && model.getMonth() == this.month && model.getDay() == this.day) {
                return true;
            }
        }
        return super.equals(o);
    }

    /**
     * toString
     */
    @Override
    public String toString() {
        // Zero-padded yyyyMMdd, e.g. year 2024, month 3, day 7 gives "20240307"; compareTo depends
        // on this padding.
        return year + "" + (month < 10 ? ("0" + month) : month)
                + "" + (day < 10 ? ("0" + day) : day);
    }

    public String toPrice() {
        // Same padding joined with dashes: "2024-03-07".
        return year + "-" + (month < 10 ? ("0" + month) : month)
                + "-" + (day < 10 ? ("0" + day) : day);
    }

    public String toHoliday() {

        // Gives the same text as toPrice.
        return String.valueOf(year) + "-" + String.valueOf(month < 10 ? ("0" + month) : month)
                + "-" + String.valueOf(day < 10 ? ("0" + day) : day);
    }


    public String toTalkBack() {
        // No zero padding here: month 3, day 7 gives "3月7日".
        return month + "月" + day + "日";
    }

    public int toInt() {
        // Packs the date into one number, e.g. 2024-03-07 gives 20240307, which sorts in the same
        // order as the dates.
        return year * 10000 + month * 100 + day;
    }

    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        // The month is set back to Calendar's 0-based form; the time of day still comes from the
        // moment of the call.
        calendar.set(year, month - 1, day);
        return calendar;
    }
}
