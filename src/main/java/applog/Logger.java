package applog;

import android.util.Log;

import app.util.CommonUtils;
import kotlin.jvm.functions.Function0;

/**
 * The log switches and lazy log calls of this part; they work as app.util.CommonUtils does.
 */
public final class Logger {

    private Logger() {
    }

    /** Writes the message of [message] under [tag] when that level is on. */
    public static void e(String tag, Function0<?> message) {
        CommonUtils.log(Log.ERROR, tag, message);
    }

    /** The same with the stack trace of [throwable]. */
    public static void e(String tag, Function0<?> message, Throwable throwable) {
        CommonUtils.logError(tag, message, throwable);
    }

    /** True when messages of Android log priority [level] are written. */
    public static boolean isLoggable(int level) {
        return CommonUtils.isLevelEnabled(level);
    }

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean writeToFile = CommonUtils.debugEnabled;
}
