package zhx.application.util;

import android.content.Context;

/**
 * 权限检查
 */
public class PermissionsChecker {

    public PermissionsChecker(Context context) {
    }
}
