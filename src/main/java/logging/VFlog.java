package logging;

import android.util.Log;

import app.util.CommonUtils;
import kotlin.jvm.functions.Function0;

/**
 * The log switches and lazy log calls of the media file handling; they work as
 * app.util.CommonUtils does.
 */
public final class VFlog {

    private VFlog() {
    }

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean debugEnabled = CommonUtils.debugEnabled;

    /** True when messages of Android log priority [level] are written. */
    public static boolean willLog(int level) {
        return CommonUtils.isLevelEnabled(level);
    }

    /** Writes the message of [message] under [tag] as an error, when that level is on. */
    public static void logError(String tag, Function0<?> message) {
        CommonUtils.log(Log.ERROR, tag, message);
    }

    /** The same with the stack trace of [throwable]. */
    public static void logErrorWithThrowable(String tag, Function0<?> message, Throwable throwable) {
        CommonUtils.logError(tag, message, throwable);
    }
}
