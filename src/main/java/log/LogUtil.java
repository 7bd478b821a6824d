package log;

import android.util.Log;

import app.util.CommonUtils;
import kotlin.jvm.functions.Function0;

/**
 * The log switches and lazy log calls of this part; they work as app.util.CommonUtils does.
 */
public final class LogUtil {

    private LogUtil() {
    }

    /** Writes the message of [message] under [tag] when that level is on. */
    public static void logE(String tag, Function0<?> message) {
        CommonUtils.log(Log.ERROR, tag, message);
    }

    /** The same with the stack trace of [throwable]. */
    public static void logE(String tag, Function0<?> message, Throwable throwable) {
        CommonUtils.logError(tag, message, throwable);
    }
}
