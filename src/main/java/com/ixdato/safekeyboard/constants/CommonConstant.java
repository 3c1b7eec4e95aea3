/*
 * Sends error and warning reports either to a thrown RuntimeException or to a warning log, chosen
 * by one IxdaToConfig flag per severity; error and warn just forward to the fatal and warning
 * paths.
 */
package com.ixdato.safekeyboard.constants;

import com.ixdato.safekeyboard.IxdaToConfig;
import com.ixdato.safekeyboard.test.ILove;

public class CommonConstant {
    public static int defaultIndex = 1;

    public static void reportFatal(String msg) {
        reportFatal(null, msg);
    }

    /**
     * 开关 {@link IxdaToConfig#ENABLE_ERROR_THROW} 打开时抛出异常,否则仅记录警告日志
     */
    public static void reportFatal(Exception e, String msg) {
        // With the flag on, nothing is logged; the exception carries e as its cause when one is
        // given.
        if (IxdaToConfig.ENABLE_ERROR_THROW) {
            if (null != e) {
                throw new RuntimeException(msg, e);
            } else {
                throw new RuntimeException(msg);
            }
        }
        // Only reached with the flag off; both severities share one log tag, so this prefix tells
        // them apart.
        msg = "[致命错误]" + msg;
        ILove.logWarn("ixdato_WARING", msg);
    }

    public static void reportWarning(String msg) {
        reportWarning(null, msg);
    }

    /**
     * 开关 {@link IxdaToConfig#ALLOW_ANY_ERROR} 打开时抛出异常,否则仅记录警告日志
     */
    public static void reportWarning(Exception e, String msg) {
        if (IxdaToConfig.ALLOW_ANY_ERROR) {
            if (null != e) {
                throw new RuntimeException(msg, e);
            } else {
                throw new RuntimeException(msg);
            }
        }
        msg = "[警告信息]" + msg;
        ILove.logWarn("ixdato_WARING", msg);
    }

    public static void error(String msg) {
        reportFatal(msg);
    }

    public static void error(Exception e, String msg) {
        reportFatal(e, msg);
    }

    public static void warn(String msg) {
        reportWarning(msg);
    }

    public static void warn(Exception e, String msg) {
        reportWarning(e, msg);
    }

}
