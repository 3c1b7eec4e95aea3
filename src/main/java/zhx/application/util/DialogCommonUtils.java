package zhx.application.util;

import android.app.Activity;
import android.app.AlertDialog;

import zhx.application.bean.PushBean;

/**
 * 推送消息弹框
 */
public class DialogCommonUtils {
    public static void showPushDialog(Activity activity, PushBean bean) {
        if (activity == null || activity.isFinishing() || bean == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(bean.getTitle())
                .setMessage(bean.getContent())
                .setPositiveButton("确定", null)
                .show();
    }
}
