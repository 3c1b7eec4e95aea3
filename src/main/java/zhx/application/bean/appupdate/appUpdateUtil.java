/*
 * Writes and reads one boolean under the key PRIVACY, in the SharedPreferences file of the same
 * name, reached through MyApplication.getInstance().
 */
package zhx.application.bean.appupdate;

import android.content.Context;
import android.content.SharedPreferences;

import zhx.application.global.MyApplication;

/**
 * @Description: app更新相关信息
 */
public class appUpdateUtil {
    //***************************隐私协议相关*********************************//

    public static void setFirstPrivacyPolicyStart(boolean isFirst) {
        SharedPreferences settings = MyApplication.getInstance().getSharedPreferences("PRIVACY", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        mEditor.putBoolean("PRIVACY", true);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        mEditor.apply();
    }

    public static boolean isFirstPrivacyPolicyStart() {
        SharedPreferences settings = MyApplication.getInstance().getSharedPreferences("PRIVACY", Context.MODE_PRIVATE);
        // Returns false until the key has been written once.
        return settings.getBoolean("PRIVACY", false);
    }

}
