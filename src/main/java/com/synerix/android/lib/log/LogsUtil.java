package com.synerix.android.lib.log;

/**
 * Writes an info line to LogHelper, the app's own log (nothing while it is off).
 */
public final class LogsUtil {

    private LogsUtil() {
    }

    public static void logI(Object tag, String message) {
        LogHelper.info(tag, message);
    }
}
