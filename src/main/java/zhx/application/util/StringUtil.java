/*
 * Static helpers that turn possibly null values into display strings, pick the first non-empty
 * string, cut the last character from a place name, test a prefix case-insensitively and mask
 * identity document numbers. They share no state and can be called in any order.
 */
package zhx.application.util;

import android.text.TextUtils;

/**
 * 有关 String 操作的集合.
 *
 */
public class StringUtil {


    /**
     * 从传递进来的字符串参数中，拿出第一个不为空的字符串
     *
     * @param range 需要筛选的参数范围
     * @return 第一个非空字符串
     */
    public static String getValuable(final String... range) {
        // A null array, as opposed to an array holding nulls, also yields the empty string.
        if (range == null) {
            return "";
        }
        for (String str : range) {
            // Skips null and empty entries, e.g. getValuable(null, "", "a", "b") returns "a", and
            // input with no usable entry falls through to "".
            if (str != null && str.length() > 0) {
                return str;
            }
        }
        return "";
    }

    /**
     * 将一个对象转化为String
     *
     * @param obj 一个不确定类型的对象
     * @return String
     */
    public static String getString(Object obj) {
        if (obj == null) {
            return "";
        } else {
            if (obj instanceof String) {
                return (String) obj;
            }
            // Any other object is converted by String.valueOf, e.g. Integer 5 becomes "5".
            return String.valueOf(obj);
        }
    }

    /**
     * 提取位置信息，即从市和区(县)提取位置信息
     *
     * @param city     市名 - 例："xx市",
     * @param district 区(县)名 - 例："xx区"
     * @return 区(县)名含"县"时返回去掉最后一个字的区(县)名，否则返回去掉最后一个字的市名
     */
    public static String extractLocation(final String city, final String district) {
        // Both arguments must be non-null and the chosen one non-empty, or the call throws. For
        // example, ("AB市", "CD县") gives "CD" and ("AB市", "CD区") gives "AB".
        if (district.contains("县")) {
            return district.substring(0, district.length() - 1);
        }
        return city.substring(0, city.length() - 1);
    }

    /**
     * 判断字符串 str 是否以 start 开头，忽略大小写
     */
    public static boolean startsWithIgnoreCase(String start, String str) {
        int length_start = start.length();
        // The prefix comes first in the argument order and must be non-null. A start longer than a
        // non-empty str cannot be its prefix.
        if (!TextUtils.isEmpty(str) && length_start > str.length()) {
            return false;
        } else {
            // An empty or null str always gives false, even for an empty start. Otherwise the
            // first start.length() characters are compared, e.g. ("ab", "ABc") is true.
            return !(TextUtils.isEmpty(str) || !start.equalsIgnoreCase(str.substring(0, length_start)));

        }
    }

    /**
     * 获得证件号码脱敏显示
     *
     * @param code 证件类型
     * @param idNo 证件号码
     */
    public static String getIdNumberStr(String code, String idNo) {
        try {
            // These three types keep the first six and the last six of the first eighteen
            // characters, e.g. "123456789012345678" becomes "123456******345678". Any characters
            // after the eighteenth are dropped.
            if (TextUtils.equals(code, "sfz") || TextUtils.equals(code, "RPTW") || TextUtils.equals(code, "RPHK")) {
                return idNo.substring(0, 6) + "******" + idNo.substring(12, 18);
            }
            if (TextUtils.equals(code, "yj")){
                // Keeps the same six-character head, but keeps everything from index 12 on, so
                // longer numbers keep their full tail.
                return idNo.substring(0,6)+"******"+idNo.substring(12);
            }
            // Other types show three leading and two trailing characters, e.g. "AB12345678"
            // becomes "AB1****78".
            return idNo.substring(0, 3) + "****" + idNo.substring(idNo.length() - 2);
        } catch (Exception ex) {
            // Input too short for the chosen pattern throws and lands here, so "12345" with type
            // sfz becomes "*****". A null number also ends up here and comes back as null.
            return idNo == null ? null : idNo.replaceAll(".", "*");
        }
    }

    /**
     * 处理null字符串
     */
    public static String dealNullStr(String str) {
        return str == null ? "" : str;
    }
}
