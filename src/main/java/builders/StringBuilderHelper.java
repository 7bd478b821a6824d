package builders;

import app.kit.Text;

/** Data classes' toString finished on their builder: the last value and the closing text. */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static String finishWithInt(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }

    public static String finishWithLong(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }
}
