package helper;

import app.kit.Text;

/**
 * Data classes' toString and hashCode steps (this package's callers' names); the workings are in
 * app.kit.Text.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** A toString finished on its builder: the last value and the closing text appended. */
    public static String appendIntAndSuffix(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    /** A toString finished on its builder: the last value and the closing text appended. */
    public static String appendLongAndSuffix(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    /** One hashCode step: (result + hash of the long) * factor. */
    public static int hashLong(long value, int result, int factor) {
        return Text.hashStep(value, result, factor);
    }
}
