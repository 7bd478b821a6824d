package callbacks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.synerix.android.mvmaker.mveditor.edit.stick.db.AppDatabase;

import migrations.IndexedMigration;

/**
 * The open-helper delegate of the app database (AppDatabase_Impl): creates, drops and checks the
 * four tables of IndexedMigration's schema and starts the database's invalidation tracker when the
 * file is opened. The schema version is the one the last migration step ends at.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {

    /** app.sticker2.Migrations runs from 4 up to 10, each step ending one version later. */
    public static final int SCHEMA_VERSION = 11;

    private static final String[] TABLES = {"CustomSticker", "AudioFavorite", "MediaCompressV2", "MediaTrans"};

    public final RoomDatabase database;

    /** The adapter kind AppDatabase_Impl passes, as for its DAO adapters. */
    public final int kind;

    public final int variant;

    public DatabaseCallback(RoomDatabase database, int kind, int variant) {
        super(SCHEMA_VERSION);
        this.database = database;
        this.kind = kind;
        this.variant = variant;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String create : IndexedMigration.CREATE_ALL) {
            db.execSQL(create);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Change listeners (LiveData queries) only fire once the tracker knows the open database.
        if (database instanceof AppDatabase) {
            ((AppDatabase) database).onDatabaseOpened(db);
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{table});
            try {
                if (!cursor.moveToFirst()) {
                    return new RoomOpenHelper.ValidationResult(false, table + "\n Expected: table " + table + "\n Found: none");
                }
            } finally {
                cursor.close();
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
