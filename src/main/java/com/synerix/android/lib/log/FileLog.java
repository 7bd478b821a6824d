package com.synerix.android.lib.log;

/**
 * Writes a line to LogHelper, the app's own log, at info level (nothing while it is off).
 */
public final class FileLog {

    private FileLog() {
    }

    public static void write(Object tag, String message) {
        LogHelper.info(tag, message);
    }
}
