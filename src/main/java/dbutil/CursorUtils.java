package dbutil;

import android.database.Cursor;

/** Cursor helpers of the media queries. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** The query's rows have all been read: the cursor is closed (closing twice is harmless). */
    public static void onQueryDone(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
