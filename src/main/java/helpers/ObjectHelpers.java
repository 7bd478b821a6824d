package helpers;

import app.kit.Text;

/** The pieces of a value class's hashCode and toString (TrackClipInfo). */
public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    /** One step of a data-class hash: (acc + hash(value)) * multiplier. */
    public static int hashAdd(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** Appends the value and the suffix and gives the text. */
    public static String appendAndClose(StringBuilder builder, Object value, String suffix) {
        return Text.finish(builder, value, suffix);
    }
}
