/*
 * Statement adapter for CustomSticker rows. The mode chosen at construction picks the statement:
 * mode 0 deletes the row with a given uuid, and any other mode rewrites every column of the row
 * whose uuid matches. c supplies the SQL text, and e casts the value and passes it to bind, which
 * fills the placeholders in the order c declares them.
 */
package app.sticker2;

import com.synerix.android.mvmaker.mveditor.edit.stick.db.AppDatabase;

import statements.BoundStatement;

public final class CustomStickerAdapter extends androidx.room.d_2 {
    public final int mode;

    public CustomStickerAdapter(AppDatabase appDatabase, int mode) {
        super(appDatabase, 0);
        this.mode = mode;
    }

    @Override
    public final String c() {
        // Any mode other than 0, such as 1, gets the UPDATE. In SQLite, OR ABORT makes a
        // constraint conflict abort the statement.
        switch (this.mode) {
            case 0:
                return "DELETE FROM `CustomSticker` WHERE `uuid` = ?";
            default:
                return "UPDATE OR ABORT `CustomSticker` SET `uuid` = ?,`template_uuid` = ?,`image_path` = ?,`origin_image_path` = ?,`target_image_path` = ?,`template_width` = ?,`template_height` = ?,`md5` = ?,`type` = ?,`media_id` = ?,`update_time` = ?,`is_vip_resource` = ?,`order` = ? WHERE `uuid` = ?";
        }
    }

    @Override
    public final void e(BoundStatement statement, Object value) {
        // The two branches are identical because the mode is resolved inside bind. A value that is
        // not a CustomSticker throws ClassCastException.
        switch (this.mode) {
            case 0:
                bind(statement, (CustomSticker) value);
                return;
            default:
                bind(statement, (CustomSticker) value);
                return;
        }
    }

    public final void bind(BoundStatement statement, CustomSticker customStickerEntity) {
        switch (this.mode) {
            case 0:
                // The DELETE has one placeholder, so only the uuid is bound, at index 1.
                statement.bindString(1, customStickerEntity.uuid);
                return;
            default:
                // Indexes 1 to 13 follow the SET column order in c, and index 14 is the WHERE
                // uuid. The row is therefore found by its uuid, and that same uuid is written
                // back.
                statement.bindString(1, customStickerEntity.uuid);
                String templateUuid = customStickerEntity.templateUuid;
                // Each nullable text column gets bindNull when its value is null and bindString
                // otherwise. type and mediaId skip this branch because the constructor guarantees
                // they are not null.
                if (templateUuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, templateUuid);
                }
                String imagePath = customStickerEntity.imagePath;
                if (imagePath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, imagePath);
                }
                String originImagePath = customStickerEntity.originImagePath;
                if (originImagePath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, originImagePath);
                }
                String targetImagePath = customStickerEntity.targetImagePath;
                if (targetImagePath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, targetImagePath);
                }
                statement.bindLong(6, (long) customStickerEntity.templateWidth);
                statement.bindLong(7, (long) customStickerEntity.templateHeight);
                String md5 = customStickerEntity.md5;
                if (md5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, md5);
                }
                statement.bindString(9, customStickerEntity.type);
                statement.bindString(10, customStickerEntity.mediaId);
                statement.bindLong(11, customStickerEntity.updateTime);
                // The boolean is stored as the integer 1 or 0, since SQLite has no boolean type.
                statement.bindLong(12, (long) (customStickerEntity.isVipResource ? 1 : 0));
                statement.bindLong(13, (long) customStickerEntity.order);
                statement.bindString(14, customStickerEntity.uuid);
                return;
        }
    }
}
