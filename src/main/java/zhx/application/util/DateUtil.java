package zhx.application.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 机票查询用的日期工具（日期格式 yyyy-MM-dd，也认 yyyy.MM.dd）
 */
public class DateUtil {

    private static final String YYYY_MM_DD = "yyyy-MM-dd";
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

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

    /**
     * 飞行时长（分钟）显示为 x小时y分
     */
    public static String getDurationTime(String minutes) {
        int total = TextUtils.parseInt(minutes);
        if (total <= 0) {
            return "";
        }
        int h = total / 60;
        int m = total % 60;
        if (h == 0) {
            return m + "分";
        }
        return m == 0 ? h + "小时" : h + "小时" + m + "分";
    }

    /**
     * 飞行时长（分钟）显示为 xhym
     */
    public static String getDurationTime1(String minutes) {
        int total = TextUtils.parseInt(minutes);
        if (total <= 0) {
            return "";
        }
        int h = total / 60;
        int m = total % 60;
        if (h == 0) {
            return m + "m";
        }
        return m == 0 ? h + "h" : h + "h" + m + "m";
    }

    /**
     * 两个时刻（yyyy-MM-dd HH:mm）相隔的分钟数，第二个减第一个
     */
    public static long getBetweenMinute(String first, String second) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD + " HH:mm");
        return (format.parse(second).getTime() - format.parse(first).getTime()) / 60000L;
    }

    /**
     * yyyy-MM-dd 显示为 MM月dd日 周x
     */
    public static String getDateAndWeek(String date) {
        Date d = strToDate(date);
        if (d == null) {
            return StringUtil.dealNullStr(date);
        }
        return new SimpleDateFormat("MM月dd日").format(d) + " " + getWhatDayWeek(date);
    }

    /**
     * yyyy-MM-dd 显示为 MM-dd
     */
    public static String strToStr(String date) {
        Date d = strToDate(date);
        if (d == null) {
            return StringUtil.dealNullStr(date);
        }
        return new SimpleDateFormat("MM-dd").format(d);
    }

    /** 按给定格式解析日期，不是该格式时返回 null */
    public static Date strToDate(String str, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** yyyy-MM-dd */
    public static String dateToStr(Date date) {
        return new SimpleDateFormat(YYYY_MM_DD, Locale.CHINA).format(date);
    }

    /** MM月dd日 */
    public static String dateToStr1(Date date) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    /** 周一..周日 */
    public static String getWeek2(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
