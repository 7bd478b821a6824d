package com.synerix.android.lib.log;

/**
 * Prints a line to LogHelper, the app's own log, at info level (nothing while it is off).
 */
public final class LogPrinter {

    private LogPrinter() {
    }

    public static void log(Object tag, String message) {
        LogHelper.info(tag, message);
    }
}
