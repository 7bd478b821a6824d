package com.synerix.android.lib.log;

/**
 * Collects a line into LogHelper, the app's own log, at info level (nothing while it is off).
 */
public final class LogCollector {

    private LogCollector() {
    }

    public static void append(Object tag, String message) {
        LogHelper.info(tag, message);
    }
}
