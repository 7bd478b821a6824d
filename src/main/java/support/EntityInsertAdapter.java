/*
 * Room compiles the text from createQuery into a statement and then calls bind once per entity to
 * fill its placeholders before running the insert. The one kind value picks both the table's SQL
 * and the binding branch, so the column list in each INSERT and the bind indexes must stay in the
 * same order; adding a column means changing both. Strings go through bindText so a null field is
 * stored as SQL NULL.
 */
package support;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sticker2.CustomSticker;

import com.synerix.android.mvmaker.mveditor.ui.video.compress.MediaCompressBean;

/**
 * The insert statements of the app database's DAOs (AppDatabase_Impl): kind 8 writes CustomSticker
 * rows (StickerRepository), kind 9 MediaCompressV2 rows (CompressRecordStore). A row with the same
 * key replaces the old one. Values are bound as parameters.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {

    public final Object dao;

    /**
     * 8 or 9; createQuery throws for any other value, while bind treats every value but 8 as a
     * MediaCompressBean.
     */
    public final int kind;

    public EntityInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 8) {
            // Placeholders are numbered from 1 in the listed column order, e.g. `md5` is the 8th
            // column and bind fills index 8 with s.md5.
            return "INSERT OR REPLACE INTO `CustomSticker` (`uuid`,`template_uuid`,`image_path`,`origin_image_path`,"
                    + "`target_image_path`,`template_width`,`template_height`,`md5`,`type`,`media_id`,`update_time`,"
                    + "`is_vip_resource`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        if (kind == 9) {
            return "INSERT OR REPLACE INTO `MediaCompressV2` (`source_id`,`source_path`,`compress_path`,`update_time`,"
                    + "`md5`,`type`,`is_vip`,`trim_start_ms`,`trim_duration_ms`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
        throw new IllegalStateException("EntityInsertAdapter: no table for kind " + kind);
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 8) {
            CustomSticker s = (CustomSticker) entity;
            bindText(statement, 1, s.uuid);
            bindText(statement, 2, s.templateUuid);
            bindText(statement, 3, s.imagePath);
            bindText(statement, 4, s.originImagePath);
            bindText(statement, 5, s.targetImagePath);
            statement.bindLong(6, s.templateWidth);
            statement.bindLong(7, s.templateHeight);
            bindText(statement, 8, s.md5);
            bindText(statement, 9, s.type);
            bindText(statement, 10, s.mediaId);
            statement.bindLong(11, s.updateTime);
            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            statement.bindLong(12, s.isVipResource ? 1L : 0L);
            statement.bindLong(13, s.order);
        } else {
            MediaCompressBean b = (MediaCompressBean) entity;
            statement.bindLong(1, b.sourceId);
            bindText(statement, 2, b.sourcePath);
            bindText(statement, 3, b.compressPath);
            statement.bindLong(4, b.updateTime);
            bindText(statement, 5, b.md5);
            bindText(statement, 6, b.type);
            statement.bindLong(7, b.isVip ? 1L : 0L);
            statement.bindLong(8, b.trimStartMs);
            statement.bindLong(9, b.trimDurationMs);
        }
    }

    /**
     * bindString takes no null, so a null value is bound with bindNull and reaches the column as
     * NULL.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
