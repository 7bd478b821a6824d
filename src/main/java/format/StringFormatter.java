package format;

import android.util.Log;

import app.kit.Text;

/**
 * Texts built from parts (this package's callers' names): data classes' toString finished on
 * their builder, keys and paths joined from parts, log lines written under a tag and returned,
 * and hashCode steps. The workings are in app.kit.Text.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    // ---- joined texts -------------------------------------------------------------------------

    /** [prefix] followed by [value]. */
    public static String concat(String prefix, Object value) {
        return Text.join(prefix, value);
    }

    /** [prefix] followed by [value], e.g. "illegal viewType: 3". */
    public static String formatWithInt(String prefix, Object value) {
        return Text.join(prefix, value);
    }

    /** [path] with [prefix] in front, e.g. "assets:/" + path. */
    public static String prefixed(String prefix, Object path) {
        return Text.join(prefix, path);
    }

    /** A builder started with [value] and [separator] (a key's first part). */
    public static StringBuilder builderOf(Object value, String separator) {
        return Text.builder(value, separator);
    }

    /** [a], [separator] and [b] appended to [builder], and the whole text returned. */
    public static String appendThree(StringBuilder builder, Object a, String separator, Object b) {
        Text.append(builder, a, separator, b);
        return builder.toString();
    }

    // ---- a toString finished on its builder: the last value, the closing text, the whole -----

    public static String appendTail(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendTwo(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String finishWithInt(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String finishWithString(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    // ---- log lines: prefix + value written under the tag, and returned -----------------------

    /** Debug level. */
    public static String formatLogMessage(String prefix, Object value, String tag) {
        return Text.log(Log.DEBUG, prefix, value, tag);
    }

    /** Info level. */
    public static String appendInt(String prefix, Object value, String tag) {
        return Text.log(Log.INFO, prefix, value, tag);
    }

    /** Info level. */
    public static String formatInt(String prefix, Object value, String tag) {
        return Text.log(Log.INFO, prefix, value, tag);
    }

    /** Info level. */
    public static String formatWithPosition(String prefix, Object value, String tag) {
        return Text.log(Log.INFO, prefix, value, tag);
    }

    // ---- hashCode -----------------------------------------------------------------------------

    /** One hashCode step: (result + hash of the long) * factor. */
    public static int combineHash(long value, int result, int factor) {
        return Text.hashStep(value, result, factor);
    }

    /** One hashCode step: (result + hash of the long) * factor. */
    public static int hashLong(long value, int result, int factor) {
        return Text.hashStep(value, result, factor);
    }
}
