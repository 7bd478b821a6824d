/*
 * Reads and writes CustomSticker rows through the Room database kept in source. findByMd5 builds a
 * one-argument query, runs it, maps at most the first row and frees both the cursor and the query.
 * insertStickers hands every given sticker to the adapter in target inside one transaction.
 * findByUrlMd5 and insert only forward to these two methods, and instance is a shared slot for one
 * repository.
 */
package app.sticker2

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityInsertionAdapter
import app.shared.j_2
import roomutil.QueryRunner

/**
 * The custom sticker table's DAO: source is the RoomDatabase, target the insertion adapter (both
 * set by AppDatabase_Impl); each method casts them to the types it needs.
 */
class StickerRepository() {

    @JvmField var source: Any? = null
    @JvmField var target: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var holder: Any? = null

    fun findByMd5(s: String): CustomSticker? {
        // acquire reserves one bind slot for the single placeholder, and the release in the
        // finally block returns the query whether the read succeeds or throws.
        var _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM CustomSticker WHERE md5 = ?", 1)
        // Bind indexes are 1-based, so index 1 fills the first ? with the md5 to match.
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, s);
        (source as RoomDatabase).assertNotSuspendingTransaction()
        var _cursor: Cursor = QueryRunner.query(source as RoomDatabase, _statement)
        try {
            // Column indexes are resolved by name once, and only the first row uses them.
            var _cursorIndexOfUuid: Int = j_2.l(_cursor, "uuid")
            var _cursorIndexOfTemplateUuid: Int = j_2.l(_cursor, "template_uuid")
            var _cursorIndexOfImagePath: Int = j_2.l(_cursor, "image_path")
            var _cursorIndexOfOriginImagePath: Int = j_2.l(_cursor, "origin_image_path")
            var _cursorIndexOfTargetImagePath: Int = j_2.l(_cursor, "target_image_path")
            var _cursorIndexOfWidth: Int = j_2.l(_cursor, "template_width")
            var _cursorIndexOfHeight: Int = j_2.l(_cursor, "template_height")
            var _cursorIndexOfMd5: Int = j_2.l(_cursor, "md5")
            var _cursorIndexOfType: Int = j_2.l(_cursor, "type")
            var _cursorIndexOfMediaId: Int = j_2.l(_cursor, "media_id")
            var _cursorIndexOfUpdateTime: Int = j_2.l(_cursor, "update_time")
            var _cursorIndexOfVip: Int = j_2.l(_cursor, "is_vip_resource")
            var _cursorIndexOfOrder: Int = j_2.l(_cursor, "order")

            var _result: CustomSticker? = null
            // Only the first matching row is mapped, so further rows with the same md5 are
            // ignored. When no row matches, the result stays null.
            if (_cursor.moveToFirst()) {
                val _tmpUuid: String
                // uuid, type and media_id go into non-null Strings, so a NULL in any of them fails
                // at its assignment instead of reaching CustomSticker.
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid)

                val _tmpTemplateUuid: String?
                if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
                    _tmpTemplateUuid = null
                } else {
                    _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid)
                }
                val _tmpImagePath: String?
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpImagePath = null
                } else {
                    _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath)
                }
                val _tmpOriginImagePath: String?
                if (_cursor.isNull(_cursorIndexOfOriginImagePath)) {
                    _tmpOriginImagePath = null
                } else {
                    _tmpOriginImagePath = _cursor.getString(_cursorIndexOfOriginImagePath)
                }
                val _tmpTargetImagePath: String?
                if (_cursor.isNull(_cursorIndexOfTargetImagePath)) {
                    _tmpTargetImagePath = null
                } else {
                    _tmpTargetImagePath = _cursor.getString(_cursorIndexOfTargetImagePath)
                }
                val _tmpTemplateWidth: Int
                _tmpTemplateWidth = _cursor.getInt(_cursorIndexOfWidth)

                val _tmpTemplateHeight: Int
                _tmpTemplateHeight = _cursor.getInt(_cursorIndexOfHeight)

                val _tmpMd5: String?
                if (_cursor.isNull(_cursorIndexOfMd5)) {
                    _tmpMd5 = null
                } else {
                    _tmpMd5 = _cursor.getString(_cursorIndexOfMd5)
                }
                val _tmpType: String
                _tmpType = _cursor.getString(_cursorIndexOfType)

                val _tmpMediaId: String
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId)

                val _tmpUpdateTime: Long
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)

                val _tmpIsVipResource: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfVip)
                // The integer flag maps 0 to false and every other value, such as 1, to true.
                _tmpIsVipResource = _tmp != 0

                val _tmpOrder: Int
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)

                _result = CustomSticker(_tmpUuid,_tmpTemplateUuid,_tmpImagePath,_tmpOriginImagePath,_tmpTargetImagePath,_tmpTemplateWidth,_tmpTemplateHeight,_tmpMd5,_tmpType,_tmpMediaId,_tmpUpdateTime,_tmpIsVipResource,_tmpOrder)
            }
            return _result
        } finally {
            // The cursor closes before the query is released, on success and on exceptions alike.
            _cursor.close()
            _statement.release()
        }
    }


    /**
     * All stickers in one call share a single transaction, so either every row is kept or, if
     * insert throws, none are.
     */
    fun insertStickers(vararg b_s: CustomSticker) {
        (source as RoomDatabase).assertNotSuspendingTransaction()
        (source as RoomDatabase).beginTransaction()
        // setTransactionSuccessful runs only when insert returns; endTransaction runs on every path.
        try {
            (target as EntityInsertionAdapter<CustomSticker>).insert(b_s)
            (source as RoomDatabase).setTransactionSuccessful()
        } finally {
            (source as RoomDatabase).endTransaction()
        }
    }

    /** The sticker whose image has this md5 (the md5 of its source address), or null. */
    fun findByUrlMd5(urlMd5: String): CustomSticker? = findByMd5(urlMd5)

    /**
     * The spread operator passes the array on as the vararg of insertStickers.
     */
    fun insert(vararg stickers: CustomSticker) = insertStickers(*stickers)

    companion object {
        // This is a nullable shared slot that stays null until something assigns it, so readers
        // must check for null.
        @JvmField
        var instance: StickerRepository? = null
    }
}
