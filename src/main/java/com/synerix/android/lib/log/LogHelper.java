/*
 * Central logging front. The public entry points check the volatile enabled switch and then call
 * print with a level from 0 (verbose) to 4 (error). print validates the fixed mode and turns the
 * tag into a string with tagOf. It then writes through android.util.Log in OLD mode or
 * PrettyLogger in PRETTY mode. Many alias methods forward to info, verbose, debug or warn and so
 * share the same switch. In OLD mode with LogConfig.debugEnabled, the message is also posted as a
 * LogTask to the handler of the lazily created ioScheduler thread.
 */
package com.synerix.android.lib.log;

import android.os.Handler;
import android.util.Log;

import prettylog.PrettyLogger;
import tasks.LogTask;

import java.util.Arrays;

public abstract class LogHelper {

    /**
     * Starts false, so nothing is logged until it is set. writeToFile, debugFlag and
     * LogConfig.debugEnabled copy its value once when initialized and do not follow later changes.
     */
    public static volatile boolean enabled;

    /**
     * With mode fixed at PRETTY, print writes through PrettyLogger and skips the LogTask hand-off.
     */
    public static final LogMode mode = LogMode.PRETTY;

    public static void debug(String str, String message) {
        if (enabled) {
            print(1, str, message);
        }
    }

    /**
     * Strings are returned as they are, a Class gives its simple name, and any other object gives
     * the simple name of its class. For example, tagOf(new ArrayList()) returns "ArrayList", and
     * null returns "Vidma".
     */
    public static String tagOf(Object tag) {
        if (tag instanceof String) {
            return String.valueOf(tag);
        }

        if (tag instanceof Class) {
            return ((Class) tag).getSimpleName();
        }

        if (tag != null) {
            return tagOf(tag.getClass());
        }

        return "Vidma";
    }

    public static void info(Object str, String message) {
        if (enabled) {
            print(2, str, message);
        }
    }

    public static void print(int i, Object tag, String message) {
        // logMode is a local holding OLD. The early return happens only when mode is neither OLD
        // nor PRETTY.
        LogMode logMode = LogMode.OLD;
        if (mode != logMode) {
            LogMode logMode2 = LogMode.PRETTY;
            if (logMode2 != mode) {
                Log.e("LOG", "no such mode. mode: " + mode);
                return;
            }
        }
        String tagOf = tagOf(tag);
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        String s = String.valueOf(message);
        // In debug builds the message is also handed to the delay thread.
        if (logMode == mode && LogConfig.debugEnabled) {
            LogTask task = new LogTask(tagOf, s, 17);
            // Reading the lazy value creates the thread on first use, and the value is cast to
            // DelayThread to reach its handler.
            Handler handler = ((DelayThread) LogSchedulers.ioScheduler.getValue()).handler;
            if (handler != null) {
                handler.postDelayed(task, 0);
            }
        }
        // PrettyLogger receives the level plus 2, which gives the same numbers as Log.VERBOSE
        // through Log.ERROR. For example, level 0 becomes 2 and level 4 becomes 6.
        if (i == 0) {
            if (logMode == mode) {
                Log.v(tagOf, s);
            } else {
                PrettyLogger.forTag(tagOf).log(2, s);
            }
        } else if (i == 1) {
            if (logMode == mode) {
                Log.d(tagOf, s);
            } else {
                PrettyLogger logger = PrettyLogger.forTag(tagOf);
                Object value = s;
                Class<?> cls = value.getClass();
                if (cls.isArray()) {
                    boolean z = value instanceof boolean[];
                    if (z) {
                        s = Arrays.toString((boolean[]) value);
                    } else if (value instanceof byte[]) {
                        s = Arrays.toString((byte[]) value);
                    } else if (value instanceof char[]) {
                        s = Arrays.toString((char[]) value);
                    } else if (value instanceof short[]) {
                        s = Arrays.toString((short[]) value);
                    } else if (value instanceof int[]) {
                        s = Arrays.toString((int[]) value);
                    } else if (value instanceof long[]) {
                        s = Arrays.toString((long[]) value);
                    } else if (value instanceof float[]) {
                        s = Arrays.toString((float[]) value);
                    } else if (value instanceof double[]) {
                        s = Arrays.toString((double[]) value);
                    } else if (value instanceof Object[]) {
                        s = Arrays.deepToString((Object[]) value);
                    } else {
                        s = "Couldn't find a correct type for the object";
                    }
                } else {
                    s = value.toString();
                }
                logger.log(3, s);
            }
        } else if (i == 2) {
            if (logMode == mode) {
                Log.i(tagOf, s);
            } else {
                PrettyLogger.forTag(tagOf).log(4, s);
            }
        } else if (i == 3) {
            if (logMode == mode) {
                Log.w(tagOf, s);
            } else {
                PrettyLogger.forTag(tagOf).log(5, s);
            }
        } else if (i != 4) {
            Log.e("LOG", "no such logLevel. logLevel: " + i);
        } else if (logMode == mode) {
            Log.e(tagOf, s);
        } else {
            PrettyLogger.forTag(tagOf).log(6, s);
        }
    }

