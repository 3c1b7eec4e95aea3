/*
 * Stand-in for com.apkfuns.logutils:library (LogUtils), which no registry here serves: only the
 * configuration calls the SDK makes; the log calls go to android.util.Log under the tag prefix.
 */
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    private static final LogConfig config = new LogConfig();

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return config;
    }

    public static void d(Object message) {
        if (config.allowLog) {
            Log.d(config.tagPrefix, String.valueOf(message));
        }
    }

    public static final class LogConfig {
        boolean allowLog = true;
        String tagPrefix = "LogUtils";

        public LogConfig configAllowLog(boolean allowLog) {
            this.allowLog = allowLog;
            return this;
        }

        public LogConfig configTagPrefix(String tagPrefix) {
            this.tagPrefix = tagPrefix;
            return this;
        }
    }
}
