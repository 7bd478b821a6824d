package coil.fetch;

/** The log-message helper under the name the project edit sheet imports (see d_2.h). */
public final class EventTracker {

    private EventTracker() {
    }

    /** Logs text + first + middle + second at info level under tag and returns the message. */
    public static String buildLogMessage(String text, Object first, String middle, Object second, String tag) {
        return d_2.h(text, first, middle, second, tag);
    }
}
