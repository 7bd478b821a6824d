package dbutil;

import androidx.room.RoomDatabase;
import androidx.room.d_2;

/**
 * A table's DAO as the data clear sweep uses it: the database it queries and the adapter that
 * deletes one row (deletionAdapter.f(entity)).
 */
public class TableDao {
    public final DaoDatabase database;
    public final d_2 deletionAdapter;

    public TableDao(RoomDatabase database, d_2 deletionAdapter) {
        this.database = new DaoDatabase(database);
        this.deletionAdapter = deletionAdapter;
    }
}
