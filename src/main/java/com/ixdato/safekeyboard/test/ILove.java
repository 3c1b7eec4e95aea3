/*
 * Writes log lines only when IxdaToConfig.DEBUG is true, prefixing each tag with "[ixdato_debug]"
 * and adding "[DEBUG]" for debug output. When logging is off, each method returns -1 instead of
 * Log's result.
 */
package com.ixdato.safekeyboard.test;

import android.util.Log;

import com.ixdato.safekeyboard.IxdaToConfig;

public class ILove {
    public static int logDebugWarn(String tag, String text) {
        if (IxdaToConfig.DEBUG) {
            return Log.w("[DEBUG][ixdato_debug]" + tag, text);
        } else {
            return -1;
        }
    }

    public static int logWarn(String tag, String text) {
        if (IxdaToConfig.DEBUG) {
            return Log.w("[ixdato_debug]" + tag, text);
        } else {
            return -1;
        }
    }

    /**
     * debug, warn and error delegate to logDebugWarn, logWarn and logError, and debug output is
     * written at warn level.
     */
    public static int debug(String tag, String text) {
        return logDebugWarn(tag, text);
    }

    public static int warn(String tag, String text) {
        return logWarn(tag, text);
    }

    public static int error(String tag, String text) {
        return logError(tag, text);
    }

    public static int logError(String tag, String text) {
        if (IxdaToConfig.DEBUG) {
            return Log.e("[ixdato_debug]" + tag, text);
        } else {
            return -1;
        }
    }
}
