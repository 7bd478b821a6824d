package logging;

import android.util.Log;

import app.util.CommonUtils;
import kotlin.jvm.functions.Function0;

/**
 * The log switches and lazy log calls of this part; they work as app.util.CommonUtils does.
 */
public final class Logger {

    private Logger() {
    }

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean debugEnabled = CommonUtils.debugEnabled;

    /** Writes the message of [message] under [tag] when that level is on. */
    public static void e(String tag, Function0<?> message) {
        CommonUtils.log(Log.ERROR, tag, message);
    }

    /** The same with the stack trace of [throwable]. */
    public static void e(String tag, Function0<?> message, Throwable throwable) {
        CommonUtils.logError(tag, message, throwable);
    }

    /** Writes the message of [message] under [tag] when that level is on. */
    public static void error(String tag, Function0<?> message) {
        CommonUtils.log(Log.ERROR, tag, message);
    }

    /** The same with the stack trace of [throwable]. */
    public static void error(String tag, Function0<?> message, Throwable throwable) {
        CommonUtils.logError(tag, message, throwable);
    }

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean fileLogEnabled = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean isFileLogEnabled = CommonUtils.debugEnabled;

    /** True when messages of Android log priority [level] are written. */
    public static boolean isLevelEnabled(int level) {
        return CommonUtils.isLevelEnabled(level);
    }

    /** True when messages of Android log priority [level] are written. */
    public static boolean isLoggable(int level) {
        return CommonUtils.isLevelEnabled(level);
    }

    /** Writes the message of [message] under [tag] when that level is on. */
    public static void log(String tag, Function0<?> message) {
        CommonUtils.log(Log.INFO, tag, message);
    }

    /** The same with the stack trace of [throwable]. */
    public static void log(String tag, Function0<?> message, Throwable throwable) {
        CommonUtils.logError(tag, message, throwable);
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
    public static boolean logToFile = CommonUtils.debugEnabled;

    /** Whether a message that is written also goes to LogHelper, the app's own log. */
    public static boolean writeLogEnabled = CommonUtils.debugEnabled;

    /** Writes a formatted debug line ([format] with String.format's %s places filled from [args]). */
    public static void debug(String format, Object... args) {
        CommonUtils.log(Log.DEBUG, "Logger", () -> String.format(format, args));
    }

    /** The shared logger, for code that logs through an instance. */
    public static final Logger shared = new Logger();

    /** Writes [args] (joined by spaces) at [priority] under [tag]. */
    public void log(int priority, String tag, Object[] args) {
        if (CommonUtils.isLevelEnabled(priority)) {
            StringBuilder sb = new StringBuilder();
            for (Object a : args) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(a);
            }
            Log.println(priority, tag, sb.toString());
        }
    }
}
