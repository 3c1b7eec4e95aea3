package zhx.application.common.calendar.indicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zhx.application.bean.calendar.CalendarModel;
import zhx.application.util.DateUtil;

/**
 * 日历计算：月视图（周日开头）的补齐天数、每月的日期、月份列表
 */
public class CalendarUtils {

    /**
     * 按格式取日期的数值部分，如 ("MM", date) -> 12
     */
    public static int getDate(String formatStr, Date date) {
        return Integer.parseInt(new SimpleDateFormat(formatStr).format(date));
    }

    /**
     * 某月的天数，month 从 1 起
     */
    public static int getMonthDaysCount(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 月初前面补齐的天数（一周从周日开始）
     */
    public static int getMonthViewStartDiff(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 月末后面补齐的天数
     */
    public static int getMonthEndDiff(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, getMonthDaysCount(year, month));
        return 7 - calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 月视图的全部格子：上月补齐 + 本月 + 下月补齐
     */
    public static List<CalendarModel> initCalendarForMonthView(int year, int month, CalendarModel currentDate) {
        int preDiff = getMonthViewStartDiff(year, month);
        int count = preDiff + getMonthDaysCount(year, month) + getMonthEndDiff(year, month);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.DATE, -preDiff);
        List<CalendarModel> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            CalendarModel model = new CalendarModel();
            model.setYear(calendar.get(Calendar.YEAR));
            model.setMonth(calendar.get(Calendar.MONTH) + 1);
            model.setDay(calendar.get(Calendar.DATE));
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            model.setWeek(week - 1);
            model.setWeekend(week == Calendar.SATURDAY || week == Calendar.SUNDAY);
            model.setCurrentMonth(model.getYear() == year && model.getMonth() == month);
            model.setCurrentDay(currentDate != null && model.toInt() == currentDate.toInt());
            items.add(model);
            calendar.add(Calendar.DATE, 1);
        }
        return items;
    }

    /**
     * 两个日期相差的天数（to - from）
     */
    public static int differ(CalendarModel from, CalendarModel to) {
        if (from == null || to == null) {
            return 0;
        }
        Calendar a = Calendar.getInstance();
        a.clear();
        a.set(from.getYear(), from.getMonth() - 1, from.getDay());
        Calendar b = Calendar.getInstance();
        b.clear();
        b.set(to.getYear(), to.getMonth() - 1, to.getDay());
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000.0);
    }

    /**
     * 以 startDate（yyyy-MM-dd）所在月为准，前 frontMonth 个月到后 after 个月的 {年, 月} 列表
     */
    public static List<int[]> getCalendarList(String startDate, int frontMonth, int after) {
        Calendar calendar = Calendar.getInstance();
        Date date = DateUtil.strToDate(startDate);
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, -frontMonth);
        List<int[]> months = new ArrayList<>();
        for (int i = 0; i <= frontMonth + after; i++) {
            months.add(new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1});
            calendar.add(Calendar.MONTH, 1);
        }
        return months;
    }

    /**
     * yyyy-MM-dd 转日历日期，空或不能解析时为今天
     */
    public static CalendarModel getCalendarDate(String date) {
        Date d = DateUtil.strToDate(date);
        Calendar calendar = Calendar.getInstance();
        if (d != null) {
            calendar.setTime(d);
        }
        CalendarModel model = new CalendarModel();
        model.setYear(calendar.get(Calendar.YEAR));
        model.setMonth(calendar.get(Calendar.MONTH) + 1);
        model.setDay(calendar.get(Calendar.DATE));
        return model;
    }
}
