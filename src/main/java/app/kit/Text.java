package app.kit;

import android.util.Log;

/**
 * Shared workings behind the program's StringFormatter classes (in their many packages): texts
 * joined from parts, a data class's toString finished on its builder, a log line built from a
 * prefix and a value and written under a tag, and one step of a data class's hashCode.
 */
public final class Text {

    private Text() {
    }

    /** The parts one after the other (null as "null", as string concatenation does). */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A builder holding the parts one after the other. */
    public static StringBuilder builder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the parts to [builder] in order. */
    public static void append(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
    }

    /** The last field's value and the closing text appended, and the whole text returned. */
    public static String finish(StringBuilder builder, Object value, Object suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * [prefix] followed by [value], written to the log under [tag] at [priority] (Log.DEBUG,
     * Log.INFO ...); the message is returned so that the caller can also hand it to LogHelper.
     */
    public static String log(int priority, String prefix, Object value, String tag) {
        String message = prefix + value;
        Log.println(priority, tag, message);
        return message;
    }

    /** One step of a data class's hashCode: (result + the long's hash) * factor. */
    public static int hashStep(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }
}
