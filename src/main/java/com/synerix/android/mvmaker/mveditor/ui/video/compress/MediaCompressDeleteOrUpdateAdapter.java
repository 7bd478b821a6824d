/*
 * Gives the Room framework the SQL and parameter bindings for a MediaCompressBean row in
 * MediaCompressV2. kind 0 deletes the row with the bean's sourceId, and any other value rewrites
 * all nine columns of that row. c returns the statement for the kind, and e casts the entity and
 * binds it through bindStatement.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress;

import com.synerix.android.mvmaker.mveditor.edit.stick.db.AppDatabase;

public final class MediaCompressDeleteOrUpdateAdapter extends androidx.room.d_2 {
    /**
     * 0 selects delete; any other value selects update.
     */
    public final int kind;

    public MediaCompressDeleteOrUpdateAdapter(AppDatabase database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch(this.kind){
            case 0:
                return "DELETE FROM `MediaCompressV2` WHERE `source_id` = ?";
            default:
                // The WHERE placeholder is the tenth one, after the nine SET columns, so adding a
                // column shifts the key's index in bindStatement.
                return "UPDATE OR ABORT `MediaCompressV2` SET `source_id` = ?,`source_path` = ?,`compress_path` = ?,`update_time` = ?,`md5` = ?,`type` = ?,`is_vip` = ?,`trim_start_ms` = ?,`trim_duration_ms` = ? WHERE `source_id` = ?";
        }
    }

    @Override
    public final void e(s1.i_2 statement, Object object) {
        MediaCompressBean mediaCompressBean = (MediaCompressBean)object;
        switch(this.kind){
            case 0:
                this.bindStatement(statement, mediaCompressBean);
                break;
            default:
                this.bindStatement(statement, mediaCompressBean);
        }
    }

    public final void bindStatement(s1.i_2 statement, MediaCompressBean mediaCompressBean) {
        switch(this.kind){
            case 0:
                // The delete statement has a single placeholder: the source id.
                statement.p(1, (long)mediaCompressBean.sourceId);
                break;
            default:
                // sourceId is bound twice: at 1 as the new value and at 10 for the WHERE clause,
                // so the row keeps its key.
                statement.p(1, (long)mediaCompressBean.sourceId);
                statement.j(2, mediaCompressBean.sourcePath);
                statement.j(3, mediaCompressBean.compressPath);
                statement.p(4, mediaCompressBean.updateTime);
                String md5 = mediaCompressBean.md5;
                // A null md5 is bound with its own call; the other values are required non-null by
                // the bean's constructor.
                if (md5 == null) {
                    statement.t(5);
                } else {
                    statement.j(5, md5);
                }
                statement.j(6, mediaCompressBean.type);
                // The VIP flag is stored as 1 or 0.
                statement.p(7, mediaCompressBean.isVip ? 1L : 0);
                statement.p(8, mediaCompressBean.trimStartMs);
                statement.p(9, mediaCompressBean.trimDurationMs);
                statement.p(10, (long)mediaCompressBean.sourceId);
        }
    }
}
