package strings;

import app.kit.Text;

/** Texts joined from parts, and keys built on a builder; the workings are in app.kit.Text. */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(Object a, Object b) {
        return Text.join(a, b);
    }

    public static String concat(Object a, Object b, Object c) {
        return Text.join(a, b, c);
    }

    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return Text.join(a, b, c, d, e);
    }

    /** A key with its number appended, e.g. "search_history3". */
    public static String withNumber(String key, int number) {
        return Text.join(key, number);
    }

    /** A builder started with [first] and [separator]. */
    public static StringBuilder startBuilder(Object first, String separator) {
        return Text.builder(first, separator);
    }

    /** [a], [separator] and [b] appended to [builder], and the whole text returned. */
    public static String finish(StringBuilder builder, Object a, String separator, Object b) {
        Text.append(builder, a, separator, b);
        return builder.toString();
    }
}
