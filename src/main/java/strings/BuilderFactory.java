package strings;

import app.kit.Text;

/**
 * Texts and builders made from parts: keys ("category_name"), paths (dir + separator + name) and
 * log messages started on a builder for more to be appended. The workings are in app.kit.Text.
 */
public class BuilderFactory {

    protected BuilderFactory() {
    }

    /** The three parts joined, e.g. a key "type_name" or a path "dir/name". */
    public static String concat(Object a, Object b, Object c) {
        return Text.join(a, b, c);
    }

    /** The five parts joined. */
    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return Text.join(a, b, c, d, e);
    }

    /** The three parts joined. */
    public static String join(Object a, Object b, Object c) {
        return Text.join(a, b, c);
    }

    /** A directory, a separator and a name joined into a path. */
    public static String joinPaths(Object dir, Object separator, Object name) {
        return Text.join(dir, separator, name);
    }

    /** A builder started with [text]. */
    public static StringBuilder builderOf(Object text) {
        return Text.builder(text);
    }

    /** A builder holding the three parts, for more to be appended. */
    public static StringBuilder builderOf(Object a, Object b, Object c) {
        return Text.builder(a, b, c);
    }

    /** A builder holding the three parts, for more to be appended. */
    public static StringBuilder newBuilder(Object a, Object b, Object c) {
        return Text.builder(a, b, c);
    }
}
