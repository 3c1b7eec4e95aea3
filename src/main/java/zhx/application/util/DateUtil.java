package zhx.application.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 机票查询用的日期工具（日期格式 yyyy-MM-dd，也认 yyyy.MM.dd）
 */
public class DateUtil {

    private static final String YYYY_MM_DD = "yyyy-MM-dd";

    /**
     * 字符串转日期（yyyy-MM-dd 或 yyyy.MM.dd），不能解析时为 null
     */
    public static Date strToDate(String strDate) {
        if (TextUtils.isEmpty(strDate)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD);
            format.setLenient(false);
            return format.parse(strDate.trim().replace('.', '-'));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 规整缓存的日期：按原有分隔符（- 或 .）补齐为 yyyy-MM-dd / yyyy.MM.dd
     */
    public static String formatDate(String date) {
        Date d = strToDate(date);
        if (d == null) {
            return date;
        }
        String pattern = date.contains(".") ? "yyyy.MM.dd" : YYYY_MM_DD;
        return new SimpleDateFormat(pattern).format(d);
    }

    /**
     * 第一个日期不晚于第二个日期时为 true
     */
    public static boolean compareDate(String firstDate, String secondDate) {
        Date first = strToDate(firstDate);
        Date second = strToDate(secondDate);
        if (first == null || second == null) {
            return false;
        }
        return !first.after(second);
    }

    /**
     * 返程日期不早于去程日期
     */
    public static boolean isFitDate(String departureDate, String returnDate) {
        return compareDate(departureDate, returnDate);
    }

    /**
     * 星期几（周一…周日）
     */
    public static String getWhatDayWeek(String date) {
        Date d = strToDate(date);
        if (d == null) {
            return "";
        }
        return new SimpleDateFormat("E", Locale.CHINA).format(d);
    }

    /**
     * 日期字符串换格式，不能解析时原样返回
     */
    public static String formatStrigToString(String date, String fromFormat, String toFormat) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            return new SimpleDateFormat(toFormat).format(new SimpleDateFormat(fromFormat).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
