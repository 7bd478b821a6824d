package logging;

import android.util.Log;

import app.kit.Text;

/** Log lines built from a prefix and a value (see app.kit.Text.log). */
public final class LogStrings {

    private LogStrings() {
    }

    /** [prefix] followed by [value], written at info level under [tag] and returned. */
    public static String logInfo(String prefix, Object value, String tag) {
        return Text.log(Log.INFO, prefix, value, tag);
    }
}
