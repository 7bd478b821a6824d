package dbutil;

import androidx.room.RoomDatabase;

/**
 * A DAO's database under the short names its callers use: b = assertNotMainThread,
 * c = beginTransaction, n = setTransactionSuccessful, j = endTransaction.
 */
public final class DaoDatabase {
    public final RoomDatabase room;

    public DaoDatabase(RoomDatabase room) {
        this.room = room;
    }

    public void b() {
        room.assertNotMainThread();
    }

    public void c() {
        room.beginTransaction();
    }

    public void n() {
        room.setTransactionSuccessful();
    }

    public void j() {
        room.endTransaction();
    }
}
