package zhx.application.util;

/**
 * 取 Map（Gson 解析出的）中的值
 */
public class MapUtils {

    /**
     * 值转字符串，null 为 ""；Gson 把整数解析成 Double，整数去掉 ".0"
     */
    public static String getObject(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double) {
            double d = (Double) value;
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(value);
    }

    /**
     * 同 getObject，空值为 "0"
     */
    public static String getObjectToZero(Object value) {
        String s = getObject(value);
        return TextUtils.isEmpty(s) ? "0" : s;
    }
}
