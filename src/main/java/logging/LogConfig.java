package logging;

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
    public static boolean debugEnabled = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean extraLogEnabled = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean fileLogEnabled = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean fileLogging = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper (the app's own log). */
    public static boolean recordEnabled = CommonUtils.debugEnabled;

    /** True when messages of Android log priority [level] are written. */
    public static boolean isEnabled(int level) {
        return CommonUtils.isLevelEnabled(level);
    }

    /** True when messages of Android log priority [level] are written. */
    public static boolean isLevelEnabled(int level) {
        return CommonUtils.isLevelEnabled(level);
    }

    /** True when messages of Android log priority [level] are written. */
    public static boolean isLoggable(int level) {
        return CommonUtils.isLevelEnabled(level);
    }

    /** Writes the message of [message] under [tag] when that level is on. */
    public static void logError(String tag, Function0<?> message) {
        CommonUtils.log(Log.ERROR, tag, message);
    }

    /** The same with the stack trace of [throwable]. */
    public static void logError(String tag, Function0<?> message, Throwable throwable) {
        CommonUtils.logError(tag, message, throwable);
    }

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean logHelperEnabled = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean logToFile = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean loggingEnabled = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean persistLogs = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean recordLogs = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean writeToFile = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean writeToLibLog = CommonUtils.debugEnabled;
}
