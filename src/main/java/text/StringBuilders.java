package text;

/** StringBuilders started with parts, for the log messages. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding [a], [b] and [c] in turn. */
    public static StringBuilder create(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
