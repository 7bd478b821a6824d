package prettylog;

import android.util.Log;

/**
 * Writes a log message framed in a box, one android.util.Log line per line of the message, under
 * one tag: a top border, each message line prefixed with "│ ", and a bottom border. LogHelper
 * uses it in its PRETTY mode.
 */
public final class PrettyLogger {

    private static final String TOP = "┌────────────────────────────────────────────────────────";
    private static final String BOTTOM = "└────────────────────────────────────────────────────────";
    private static final String LINE_PREFIX = "│ ";
    /** android.util.Log cuts entries longer than about 4000 bytes; longer lines are split. */
    private static final int MAX_LINE = 4000;

    private final String tag;

    private PrettyLogger(String tag) {
        this.tag = tag;
    }

    /** A logger that writes under [tag]. */
    public static PrettyLogger forTag(String tag) {
        return new PrettyLogger(tag);
    }

    public String getTag() {
        return tag;
    }

    /** Writes [message] at Android log [priority] (Log.VERBOSE .. Log.ASSERT). */
    public void log(int priority, String message) {
        String text = message == null ? "null" : message;
        Log.println(priority, tag, TOP);
        for (String line : text.split("\n", -1)) {
            int start = 0;
            do {
                int end = Math.min(line.length(), start + MAX_LINE);
                Log.println(priority, tag, LINE_PREFIX + line.substring(start, end));
                start = end;
            } while (start < line.length());
        }
        Log.println(priority, tag, BOTTOM);
    }
}
