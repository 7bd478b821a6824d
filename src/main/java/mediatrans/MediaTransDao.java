package mediatrans;

import androidx.room.RoomDatabase;

import dbutil.TableDao;

/**
 * The DAO of the MediaTrans table: its database, and the adapter that deletes a row by source_id.
 * kind is the adapter kind AppDatabase_Impl passes (0: delete).
 */
public final class MediaTransDao extends TableDao {
    public MediaTransDao(RoomDatabase database, int kind) {
        super(database, new Deletion(database));
    }

    /** Deletes the MediaTrans row of an entity's source_id. */
    static final class Deletion extends androidx.room.d_2 {
        Deletion(RoomDatabase database) {
            super(database, 0);
        }

        @Override
        public String c() {
            return "DELETE FROM `MediaTrans` WHERE `source_id` = ?";
        }

        @Override
        public void e(s1.i_2 statement, Object entity) {
            statement.p(1, ((MediaTrans) entity).sourceId);
        }
    }
}
