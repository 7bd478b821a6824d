package format;

/**
 * Builds log messages: build gives the text followed by the value (null as "null"); tag names
 * the log the message is meant for and is not part of the text.
 */
public final class LogMessages {

    private LogMessages() {
    }

    public static String build(String text, Object value, String tag) {
        return text + value;
    }
}
