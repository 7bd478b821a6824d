package com.synerix.android.lib.log;

/**
 * The log switches and the info call under the name some screens use: isLoggable says whether
 * messages of an Android log priority are written (as LogHelper.isLoggable decides), and
 * writeToFile / fileLogEnabled whether they also go to LogHelper, the app's own log.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static volatile boolean writeToFile = LogHelper.enabled;

    public static volatile boolean fileLogEnabled = LogHelper.enabled;

    public static boolean isLoggable(int level) {
        return LogHelper.isLoggable(level);
    }

    public static void info(Object tag, String message) {
        LogHelper.info(tag, message);
    }
}
