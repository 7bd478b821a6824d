package crashlog;

import android.util.Log;

/**
 * The crash reporter's own logger: its lines go to the Android log under "FirebaseCrashlytics".
 */
public final class Logger {

    private static final String TAG = "FirebaseCrashlytics";

    /** The one logger. */
    public static final Logger instance = new Logger();

    private Logger() {
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void info(String message, Throwable throwable) {
        Log.i(TAG, message, throwable);
    }
}
