package zhx.application.util;

import android.content.Context;

/**
 * 首次启动标记
 */
public class SharedPrefUtil {
    private static final String KEY_NOT_FIRST = "isNotFirst";

    public static void setNotFirst(Context context, boolean notFirst) {
        SharedPrefUtils.putBoolean(context, KEY_NOT_FIRST, notFirst);
    }

    public static boolean isNotFirst(Context context) {
        return SharedPrefUtils.getBoolean(context, KEY_NOT_FIRST, false);
    }
}
