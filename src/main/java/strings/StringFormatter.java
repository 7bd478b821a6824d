package strings;

import android.util.Log;

import app.kit.Text;

/**
 * Texts built from parts (this package's callers' names): data classes' toString finished on
 * their builder, messages joined from a prefix and values, and log lines written under a tag and
 * returned. The workings are in app.kit.Text.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    // ---- joined texts -------------------------------------------------------------------------

    /** [prefix] followed by [value], e.g. "illegal viewType: 3". */
    public static String concat(String prefix, Object value) {
        return Text.join(prefix, value);
    }

    /** The four parts joined (a message naming two sizes). */
    public static String concat(String a, Object b, String c, Object d) {
        return Text.join(a, b, c, d);
    }

    /** [prefix], [value] and [suffix] joined. */
    public static String concatWithSuffix(String prefix, Object value, String suffix) {
        return Text.join(prefix, value, suffix);
    }

    /** [prefix] followed by [value]. */
    public static String formatMessage(String prefix, Object value) {
        return Text.join(prefix, value);
    }

    // ---- builders -----------------------------------------------------------------------------

    /** A builder started with [value] and [separator] (a key's first part). */
    public static StringBuilder builderOf(Object value, String separator) {
        return Text.builder(value, separator);
    }

    /** Appends a field's value, the next field's name, its value and the next name. */
    public static void appendFields(StringBuilder builder, Object a, String b, Object c, String d) {
        Text.append(builder, a, b, c, d);
    }

    // ---- a toString finished on its builder: the last value, the closing text, the whole -----

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String concatInt(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String concatString(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String formatInt(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String formatLong(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    // ---- log lines: prefix + value written under the tag, and returned -----------------------

    /** Debug level. */
    public static String concatAndLog(String prefix, Object value, String tag) {
        return Text.log(Log.DEBUG, prefix, value, tag);
    }

    /** Debug level. */
    public static String concatWithTag(String prefix, Object value, String tag) {
        return Text.log(Log.DEBUG, prefix, value, tag);
    }

    /** Debug level. */
    public static String logDebug(String prefix, Object value, String tag) {
        return Text.log(Log.DEBUG, prefix, value, tag);
    }

    /** Info level. */
    public static String formatAndLogInfo(String prefix, Object value, String tag) {
        return Text.log(Log.INFO, prefix, value, tag);
    }

    /** Info level. */
    public static String formatLog(String prefix, Object value, String tag) {
        return Text.log(Log.INFO, prefix, value, tag);
    }

    /** Info level. */
    public static String logInfo(String prefix, Object value, String tag) {
        return Text.log(Log.INFO, prefix, value, tag);
    }
}
