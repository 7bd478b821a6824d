package util;

/** Finishes a data class's toString: appends the value and the closing text to the builder. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
