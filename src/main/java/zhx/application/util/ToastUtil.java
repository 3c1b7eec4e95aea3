package zhx.application.util;

import android.content.Context;
import android.widget.Toast;

import zhx.application.global.MyApplication;

public class ToastUtil {
    public static void showShort(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(String message) {
        showShort(MyApplication.getInstance(), message);
    }

    public static void showLong(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