    public static void verbose(Object obj, String message) {
        if (enabled) {
            print(0, obj, message);
        }
    }

    public static void warn(String str, String message) {
        if (enabled) {
            print(3, str, message);
        }
    }

    // ---- the names the rest of the program calls LogHelper by ----

    /** Whether a message logged through android.util.Log is also written here (see write). */
    public static volatile boolean writeToFile = enabled;

    /** The same switch under the name some views read. */
    public static volatile boolean debugFlag = enabled;

    /** Lowest Android log priority (Log.VERBOSE .. Log.ASSERT) that isLoggable lets through. */
    public static volatile int minLevel = Log.INFO;

    /** True when messages of Android log priority level are written. */
    public static boolean isLoggable(int level) {
        // Checks only minLevel, not enabled. For example, with minLevel Log.INFO (4), Log.DEBUG
        // (3) is rejected and Log.WARN (5) passes.
        return level >= minLevel;
    }

    public static void print(Object tag, String message) {
        // This two-argument print is an info-level alias and takes no level, unlike print(int,
        // Object, String).
        info(tag, message);
    }

    public static void log(Object tag, String message) {
        info(tag, message);
    }

    public static void write(Object tag, String message) {
        // Forwards to info like the other aliases; writeToFile is not read here.
        info(tag, message);
    }

    public static void writeLog(Object tag, String message) {
        info(tag, message);
    }

    public static void writeInfo(Object tag, String message) {
        info(tag, message);
    }

    public static void logToFile(Object tag, String message) {
        info(tag, message);
    }

    public static void record(Object tag, String message) {
        info(tag, message);
    }

    public static void append(Object tag, String message) {
        info(tag, message);
    }

    public static void logInfo(Object tag, String message) {
        info(tag, message);
    }

    public static void i(Object tag, String message) {
        info(tag, message);
    }

    public static void v(Object tag, String message) {
        verbose(tag, message);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void printDebugLog(String tag, String message) {
        debug(tag, message);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    public static void e(Object tag, String message) {
        // Error level 4 is reached through e and logError, both behind the same enabled check.
        if (enabled) {
            print(4, tag, message);
        }
    }

    /** message is the text, or a kotlin Function0 that makes it (only made when enabled). */
    public static void logError(Object tag, Object message) {
        if (enabled) {
            // The Function0 is invoked only after the enabled check, so disabled logging skips
            // building the text. Any other value, including null, goes through String.valueOf,
            // which turns null into "null".
            Object text = message instanceof kotlin.jvm.functions.Function0
                    ? ((kotlin.jvm.functions.Function0<?>) message).invoke() : message;
            print(4, tag, String.valueOf(text));
        }
    }
}
