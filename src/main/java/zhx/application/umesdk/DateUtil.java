package zhx.application.umesdk;

import java.util.Date;

/**
 * Dates of the flight status screens' title: the flight date (yyyy-MM-dd) shown as month and day
 * with its weekday (through zhx.application.util.DateUtil, which does the same for the ticket screens).
 */
public class DateUtil {

    /** "yyyy-MM-dd" to a date (null when the text is no such date). */
    public static Date strToDate(String text) {
        return zhx.application.util.DateUtil.strToDate(text, "yyyy-MM-dd");
    }

    /** The date as "MM月dd日". */
    public static String dateToStr(Date date) {
        return zhx.application.util.DateUtil.dateToStr1(date);
    }

    /** The weekday as "周一".."周日". */
    public static String getWeek2(Date date) {
        return zhx.application.util.DateUtil.getWeek2(date);
    }
}
