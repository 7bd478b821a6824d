package util;

import app.kit.Text;

/**
 * Data classes' toString finished on their builder (this package's callers' names): the last
 * field's value and the closing text are appended and the whole text returned.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String finishWithInt(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String finishWithString(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String format(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String formatLong(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }
}
