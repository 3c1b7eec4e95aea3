package zhx.application.util;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class TextUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    public static int parseInt(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean hasDigit(String str) {
        return str != null && str.matches(".*\\d.*");
    }

    /**
     * 价格显示：去掉多余的小数0，空值显示0
     */
    public static String priceToString(String price) {
        if (isEmpty(price)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(price.trim()).stripTrailingZeros();
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String priceToString(double price) {
        return priceToString(BigDecimal.valueOf(price).toPlainString());
    }
}
