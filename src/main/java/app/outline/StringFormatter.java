package app.outline;

import android.util.Log;

import app.kit.Text;

/** Log lines built from a prefix and a value (this package's callers' names). */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** [prefix] + [value] written under [tag] at debug level, and returned. */
    public static String buildAndLogDebug(String prefix, Object value, String tag) {
        return Text.log(Log.DEBUG, prefix, value, tag);
    }
}
