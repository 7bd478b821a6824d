package roomutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runs a DAO query on its database and gives the cursor (Room's DBUtil.query, not a copy of the
 * cursor, no cancellation signal).
 */
public final class QueryRunner {
    private QueryRunner() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
