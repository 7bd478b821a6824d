package dbutil;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

import roomutil.QueryRunner;

/** Runs a query on a DAO's database and gives the cursor (roomutil.QueryRunner). */
public final class DbQueryHelper {
    private DbQueryHelper() {
    }

    public static Cursor query(DaoDatabase database, SupportSQLiteQuery query) {
        return QueryRunner.query(database.room, query);
    }
}
