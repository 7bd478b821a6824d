package text;

import android.util.Log;

import app.kit.Text;

/**
 * Texts built from parts (this package's callers' names): data classes' toString finished on
 * their builder, messages joined from a prefix, values and suffixes, log lines written under a
 * tag and returned, and one hashCode step. The workings are in app.kit.Text.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    // ---- joined texts -------------------------------------------------------------------------

    /** [prefix] followed by [value], e.g. "ThreadHelp #3". */
    public static String append(String prefix, Object value) {
        return Text.join(prefix, value);
    }

    /** [prefix] followed by [value]. */
    public static String concat(String prefix, Object value) {
        return Text.join(prefix, value);
    }

    /** The three parts joined: prefix, value, suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return Text.join(prefix, value, suffix);
    }

    /** [prefix] followed by [value]. */
    public static String format(String prefix, Object value) {
        return Text.join(prefix, value);
    }

    /** The five parts joined, e.g. "Insert 3 clip(s) at index [2]". */
    public static String format(String a, Object b, String c, Object d, String e) {
        return Text.join(a, b, c, d, e);
    }

    /** [prefix] followed by the error code. */
    public static String formatError(String prefix, Object code) {
        return Text.join(prefix, code);
    }

    /** A label with its value, e.g. "STATE_UNKNOWN(7)". */
    public static String formatLabel(String prefix, Object value, String suffix) {
        return Text.join(prefix, value, suffix);
    }

    /** A number wrapped in its label, e.g. "COMPILE_ERROR(3)". */
    public static String wrapNumber(String prefix, Object value, String suffix) {
        return Text.join(prefix, value, suffix);
    }

    /** Two numbers with their labels joined. */
    public static String wrapNumbers(String a, Object b, String c, Object d, String e) {
        return Text.join(a, b, c, d, e);
    }

    /** [prefix], the number and [suffix] joined. */
    public static String joinInt(String prefix, Object value, String suffix) {
        return Text.join(prefix, value, suffix);
    }

    /** Two numbers with the texts around them joined. */
    public static String joinTwoInts(String a, Object b, String c, Object d, String e) {
        return Text.join(a, b, c, d, e);
    }

    /** The five parts joined (an out-of-bounds message). */
    public static String buildMessage(String a, Object b, String c, Object d, String e) {
        return Text.join(a, b, c, d, e);
    }

    /** The value as text. */
    public static String formatValue(Object value) {
        return String.valueOf(value);
    }

    // ---- builders -----------------------------------------------------------------------------

    /** A builder started with [value] and [separator] (a key's first part). */
    public static StringBuilder builderOf(Object value, String separator) {
        return Text.builder(value, separator);
    }

    /** A builder started with [value] and [separator]. */
    public static StringBuilder concatWith(Object value, String separator) {
        return Text.builder(value, separator);
    }

    /** A builder holding [prefix], the number and [suffix], for more to be appended. */
    public static StringBuilder startWithInt(String prefix, Object value, String suffix) {
        return Text.builder(prefix, value, suffix);
    }

    /** Appends a field's value, the next field's name, its value and the next name. */
    public static void append(StringBuilder builder, Object a, String b, Object c, String d) {
        Text.append(builder, a, b, c, d);
    }

    /** Appends a field's value, the next field's name, its value and the next name. */
    public static void appendValues(StringBuilder builder, Object a, String b, Object c, String d) {
        Text.append(builder, a, b, c, d);
    }

    // ---- a toString finished on its builder: the last value, the closing text, the whole -----

    public static String append(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendAndClose(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendIntAndBuild(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendIntAndClose(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendLast(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendLongAndClose(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendTail(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    // ---- log lines: prefix + value written under the tag, and returned -----------------------

    /** Debug level. */
    public static String buildLogMessage(String prefix, Object value, String tag) {
        return Text.log(Log.DEBUG, prefix, value, tag);
    }

    /** Debug level. */
    public static String concatAndLog(String prefix, Object value, String tag) {
        return Text.log(Log.DEBUG, prefix, value, tag);
    }

    /** Debug level. */
    public static String logDebug(String prefix, Object value, String tag) {
        return Text.log(Log.DEBUG, prefix, value, tag);
    }

    /** Info level. */
    public static String format(String prefix, Object value, String tag) {
        return Text.log(Log.INFO, prefix, value, tag);
    }

    /** Info level. */
    public static String formatWithCode(String prefix, Object code, String tag) {
        return Text.log(Log.INFO, prefix, code, tag);
    }

    // ---- hashCode -----------------------------------------------------------------------------

    /** One hashCode step: (result + hash of the long) * factor. */
    public static int mixHash(long value, int result, int factor) {
        return Text.hashStep(value, result, factor);
    }
}
