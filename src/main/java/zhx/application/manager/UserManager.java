package zhx.application.manager;

import android.text.TextUtils;

import zhx.application.util.SharedPrefUtils;

/**
 * 登录用户信息（登录后存在 AccessToken、username、user_key）
 */
public class UserManager {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharedPrefUtils.getString("AccessToken", null))
                && !TextUtils.isEmpty(SharedPrefUtils.getString("username", null));
    }

    public static String getUserKey() {
        return SharedPrefUtils.getString("user_key", "");
    }
}
