package com.synerix.android.lib.log;

/**
 * Records a line in LogHelper, the app's own log, at info level (nothing while it is off).
 */
public final class LogRecorder {

    private LogRecorder() {
    }

    public static void record(Object tag, String message) {
        LogHelper.info(tag, message);
    }
}
