/*
 * Static helpers that parse, format and shift calendar dates as strings, most of them in the
 * "yyyy-MM-dd" form, and that build countdown texts, weekday labels, flight durations and values
 * read from identity numbers. Each helper makes a new SimpleDateFormat or Calendar on every call,
 * in the default locale and time zone, so no formatter or calendar state is shared between calls;
 * the only shared data is the fixed English month array. Parsing mostly goes through
 * parseyyyy_MM_dd or parseDate. Errors are mostly caught and turned into a fallback: an empty
 * string, the unchanged input, null, zero or the current time, depending on the method.
 */
package zhx.application.util;

import android.content.Context;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import zhx.application.R;
import zhx.application.global.MyApplication;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * Two-digit-year pattern used by checkinBirthdayFormat to read birthdays and by
     * simleDateFormatTrans to write them.
     */
    public static final String CHECKIN_DATE_FORMAT = "yyMMdd";
    /**
     * Matches the English text that Date.toString produces; formatDateToString parses that text
     * with this pattern and Locale.UK.
     */
    public static final String EEE_MMM_DD = "EEE MMM dd HH:mm:ss Z yyyy";
    /**
     * The quoted 'T' is a literal separator between the date and the time.
     */
    public static final String SPECIAL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String STRING_HH_MM_SS = "HH:mm:ss";
    public static final String STRING_HH_MM = "HH:mm";
    public static final String STRING_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String STRING_MMDDYYYY = "MM/dd/yyyy";
    public static final String STRING_YYYY_MM = "yyyy-MM";
    public static final String STRING_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String STRING_MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String STRING_YYYY_MM_DD_HH_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String FACE_PASS_FORMAT = "yyyyMMdd";
    public static final String STRING_YYYYMM = "yyyyMM";
    public static final String STRING_MMYY = "MMyy";
    public static final String STRING_MM_DD = "MM-dd";
    /**
     * English month names indexed 0 to 11, read only by getMontString.
     */
    private static String[] en_month = { "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December" };

    /**
     * Returns a new instance on each call, in the default locale, so callers never share the
     * mutable parse and format state of a SimpleDateFormat.
     */
    public static SimpleDateFormat getFormat(String data){
        return new SimpleDateFormat(data);
    }

    public static SimpleDateFormat yyyy_MM_dd_sf(){
        return getFormat(STRING_YYYY_MM_DD);
    }

    public static SimpleDateFormat HHmmss_sf(){
        return getFormat(STRING_HH_MM_SS);
    }

    public static SimpleDateFormat HHmm_sf(){
        return getFormat(STRING_HH_MM);
    }

    /**
     * Thin wrapper so callers can pass either a ready formatter or one built by getFormat.
     */
    public static String formatDate(Date date,SimpleDateFormat format){
        return format.format(date);
    }
    /**
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing:
     * with "yyyy-MM-dd", month 13 parses as January of the next year.
     */
    public static Date parseDate(String data,SimpleDateFormat format)throws ParseException {
        return format.parse(data);
    }
    public static String formatyyyy_MM_dd(Date date){
        return yyyy_MM_dd_sf().format(date);
    }
    public static Date parseyyyy_MM_dd(String data)throws ParseException{
        return yyyy_MM_dd_sf().parse(data);
    }
    /**
     * 获得当前时间。格式为：yyyy-MM-dd HH:mm:ss
     *
     * @return 当前时间
     */
    public static String getCurrentTime() {
        // Starts as "" so that any exception inside the try returns an empty string instead of
        // propagating.
        String strTime = "";

        try {
            Calendar now = Calendar.getInstance();
            strTime = formatDate(now.getTime(), getFormat(STRING_YYYY_MM_DD_HH_SS));
        } catch (Exception ex) {

        }
        return strTime;
    }

    /**
     * 获得当前时间。格式为：yyyy - MM - dd
     *
     * @return 当前时间
     */
    public static String getCurrentDate() {
        String strTime = "";

        try {
            Calendar now = Calendar.getInstance();
            strTime = formatyyyy_MM_dd(now.getTime());
        } catch (Exception ex) {

        }
        return strTime;
    }


    /**
     * Returns the current year and month as "yyyy-MM", or "" if formatting throws.
     */
    public static String getCurrentMonth() {
        String strTime = "";

        try {
            Calendar now = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat(STRING_YYYY_MM);
            strTime = dateFormat.format(now.getTime());
        } catch (Exception ex) {

        }
        return strTime;
    }

    //100年后的日期
    public static String getHundredDate() {
        // Only the year is derived from the clock; month and day are always the fixed "01-01", so
        // a current year Y yields "(Y+100)-01-01".
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR) + 100;

        return year + "-" + "01" + "-" + "01";
    }


    /**
     * 按给定格式获得当前时间
     *
     * @return 当前时间字符串
     */
    public static String getCurrentDate(SimpleDateFormat format) {
        // A null format throws inside the try and is caught, so the result is then "".
        String strTime = "";
        try {
            Calendar now = Calendar.getInstance();
            strTime = format.format(now.getTime());
        } catch (Exception ex) {

        }
        return strTime;
    }


    /**
     * 获得当前时区信息
     *
     * @return 当前时区信息
     */
    public static String getTimeZone() {
        // Builds the zone ID, one space, then the short standard-time name, because getDisplayName
        // is called with daylight=false; any exception leaves "".
        String strTimeZone = "";

        try {
            TimeZone tz = TimeZone.getDefault();
            StringBuilder sb = new StringBuilder();
            sb.append(tz.getID());
            sb.append(" ");
            sb.append(tz.getDisplayName(false, TimeZone.SHORT));

            strTimeZone = sb.toString();
        } catch (Exception e) {

        }

        return strTimeZone;
    }


    /**
     * 获取倒计时信息
     *
     * @param tempTime 剩余时间
     * @return StringBuffer
     */
    public static String getTimeDesc(long tempTime) {

        StringBuffer sb = new StringBuffer();

        // The input is in seconds, and zero is included here, so 0 gives "00:00". Worked example:
        // 3725 gives hour 1, remainder 125, minute 2, second 5, so "01:02:05"; 125 gives "02:05";
        // 7 gives "00:07". The hour field is not wrapped at 24, so 360000 gives "100:00:00".
        if (tempTime >= 0) {
            long temp = tempTime;

            long hour = temp / 3600; // 小时

            long temp2 = temp % 3600;

            long minute = temp2 / 60; // 分钟

            long second = temp2 % 60; // 秒

            // The output width depends on the value: three fields when there are hours, otherwise
            // only minutes and seconds.
            if (hour > 0) {
                sb.append(getFormatTime(hour));
                sb.append(":");
                sb.append(getFormatTime(minute));
                sb.append(":");
                sb.append(getFormatTime(second));
            } else if (minute > 0) {
                sb.append(getFormatTime(minute));
                sb.append(":");
                sb.append(getFormatTime(second));
            } else {
                sb.append("00");
                sb.append(":");
                sb.append(getFormatTime(second));
            }

        } else {
            sb.append("00:00");
        }

        return sb.toString();
    }


    /**
     * 获取倒计时信息-时 分 秒
     *
     * @param tempTime 剩余时间
     */
    public static String getTimeDescThree(long tempTime) {

        StringBuffer sb = new StringBuffer();

        // Unlike getTimeDesc, this always returns three fields. 125 gives "00:02:05", 7 gives
        // "00:00:07", and zero or a negative value gives "00:00:00".
        if (tempTime > 0) {
            long temp = tempTime;

            long hour = temp / 3600; // 小时

            long temp2 = temp % 3600;

            long minute = temp2 / 60; // 分钟

            long second = temp2 % 60; // 秒

            if (hour > 0) {
                sb.append(getFormatTime(hour));
                sb.append(":");
                sb.append(getFormatTime(minute));
                sb.append(":");
                sb.append(getFormatTime(second));
            } else if (minute > 0) {
                sb.append("00");
                sb.append(":");
                sb.append(getFormatTime(minute));
                sb.append(":");
                sb.append(getFormatTime(second));
            } else {
                sb.append("00");
                sb.append(":");
                sb.append("00");
                sb.append(":");
                sb.append(getFormatTime(second));
            }

        } else {
            sb.append("00:00:00");
        }

        return sb.toString();
    }


    /**
     * 格式化当前时间，如果小于="9"则在前边补0
     *
     * @param longTime
     * @return
     */
    public static String getFormatTime(long longTime) {
        // Values 0 to 9 get one leading zero, so 7 becomes "07"; 10 and above are returned as they
        // are, so 123 stays "123".
        if (longTime >= 10) {
            return String.valueOf(longTime);
        }

        return String.valueOf("0" + longTime);
    }


    /**
     * Parses a "yyyy-MM-dd" string, returns "" if it fails, and otherwise hands off to the Date
     * overload, which looks up the weekday name in string resources.
     */
    public static String getWhatDayWeek(String date,Resources rs) {
        Date eDate;
        try {
            eDate = parseyyyy_MM_dd(date);
        } catch (Exception e) {
            return "";
        }

        return getWhatDayWeek(eDate,rs);
    }

    /**
     * Same lookup as getWhatDayWeek, but through a Context; the try also covers any exception
     * raised inside the Date overload, which then returns "".
     */
    public static String getWeekString(String date,Context ctx) {
        try {
            Date eDate = parseyyyy_MM_dd(date);
            return getWeekString(eDate ,ctx);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCalendarWeekString(Date date,Context ctx,String[] percent) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // DAY_OF_WEEK runs from SUNDAY=1, so percent[0] must hold Sunday's label; an array
            // with fewer than seven entries throws, which is caught and returns "".
            return percent[calendar.get(Calendar.DAY_OF_WEEK)-1];
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * Turns a "yyyy-MM-dd" string into "MM月dd日" by dropping the first five characters (the year
     * and its dash), turning the remaining dash into 月 and appending 日, so "...-10-16" becomes
     * "10月16日".
     */
    public static String getFlightInfoDate(String dataStr){
        if (TextUtils.isEmpty(dataStr)) {
            return "";
        }
        // Strings shorter than five characters come back unchanged; a string of exactly five
        // characters becomes just "日".
        if (dataStr.length() < 5) {
            return dataStr;
        }
        String fromDate = dataStr.substring(5, dataStr.length());
        fromDate = fromDate.replace("-", "月");
        fromDate += "日";
        return fromDate;
    }
    
    
    public static String getWeekString(Date date,Context ctx) {
        String weekString = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Maps each Calendar weekday constant to its own string resource; the SATURDAY case falls
        // into default, which only breaks, so the Saturday text is kept, and any other value
        // returns "".
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekString = ctx.getString(R.string.w_sunday_string);
                break;

            case Calendar.MONDAY:
                weekString = ctx.getString(R.string.w_monday_string);
                break;

            case Calendar.TUESDAY:
                weekString = ctx.getString(R.string.w_tuesday_string);
                break;

            case Calendar.WEDNESDAY:
                weekString = ctx.getString(R.string.w_wednesday_string);
                break;

            case Calendar.THURSDAY:
                weekString = ctx.getString(R.string.w_thursday_string);
                break;

            case Calendar.FRIDAY:
                weekString = ctx.getString(R.string.w_friday_string);
                break;

            case Calendar.SATURDAY:
                weekString = ctx.getString(R.string.w_saturday_string);
            default:
                break;
        }
        return weekString;
    }

    public static String getWhatDayWeek(Date date,Resources rs) {
        String weekString = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Same mapping as getWeekString(Date, Context), but read through Resources instead of a
        // Context.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekString = rs.getString(R.string.w_sunday_string);
                break;

            case Calendar.MONDAY:
                weekString = rs.getString(R.string.w_monday_string);
                break;

            case Calendar.TUESDAY:
                weekString = rs.getString(R.string.w_tuesday_string);
                break;

            case Calendar.WEDNESDAY:
                weekString = rs.getString(R.string.w_wednesday_string);
                break;

            case Calendar.THURSDAY:
                weekString = rs.getString(R.string.w_thursday_string);
                break;

            case Calendar.FRIDAY:
                weekString = rs.getString(R.string.w_friday_string);
                break;

            case Calendar.SATURDAY:
                weekString = rs.getString(R.string.w_saturday_string);
            default:
                break;
        }
        return weekString;
    }

    public static String getCalenderWeek(Date date,Resources rs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // The guard keeps the index in 0..6; the array resource must list its names starting with
        // Sunday at index 0 and hold at least seven entries.
        if (day < 8 && day > 0) {
            String[] array = rs.getStringArray(R.array.array_calender_weeks);
            return array[day - 1];
        } else {
            return "";
        }
    }

    /**
     * 将 yyMMdd 格式的生日转换为 yyyy-MM-dd，晚于当前时间的按上一世纪处理
     *
     * @param date
     * @return
     */
    public static String checkinBirthdayFormat(String date) {
        // The "yy" pattern reads a two-digit year into a century window around the time the
        // formatter is created, which can place a birthday in the future; such a date is moved
        // back 100 years.
        SimpleDateFormat dateFormat = new SimpleDateFormat(CHECKIN_DATE_FORMAT);
        String strTime = "";
        Date eDate;
        try {
            eDate = dateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            // The freshly created calendar still holds the current time at this point, so this
            // compares the parsed birthday with now, in milliseconds.
            if(eDate.getTime() > calendar.getTime().getTime()){
                calendar.setTime(eDate);
                calendar.set(Calendar.YEAR,calendar.get(Calendar.YEAR) - 100);
            }
            else{
                calendar.setTime(eDate);
            }
            // The output is always "yyyy-MM-dd"; if parsing fails, the stack trace is printed and
            // "" is returned.
            strTime = formatDateString(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strTime;
    }

    /**
     * 字符串时间格式化
     * @param date
     * @param fromFormat
     * @return
     */
    public static String formatDateString(String date, SimpleDateFormat fromFormat){
    	// Converts a string in any given format to "yyyy-MM-dd"; if anything fails, the input
    	// string is returned unchanged.
    	String result = date;
    	try {
            Date eDate = fromFormat.parse(date);
            result = formatDateString(eDate);	
		} catch (Exception e) {
		}
        
    	return result;
    }
    
    /**
     * Parses and re-formats with the same pattern, which normalises the text: with "yyyy-MM-dd", a
     * month "1" and a day "5" come back as "01" and "05", and lenient overflow is rolled into
     * valid fields; on failure, the input is returned unchanged.
     */
    public static String formatStrigToString(String time , SimpleDateFormat format){
        String str = time;
        try {
            Date date = format.parse(time);
            str = format.format(date);
        } catch (Exception e) {

        }
        return str;
    }


    /**
     * 字符串时间分格式互相转换
     *
     * @param date
     * @param fromFormat
     * @param toFormat
     * @return
     */
    public static String formatDateString(String date, SimpleDateFormat fromFormat,
                                          SimpleDateFormat toFormat) {
        // Converts between any two patterns and returns the original string if parsing or
        // formatting fails, so callers cannot tell a failure from input that needed no change.
        String result = date;
        try {
            Date eDate = fromFormat.parse(date);
            result = toFormat.format(eDate);
        } catch (Exception e) {
        }

        return result;
    }


    public static Date formatStringDate(String dateString) {
        try {
            return parseyyyy_MM_dd(dateString);
        } catch (ParseException e) {
        }

        // Any parse failure yields the current date and time, not null, so the result is always a
        // usable Date.
        return new Date();
    }

    /**
     * 格式化日期
     *
     * @param date
     * @return
     */
    public static String formatDateString(Date date, SimpleDateFormat format) {
        // A null format falls back to "yyyy-MM-dd".
        if (format == null) {
            format = yyyy_MM_dd_sf();
        }

        return format.format(date);
    }

    /**
     * Returns "" on any exception, for example a null date, instead of throwing.
     */
    public static String formatDateString(Date date) {
        try {
            return formatyyyy_MM_dd(date);
        } catch (Exception e) {
            return "";
        }


    }

    /**
     * 计算两个日期间相隔天数
     *
     * @return 相隔天数
     */
    public static int daysBetween(String smdate, String bdate) {
        // Both strings are parsed to midnight in the default zone, and their millisecond
        // difference is divided by 86,400,000 with truncation. The result is positive when bdate
        // is later and negative when it is earlier; a failure to parse either date returns 0, the
        // same value as two equal dates.
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(parseyyyy_MM_dd(smdate));
        } catch (Exception e) {
            return 0;
        }
        long time1 = cal.getTimeInMillis();

        try {
            cal.setTime(parseyyyy_MM_dd(bdate));
        } catch (Exception e) {
            return 0;
        }
        long time2 = cal.getTimeInMillis();

        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));

    }

    /**
     * 转换成另一种格式
     *
     * @param date -- 2014-10-16
     * @return --- 141016
     */
    public static String simleDateFormatTrans(String date) {
        // Converts "yyyy-MM-dd" to the two-digit-year "yyMMdd" form, which is the reverse of
        // checkinBirthdayFormat apart from the century; on failure, "" is returned after printing
        // the stack trace.
        SimpleDateFormat formatter = new SimpleDateFormat(CHECKIN_DATE_FORMAT);
        String strTime = "";
        try {
            Date eDate = parseyyyy_MM_dd(date);
            strTime = formatter.format(eDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strTime;
    }

    /**
     *
     * yyyyMMdd 转换成 yyyy-MM-dd
     *
     * @param date
     * @return
     */
    public static String simleDateFacePass(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat(STRING_YYYY_MM_DD);
        String strTime = "";

        try {

            // parseDate(String, String) swallows ParseException and returns the current time, so
            // an unparseable string yields today's date in "yyyy-MM-dd", not ""; only other
            // exceptions, such as a null input, reach the catch and give "".
            Date eDate = parseDate(date, FACE_PASS_FORMAT);
            strTime = formatter.format(eDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strTime;
    }

    /**
     * Never throws ParseException: a string that does not parse yields the current date and time.
     */
    public static Date parseDate(String data,String format){
        try {
            return parseDate(data,getFormat(format));
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Same as parseDate(String, String), except that it returns null on a parse failure, so
     * callers can detect bad input.
     */
    public static Date parseNulDate(String data,String format){
        try {
            return parseDate(data,getFormat(format));
        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * If parsing fails, the calendar is still at now, so the result is today's date. Calendar.add
     * clamps the day, so the 29th of February plus one year becomes the 28th; a negative n goes
     * back in time.
     */
    public static String getAfterYearDate(String formString, int n) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = parseyyyy_MM_dd(formString);
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, n);// 加上n年

        } catch (ParseException e) {

        }

        return formatyyyy_MM_dd(calendar.getTime());

    }


    public static String getDateWeek(Context context, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Gives the date, one space, and the weekday name from string resources; the weekday part
        // is empty when the date does not parse.
        return time + " " + getWhatDayWeek(time,context.getResources());
    }

    public static String getWeekDate(Context context, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String week = "";
        try {
            // Uses the weekday array resource through getCalenderWeek instead of the single
            // weekday strings; a parse failure leaves the weekday empty but keeps the date and the
            // space.
            week = getCalenderWeek(parseyyyy_MM_dd(time),context.getResources());
        } catch (ParseException e) {

        }
        return time + " " + week;
    }

    public static String getDateWeeks(Context context, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Same as getDateWeek, but with "/" between the date and the weekday.
        return time + "/" + getWhatDayWeek(time,context.getResources());
    }

    public static String getDateWeeksFormat(Context context, String time,String str) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String week = getWhatDayWeek(time,context.getResources());
        String date = time;
        // Drops the first five characters, the "yyyy-" part, so "yyyy-MM-dd" becomes "MM-dd"
        // before the separator str and the weekday name are appended.
        if(!TextUtils.isEmpty(time) && time.length() >= 5  )
            date = time.substring(5);
        return date + str + week;

    }
    public static int getMonthMaxDay(String format ,String time){
        Calendar a = Calendar.getInstance();
        SimpleDateFormat simpleFormat = new SimpleDateFormat(format);
        // 30 is returned when the string does not match the pattern; otherwise getActualMaximum
        // gives 28 to 31, depending on the month and on leap years.
        int monthLastDay = 30;
        try {
            Date date = simpleFormat.parse(time);
            a.setTime(date);
            monthLastDay = a.getActualMaximum(Calendar.DATE);
        } catch (ParseException e) {

        }
        return monthLastDay;
    }

    public static String getDateAfter(String specifiedDay) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = parseyyyy_MM_dd(specifiedDay);
        } catch (ParseException e) {
            return "";
        }
        calendar.setTime(date);
        // Setting the day to day+1 relies on the lenient Calendar to roll over, so the last day of
        // a month becomes the 1st of the next month; a parse failure returns "".
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DATE) + 1);
        return formatyyyy_MM_dd(calendar.getTime());



    }

    public static String getDateBefore(String specifiedDay) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = parseyyyy_MM_dd(specifiedDay);
        } catch (ParseException e) {
            return "";
        }
        calendar.setTime(date);
        // Day minus one on the 1st gives day 0, which the lenient Calendar resolves to the last
        // day of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DATE) - 1);
        return formatyyyy_MM_dd(calendar.getTime());
    }

    public static String getDateAfterDay(String specifiedDay,int after) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleFormat = new SimpleDateFormat(STRING_YYYY_MM_DD);
        Date date = null;
        try {
            date = simpleFormat.parse(specifiedDay);
        } catch (ParseException e) {
            return "";
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Works like getDateAfter with any offset; after may be negative, and lenient rollover
        // crosses month and year boundaries, so the 30th plus 5 in a 31-day month becomes the 4th
        // of the next month.
        c.set(Calendar.DATE, day + after);

        return simpleFormat.format(c.getTime());
    }

    public static String getDateAfterMonth(String specifiedDay,int after) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = parseyyyy_MM_dd(specifiedDay);
        } catch (ParseException e) {
            return "";
        }
        c.setTime(date);
        // Calendar.add on MONTH clamps the day to the target month's length, so the 31st plus one
        // month into a 30-day month becomes the 30th.
        c.add(Calendar.MONTH, after);

        return formatyyyy_MM_dd(c.getTime());
    }



    public static String getCurrentDateAfterMonth(int after) {
        Calendar c = Calendar.getInstance();
        // Counts from the current date and time, not from a given date; the result is formatted as
        // "yyyy-MM-dd".
        c.add(Calendar.MONTH, after);

        return formatyyyy_MM_dd(c.getTime());
    }

    public static String getCurrentDateAfterDay(int after) {
        Calendar c = Calendar.getInstance();
        // Adds a number of days, which may be negative, to today and returns it as "yyyy-MM-dd".
        c.add(Calendar.DATE, after);

        return formatyyyy_MM_dd(c.getTime());
    }
    
    
    /**
     * MM/dd/yyyy 转换成 yyyy-MM-dd
     * @param string
     * @return
     */
    public static String transform_0(String string){
        // Converts a US-style "MM/dd/yyyy" string to "yyyy-MM-dd"; on failure, it prints the stack
        // trace and returns the input.
        SimpleDateFormat format = new SimpleDateFormat(STRING_MMDDYYYY);
        String result = string;
        try {
            Date date = format.parse(string);
            result = formatyyyy_MM_dd(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    	return result;
    }

    /**
     * yyyy-MM-dd 转换成 yyyy/MM/dd
     * @param string
     * @return
     */
    public static String transform_1(String string){
        // On a parse failure, the input string is returned unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String result = string;
        try {
            Date date = parseyyyy_MM_dd(string);
            result = format.format(date);
        } catch (ParseException e) {

        }
        return result;
    }

    /**
     * 返回 yyyy-MM-dd HH:mm 时间对应的毫秒值
     */
    public static long getLongTimeFromDate(String date) {
        // Returns epoch milliseconds for a "yyyy-MM-dd HH:mm" string read in the default time
        // zone, or 0 if the string does not parse.
        long time = 0l;
        try {

            SimpleDateFormat format = getFormat(STRING_YYYY_MM_DD_HH_MM);
            Date da = parseDate(date,format);
            time = da.getTime();
        } catch (Exception e) {

        }
        return time;
    }

    /**
     * 根据身份证获取性别
     *
     * @param certificateNo
     * @return
     */
    public static String getSexFromIdentity(String certificateNo) {
        String sex = null;
        // For 18-character numbers, the digit checked is the second to last; otherwise, it is the
        // character at index 14. Odd gives "M" and even gives "F". A string shorter than 15
        // characters, a non-digit at that position or a null input throws, and nothing here
        // catches it.
        if (certificateNo.length() >= 18) {
            if (Integer.parseInt(certificateNo.substring(certificateNo.length() - 2, certificateNo.length() - 1)) % 2 == 1) {
                sex = "M";
            } else {
                sex = "F";
            }
        } else {
            if (Integer.parseInt(certificateNo.substring(14, 15)) % 2 == 1) {
                sex = "M";
            } else {
                sex = "F";
            }
        }
        return sex;
    }

    /**
     * 根据身份证获取生日
     *
     * @param certificateNo
     * @return
     */
    public static String getBirthdayFromIdentity(String certificateNo) {
        String birthday = "";
        // 18 or more characters: year from indexes 6 to 9, month from 10 to 11, day from 12 to 13.
        if (certificateNo.length() >= 18) {
            birthday = certificateNo.substring(6, 10) + "-" + certificateNo.substring(10, 12) + "-" + certificateNo.substring(12, 14);
        } else if (certificateNo.length() >= 12) {
            birthday = "19" + certificateNo.substring(6, 8) + "-" + certificateNo.substring(8, 10) + "-" + certificateNo.substring(10, 12);
        }
        return birthday;
    }

    /**
     * 根据出生日期计算乘机人的年龄
     *
     * @param birthday   出生年月日
     * @param dptureDate 飞行的出发日期
     * @return 乘机人在出发日期的年龄
     */
    public static int getAgeDistance(String birthday, String dptureDate) {
        // Stays 0 if either date fails to parse.
        int agediff = 0;

        try {
            Calendar cup = Calendar.getInstance();
            cup.setTime(parseyyyy_MM_dd(dptureDate));

            Calendar cub = Calendar.getInstance();
            cub.setTime(parseyyyy_MM_dd(birthday));

            int year2 = cup.get(Calendar.YEAR);
            int month2 = cup.get(Calendar.MONTH);
            int day2 = cup.get(Calendar.DAY_OF_MONTH);

            int year1 = cub.get(Calendar.YEAR);
            int month1 = cub.get(Calendar.MONTH);
            int day1 = cub.get(Calendar.DAY_OF_MONTH);

            agediff = year2 - year1;
            // One year is taken off when the departure's month and day fall before the birthday's:
            // someone born in month 5 on day 10 who departs 30 years later in month 5 on day 9 is
            // 29.
            if ((month2 < month1) || (month2 == month1 && day2 < day1)) {
                agediff = agediff - 1;
            }
        } catch (Exception e) {

        }
        // The absolute value means a birthday after the departure date still yields a positive
        // number.
        return Math.abs(agediff);
    }

    /**
     * Returns 1, -1 or 0 for later, earlier or equal "yyyy-MM-dd" dates; a parse failure also
     * returns 0, which looks the same as equal dates.
     */
    public static int compare_date(String firstDate, String secondDate) {
        try {
            Date dt1 = parseyyyy_MM_dd(firstDate);
            Date dt2 = parseyyyy_MM_dd(secondDate);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (ParseException exception) {
            return 0;
        }
    }

    /**
     * Same comparison with a caller-supplied pattern; any exception, including a null formatter,
     * returns 0.
     */
    public static int compare_date(String firstDate, String secondDate,SimpleDateFormat simpleDateFormat) {
        try {
            Date dt1 = simpleDateFormat.parse(firstDate);
            Date dt2 = simpleDateFormat.parse(secondDate);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * 日期格式化
     *
     * @param date
     * @return
     */
    public static String formatDateToString(String date,SimpleDateFormat simpleDateFormat) {
        String result = "";
        try {
            // The string is parsed as "yyyy-MM-ddTHH:mm:ss"; a failure does not throw here but
            // gives the current time.
            Date date1 = parseDate(date,SPECIAL_FORMAT);
            // Date.toString gives English text such as weekday, month, day, time, zone and year;
            // this text is parsed back with EEE_MMM_DD in Locale.UK, then formatted with the
            // caller's pattern; if that second parse fails, the result is "".
            date = date1.toString();
            Date date2 = parseDate(date,new SimpleDateFormat(EEE_MMM_DD, Locale.UK));
            result = simpleDateFormat.format(date2);
        } catch (ParseException e) {

        }
        return result;
    }

    public static List<String> getBetweenDateList(String start, String end) {
        List<String> list = new ArrayList<String>();
        try {
            Date dBegin = parseyyyy_MM_dd(start);
            Date dEnd = parseyyyy_MM_dd(end);
            Calendar calBegin = Calendar.getInstance();
            // 使用给定的 Date 设置此 Calendar 的时间
            calBegin.setTime(dBegin);
            // Both ends are included, so equal dates give one entry and a start after the end
            // gives an empty list; a parse failure also gives an empty list, because parsing
            // happens before the loop.
            while (dBegin.getTime() <= dEnd.getTime()) {
                list.add(formatyyyy_MM_dd(calBegin.getTime()));
                // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
                calBegin.add(Calendar.DAY_OF_MONTH, 1);
                dBegin = calBegin.getTime();
            }
        } catch (ParseException e) {

        }

        return list;
    }

    /**
     * 转换飞行时间
     *
     * @param flightTime
     * @return
     */
    public static String getFlightTime(String flightTime) {
        if (TextUtils.isEmpty(flightTime)) {
            return "";
        }
        // The input is a count of minutes: 1500 is 1 day with 60 minutes left, so "1d1h0m"; 135
        // gives "2h15m"; 45 gives "0h45m".
        int fTime = TextUtils.parseInt(flightTime);
        int dayValue = fTime / 1440;
        if (dayValue > 0) {
            int hValue = fTime % 1440 / 60;
            int mValue = fTime % 60;
            return dayValue + "d" + hValue + "h" + mValue + "m";
        }
        int hValue = fTime / 60;
        if (hValue > 0) {
            int mValue = fTime % 60;
            return hValue + "h" + mValue + "m";
        }
        return "0h" + fTime + "m";
    }

    /**
     * 获取日期之间的日期
     */
    public static List<String> getBetweenDateYY_MM_DD(String minDate, String maxDate) {
        // Same result as getBetweenDateList, but the calendar is reset from the current date on
        // each pass before one day is added.
        List<String> toatlDate = new ArrayList<String>();// 返回值的初始化
        try {
            Date mindate = parseyyyy_MM_dd(minDate);// 开始的时间
            Date maxdate = parseyyyy_MM_dd(maxDate);// 结束的时间
            Calendar calMin = Calendar.getInstance();// 日历  
            // 使用给定的 Date 设置此 Calendar 的时间  
            while (mindate.getTime() <= maxdate.getTime()) {
                toatlDate.add(formatyyyy_MM_dd(mindate));
                calMin.setTime(mindate);
                calMin.add(Calendar.DAY_OF_MONTH, 1);
                // 根据日历的规则，为给定的日历字段添加或减去指定的时间量  
                mindate = calMin.getTime();
            }
        } catch (ParseException e) {

        }
        return toatlDate;
    }

    /**
     * 获取日期之间的日期
     */
    public static String getBetweenDateString(String minDate, String maxDate) {
        //返回值的初始化，日期以逗号分隔
        StringBuffer toatlDate = new StringBuffer();
        // Every date is followed by a comma, including the last, so two days give "a,b,"; a parse
        // failure or a start after the end gives "".
        try {
            Date mindate = parseyyyy_MM_dd(minDate);// 开始的时间
            Date maxdate = parseyyyy_MM_dd(maxDate);// 结束的时间
            Calendar calMin = Calendar.getInstance();// 日历  
            // 使用给定的 Date 设置此 Calendar 的时间  
            while (mindate.getTime() <= maxdate.getTime() ) {
                toatlDate.append(formatyyyy_MM_dd(mindate)).append(",");
                calMin.setTime(mindate);
                calMin.add(Calendar.DAY_OF_MONTH, 1);
                // 根据日历的规则，为给定的日历字段添加或减去指定的时间量  
                mindate = calMin.getTime();
            }
        } catch (ParseException e) {

        }
        return toatlDate.toString();
    }
    
    
    /**
     * 格式化一种时间字符串
     * @param selectDate
     * @return
     */
    public static String formatConversion(String selectDate,SimpleDateFormat currentSDF){
    	// The target pattern comes from getDateFormat, that is, from the app's date_format string
    	// resource.
    	return formatConversion(selectDate, currentSDF, getDateFormat());
    }
    /**
     * yyyy-MM 格式转换成目标格式
     * @param selectDate
     * @return
     */
    public static String formatConversion(String selectDate,SimpleDateFormat currentSDF,SimpleDateFormat targetFormat){
    	String result = selectDate;
    	try{
            // The input is always parsed as "yyyy-MM", not with currentSDF. Because
            // parseDate(String, String) returns the current time on failure, a bad string is
            // converted into the current month instead of being returned; only other exceptions,
            // such as a null input, keep the original.
            Date da = parseDate(selectDate,getFormat(STRING_YYYY_MM));
            result = targetFormat.format(da);
        }
        catch(Exception e){
        }
        return result;
    }
    
    public static SimpleDateFormat getDateFormat(){
    	// Reads its pattern from the application singleton's resources, so MyApplication must
    	// already be set up before this is called.
    	return new SimpleDateFormat(MyApplication.getInstance().getString(R.string.date_format));
    }
    
    public static String getDateAndWeek(Context context , String str){
    	if (TextUtils.isEmpty(str)) {
			return "";
		}
    	String week = getWhatDayWeek(str,context.getResources());
        // Starts as null, so if the date does not parse the method returns null rather than "";
        // otherwise it gives "MM-dd" followed by a space and the weekday name.
        String date = null;
        try {
            date = formatDate(parseyyyy_MM_dd(str),getFormat(STRING_MM_DD)) + " " + week;
        } catch (ParseException e) {

        }
        return date;
    }

    public static String getMonthDay(Context context , String str){
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String yearMonthDay[] = str.split("-");
        // Anything that does not split into exactly three dash-separated parts is returned
        // unchanged; otherwise, the month and day text is passed as given, leading zeros included,
        // into the month_day resource.
        if(yearMonthDay.length != 3){ //兼容
            return str;
        }
        return context.getString( R.string.month_day,yearMonthDay[1],yearMonthDay[2]);
    }

    public static String getYearMonth(Context context , String str){
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String yearMonthDay[] = str.split("-");
        if(yearMonthDay.length != 3){ //兼容
            return str;
        }
        // Same three-part check as getMonthDay; the year and month parts are then placed into the
        // year_month resource.
        return getYareMonth(context,yearMonthDay[0],yearMonthDay[1]);
    }

    public static String getYareMonth(Context context ,String year,String month){
        return context.getString( R.string.year_month,year,month);
    }

    public static String getMontString(String month){
        // Only the unpadded values "1" to "12" are mapped; "01" or any other text falls to default
        // and is returned unchanged.
        switch (month){
            case "1":
                return en_month[0];
            case "2":
                return en_month[1];
            case "3":
                return en_month[2];
            case "4":
                return en_month[3];
            case "5":
                return en_month[4];
            case "6":
                return en_month[5];
            case "7":
                return en_month[6];
            case "8":
                return en_month[7];
            case "9":
                return en_month[8];
            case "10":
                return en_month[9];
            case "11":
                return en_month[10];
            case "12":
                return en_month[11];
            default:
                return month;
        }
    }


    //返回几天后的日期
    public static String getMoreSeatDays(String day) {
        Calendar cal = Calendar.getInstance();
        int nowDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        // Adds the parsed number of days to today through a lenient set of DAY_OF_MONTH, which
        // rolls over into later months; the time of day is discarded by the "yyyy-MM-dd" output.
        cal.set(Calendar.DAY_OF_MONTH, nowDayOfMonth + TextUtils.parseInt(day));
        return yyyy_MM_dd_sf().format(cal.getTime());
    }

    public static String getLocalTime(String time,String dateFmt) {
        String timeStr = time;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new SimpleDateFormat(dateFmt).parse(time));
            // Calendar.MONTH is zero-based, hence the +1; neither field is zero-padded, so month
            // index 2 and day 5 give "3月5日". On failure, the stack trace is printed and the input
            // is returned.
            timeStr = ( cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DATE) + "日";
            
        }
        catch (Exception e){
            e.printStackTrace();
        }


        return timeStr;
    }
    
}
