package migrations;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The steps of the app database ("vidma-editor", AppDatabase: tables CustomSticker, AudioFavorite,
 * MediaCompressV2, MediaTrans); kind is the version a step starts from, and it ends one version
 * later (app.sticker2.Migrations holds 4 to 10, so the schema is at version 11).
 * The tables are those the DAOs and entities read and write (the column lists of the CustomSticker
 * and MediaCompressV2 update statements, the MediaTrans columns DataClearWorker reads, MusicRecord
 * for AudioFavorite); the columns that take a default in the entities' default constructors
 * (sticker type, media id, vip flag and order, the compress trims) are the ones added by steps.
 * Which version brought which table or column is not written anywhere in the tree, so each step
 * creates what it brings only if it is missing and adds a column only if the table lacks it:
 * running the steps in order always ends at the full schema, whatever the start.
 * 4 adds AudioFavorite, 5 the sticker type and media id, 6 MediaCompressV2 (dropping the first
 * compress table), 7 the sticker vip flag, 8 MediaTrans, 9 the sticker order, 10 the compress
 * trim range.
 */
public final class IndexedMigration extends Migration {

    public static final String CREATE_CUSTOM_STICKER = "CREATE TABLE IF NOT EXISTS `CustomSticker` ("
            + "`uuid` TEXT NOT NULL, `template_uuid` TEXT, `image_path` TEXT, `origin_image_path` TEXT, "
            + "`target_image_path` TEXT, `template_width` INTEGER NOT NULL, `template_height` INTEGER NOT NULL, "
            + "`md5` TEXT, `type` TEXT NOT NULL, `media_id` TEXT NOT NULL, `update_time` INTEGER NOT NULL, "
            + "`is_vip_resource` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`uuid`))";

    public static final String CREATE_AUDIO_FAVORITE = "CREATE TABLE IF NOT EXISTS `AudioFavorite` ("
            + "`uuid` TEXT NOT NULL, `audio_id` TEXT NOT NULL, `type` TEXT NOT NULL, `category` TEXT NOT NULL, "
            + "`timestamp` INTEGER NOT NULL, PRIMARY KEY(`uuid`))";

    public static final String CREATE_MEDIA_COMPRESS = "CREATE TABLE IF NOT EXISTS `MediaCompressV2` ("
            + "`source_id` INTEGER NOT NULL, `source_path` TEXT NOT NULL, `compress_path` TEXT NOT NULL, "
            + "`update_time` INTEGER NOT NULL, `md5` TEXT, `type` TEXT NOT NULL, `is_vip` INTEGER NOT NULL, "
            + "`trim_start_ms` INTEGER NOT NULL, `trim_duration_ms` INTEGER NOT NULL, PRIMARY KEY(`source_id`))";

    public static final String CREATE_MEDIA_TRANS = "CREATE TABLE IF NOT EXISTS `MediaTrans` ("
            + "`source_id` INTEGER NOT NULL, `source_path` TEXT NOT NULL, `trans_path` TEXT NOT NULL, "
            + "`update_time` INTEGER NOT NULL, `md5` TEXT, `trim_start_ms` INTEGER NOT NULL, "
            + "`trim_duration_ms` INTEGER NOT NULL, PRIMARY KEY(`source_id`))";

    /** The whole schema at the last version, in table order. */
    public static final String[] CREATE_ALL = {
            CREATE_CUSTOM_STICKER, CREATE_AUDIO_FAVORITE, CREATE_MEDIA_COMPRESS, CREATE_MEDIA_TRANS
    };

    public final int kind;

    public IndexedMigration(int kind) {
        super(kind, kind + 1);
        if (kind < 4 || kind > 10) {
            throw new IllegalArgumentException("IndexedMigration: no step from version " + kind);
        }
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        switch (kind) {
            case 4:
                db.execSQL(CREATE_AUDIO_FAVORITE);
                return;
            case 5:
                addColumn(db, "CustomSticker", "type", "TEXT NOT NULL DEFAULT ''");
                addColumn(db, "CustomSticker", "media_id", "TEXT NOT NULL DEFAULT 'None'");
                return;
            case 6:
                db.execSQL("DROP TABLE IF EXISTS `MediaCompress`");
                db.execSQL(CREATE_MEDIA_COMPRESS);
                return;
            case 7:
                addColumn(db, "CustomSticker", "is_vip_resource", "INTEGER NOT NULL DEFAULT 0");
                return;
            case 8:
                db.execSQL(CREATE_MEDIA_TRANS);
                return;
            case 9:
                addColumn(db, "CustomSticker", "order", "INTEGER NOT NULL DEFAULT 0");
                return;
            case 10:
                db.execSQL(CREATE_MEDIA_COMPRESS);
                addColumn(db, "MediaCompressV2", "trim_start_ms", "INTEGER NOT NULL DEFAULT 0");
                addColumn(db, "MediaCompressV2", "trim_duration_ms", "INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                throw new IllegalStateException("IndexedMigration: no step from version " + kind);
        }
    }

    /**
     * Adds the column when the table exists and lacks it; a missing table is created whole.
     * Table and column names are the schema's own constants, never values from data.
     */
    private static void addColumn(SupportSQLiteDatabase db, String table, String column, String definition) {
        if (!hasTable(db, table)) {
            for (String create : CREATE_ALL) {
                if (create.startsWith("CREATE TABLE IF NOT EXISTS `" + table + "`")) {
                    db.execSQL(create);
                }
            }
            return;
        }
        if (hasColumn(db, table, column)) {
            return;
        }
        db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + column + "` " + definition);
    }

    private static boolean hasTable(SupportSQLiteDatabase db, String table) {
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{table});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private static boolean hasColumn(SupportSQLiteDatabase db, String table, String column) {
        Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(nameIndex))) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }
}
