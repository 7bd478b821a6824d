package com.synerix.android.lib.log;

/**
 * Writes a line to LogHelper, the app's own log, at the level its name says; like LogHelper,
 * nothing is written while LogHelper.enabled is off.
 */
public final class FileLogger {

    private FileLogger() {
    }

    public static void verbose(String tag, String message) {
        LogHelper.verbose(tag, message);
    }

    public static void debug(String tag, String message) {
        LogHelper.debug(tag, message);
    }

    public static void d(String tag, String message) {
        LogHelper.debug(tag, message);
    }

    public static void info(String tag, String message) {
        LogHelper.info(tag, message);
    }

    public static void log(String tag, String message) {
        LogHelper.info(tag, message);
    }

    public static void write(String tag, String message) {
        LogHelper.info(tag, message);
    }

    public static void warn(String tag, String message) {
        LogHelper.warn(tag, message);
    }

    public static void w(String tag, String message) {
        LogHelper.warn(tag, message);
    }
}
