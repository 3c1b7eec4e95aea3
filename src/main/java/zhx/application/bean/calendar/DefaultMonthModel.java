/*
 * Builds the list of months a calendar view shows, as {year, month} pairs, together with the
 * stored min and max date bounds. The simpleMax factories take explicit bounds and list every
 * month from a start month to an end month inclusive. The start is min or minShowModel, and the
 * end is max or maxShowModel. The simpleMonth factories take the list from
 * CalendarUtils.getCalendarList, then derive min and max by shifting today's date by a number of
 * months through DateUtils.
 */
package zhx.application.bean.calendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.util.DateUtils;

public class DefaultMonthModel implements Serializable {

    public String selectDate;
    public List<int[]> month;
    public CalendarModel min;
    public CalendarModel max;
    public String selectBackDate;

    public DefaultMonthModel() {

    }

    /**
     * Lists every month from min's month to max's month; min and max are stored unchanged.
     */
    public static DefaultMonthModel simpleMax(String selectDate, CalendarModel max, CalendarModel min) {

        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = selectDate;
        defaultMonthModel.max = max;
        defaultMonthModel.min = min;
        List<int[]> month = new ArrayList<>();
        // For the same year and month the count formula would also give 1; this branch only avoids
        // building a Calendar.
        if (max.getYear() == min.getYear() && max.getMonth() == min.getMonth()) {
            month.add(new int[]{max.getYear(), max.getMonth()});
        } else {
            // Counts months inclusively: min 2023-11 and max 2024-02 give 12*1 - 11 + 2 + 1 = 4,
            // namely 2023-11, 2023-12, 2024-01 and 2024-02. If max is earlier than min, the count
            // is zero or less and the list stays empty.
            int count = 12 * (max.getYear() - min.getYear()) -
                    (min.getMonth()) + max.getMonth() + 1;

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, min.getYear());
            cal.set(Calendar.MONTH, min.getMonth() - 1);
            // The day is set to 1 so that stepping the month never lands on a day the month lacks
            // (such as the 31st), which the lenient Calendar would roll into the next month.
            cal.set(Calendar.DATE, 1);
            for (int i = 0; i < count; i++) {
                month.add(new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1});
                // Stepping MONTH past December rolls over to January of the next year.
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
            }
        }
        defaultMonthModel.month = month;
        return defaultMonthModel;
    }

    /**
     * Same as the three-argument form, but the listed months end at maxShowModel instead of max;
     * max is still stored as the bound.
     */
    public static DefaultMonthModel simpleMax(String selectDate, CalendarModel max, CalendarModel min, CalendarModel maxShowModel) {

        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = selectDate;
        defaultMonthModel.max = max;
        defaultMonthModel.min = min;
        List<int[]> month = new ArrayList<>();
        if (maxShowModel.getYear() == min.getYear() && maxShowModel.getMonth() == min.getMonth()) {
            month.add(new int[]{maxShowModel.getYear(), maxShowModel.getMonth()});
        } else {
            int count = 12 * (maxShowModel.getYear() - min.getYear()) -
                    (min.getMonth()) + maxShowModel.getMonth() + 1;

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, min.getYear());
            cal.set(Calendar.MONTH, min.getMonth() - 1);
            cal.set(Calendar.DATE, 1);
            for (int i = 0; i < count; i++) {
                month.add(new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1});
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
            }
        }
        defaultMonthModel.month = month;
        return defaultMonthModel;
    }

    /**
     * The listed months run from minShowModel to maxShowModel; min and max are only stored as the
     * bounds.
     */
    public static DefaultMonthModel simpleMax(String selectDate, CalendarModel max, CalendarModel min, CalendarModel maxShowModel, CalendarModel minShowModel) {

        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = selectDate;
        defaultMonthModel.max = max;
        defaultMonthModel.min = min;
        List<int[]> month = new ArrayList<>();
        if (maxShowModel.getYear() == minShowModel.getYear() && maxShowModel.getMonth() == minShowModel.getMonth()) {
            month.add(new int[]{maxShowModel.getYear(), maxShowModel.getMonth()});
        } else {
            int count = 12 * (maxShowModel.getYear() - minShowModel.getYear()) -
                    (minShowModel.getMonth()) + maxShowModel.getMonth() + 1;

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, minShowModel.getYear());
            cal.set(Calendar.MONTH, minShowModel.getMonth() - 1);
            cal.set(Calendar.DATE, 1);
            for (int i = 0; i < count; i++) {
                month.add(new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1});
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
            }
        }
        defaultMonthModel.month = month;
        return defaultMonthModel;
    }

    /**
     * The month list comes from startDate through CalendarUtils, but min and max are computed from
     * today's date, not from startDate.
     */
    public static DefaultMonthModel simpleMonth(String selectDate, String startDate, int frontMonth, int after) {
        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = selectDate;
        defaultMonthModel.month = CalendarUtils.getCalendarList(startDate, frontMonth, after);

        String start = DateUtils.getCurrentDateAfterMonth(-frontMonth);
        String end = DateUtils.getCurrentDateAfterMonth(after);
        // Each DateUtils result must split on "-" into at least three numeric parts; otherwise
        // parseInt or the array index throws.
        String[] compares = start.split("-");
        String[] tills = end.split("-");

        CalendarModel min = new CalendarModel();
        min.setYear(Integer.parseInt(compares[0]));
        min.setMonth(Integer.parseInt(compares[1]));
        min.setDay(Integer.parseInt(compares[2]));
        defaultMonthModel.min = min;

        CalendarModel max = new CalendarModel();
        max.setYear(Integer.parseInt(tills[0]));
        max.setMonth(Integer.parseInt(tills[1]));
        max.setDay(Integer.parseInt(tills[2]));
        defaultMonthModel.max = max;
        return defaultMonthModel;
    }

    /**
     * Same as the four-argument simpleMonth, and also stores selectBackDate.
     */
    public static DefaultMonthModel simpleMonth(String selectDate, String selectBackDate, String startDate, int frontMonth, int after) {
        DefaultMonthModel defaultMonthModel = new DefaultMonthModel();
        defaultMonthModel.selectDate = selectDate;
        defaultMonthModel.selectBackDate = selectBackDate;
        defaultMonthModel.month = CalendarUtils.getCalendarList(startDate, frontMonth, after);

        String start = DateUtils.getCurrentDateAfterMonth(-frontMonth);
        String end = DateUtils.getCurrentDateAfterMonth(after);
        String[] compares = start.split("-");
        String[] tills = end.split("-");

        CalendarModel min = new CalendarModel();
        min.setYear(Integer.parseInt(compares[0]));
        min.setMonth(Integer.parseInt(compares[1]));
        min.setDay(Integer.parseInt(compares[2]));
        defaultMonthModel.min = min;

        CalendarModel max = new CalendarModel();
        max.setYear(Integer.parseInt(tills[0]));
        max.setMonth(Integer.parseInt(tills[1]));
        max.setDay(Integer.parseInt(tills[2]));
        defaultMonthModel.max = max;
        return defaultMonthModel;
    }
}
