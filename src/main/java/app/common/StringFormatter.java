package app.common;

import app.kit.Text;

/**
 * A data class's toString built in steps (this package's callers' names), and consume, which
 * takes a value it has no use for: its callers end their path right after it.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** A builder holding [prefix], [value] and the next field's name, for more to be appended. */
    public static StringBuilder newBuilder(String prefix, Object value, String next) {
        return Text.builder(prefix, value, next);
    }

    /** Appends a field's value, the next field's name, its value and the next name. */
    public static void append(StringBuilder builder, Object a, String b, Object c, String d) {
        Text.append(builder, a, b, c, d);
    }

    /** Takes [value] and does nothing with it. */
    public static void consume(Object value) {
        // nothing to do: the value is dropped
    }
}
