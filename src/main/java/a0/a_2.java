package a0;

import android.util.Log;

/** The log-line helper some adapters call under the short name a0.a_2. */
public final class a_2 {

    private a_2() {
    }

    /** Logs text + value at info level under tag and returns the message. */
    public static String A(String text, Object value, String tag) {
        String message = text + value;
        Log.i(tag, message);
        return message;
    }

    /** The three parts joined (a path built from a folder, a name and an extension). */
    public static String l(String first, String second, String third) {
        return first + second + third;
    }
}
