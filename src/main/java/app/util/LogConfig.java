package app.util;

import android.util.Log;

import app.util.CommonUtils;
import kotlin.jvm.functions.Function0;

/**
 * The log switches and lazy log calls of this part; they work as app.util.CommonUtils does.
 */
public final class LogConfig {

    private LogConfig() {
    }

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean extraLogging = CommonUtils.debugEnabled;

    /** True when messages of Android log priority [level] are written. */
    public static boolean isLoggable(int level) {
        return CommonUtils.isLevelEnabled(level);
    }
}
