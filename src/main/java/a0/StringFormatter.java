package a0;

import app.kit.Text;

/** Texts joined from parts (this package's callers' names); the workings are in app.kit.Text. */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** [prefix] followed by [value]. */
    public static String concat(String prefix, Object value) {
        return Text.join(prefix, value);
    }

    /** [text] with [prefix] in front. */
    public static String prefixed(String prefix, Object text) {
        return Text.join(prefix, text);
    }

    /** A toString finished on its builder: the last value and the closing text appended. */
    public static String appendClosing(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }
}
