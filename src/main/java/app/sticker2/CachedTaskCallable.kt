/*
 * Runs a stored query and turns each cursor row into a CustomSticker. kind picks the job. For kind
 * 0, call casts first to StickerRepository to reach its database and second to the query, then
 * reads every row into a list and closes the cursor. The query itself is released only in
 * finalize.
 */
package app.sticker2

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import app.shared.j_2
import roomutil.QueryRunner

/**
 * The meaning of first and second depends on kind. Kind 0 runs a sticker query: first is the
 * StickerRepository whose database runs it, second the query.
 */
class CachedTaskCallable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Callable<Any?> {

    /**
     * Kind 0 returns the custom stickers of its query; any other kind returns null.
     */
    override fun call(): Any? {
        // Any kind other than 0 returns null without touching first or second. For kind 0, a wrong
        // type in either one throws ClassCastException.
        return when (kind) {
            0 -> {
                val cursor: Cursor = QueryRunner.query(
                    (first as StickerRepository).source as RoomDatabase,
                    second as RoomSQLiteQuery
                )
                try {
                    // Each column index is looked up once by name before the loop and reused for
                    // every row.
                    val uuidIndex = j_2.l(cursor, "uuid")
                    val templateUuidIndex = j_2.l(cursor, "template_uuid")
                    val imagePathIndex = j_2.l(cursor, "image_path")
                    val originImagePathIndex = j_2.l(cursor, "origin_image_path")
                    val targetImagePathIndex = j_2.l(cursor, "target_image_path")
                    val templateWidthIndex = j_2.l(cursor, "template_width")
                    val templateHeightIndex = j_2.l(cursor, "template_height")
                    val md5Index = j_2.l(cursor, "md5")
                    val typeIndex = j_2.l(cursor, "type")
                    val mediaIdIndex = j_2.l(cursor, "media_id")
                    val updateTimeIndex = j_2.l(cursor, "update_time")
                    val vipIndex = j_2.l(cursor, "is_vip_resource")
                    val orderIndex = j_2.l(cursor, "order")
                    // The list is presized to the row count, so an empty result gives an empty
                    // list, not null.
                    val list = ArrayList<CustomSticker>(cursor.count)
                    while (cursor.moveToNext()) {
                        val uuid = cursor.getString(uuidIndex)
                        // Nullable columns are checked with isNull first, while uuid, type and
                        // media_id are read without that check.
                        val templateUuid = if (cursor.isNull(templateUuidIndex)) null else cursor.getString(templateUuidIndex)
                        val imagePath = if (cursor.isNull(imagePathIndex)) null else cursor.getString(imagePathIndex)
                        val originImagePath = if (cursor.isNull(originImagePathIndex)) null else cursor.getString(originImagePathIndex)
                        val targetImagePath = if (cursor.isNull(targetImagePathIndex)) null else cursor.getString(targetImagePathIndex)
                        val templateWidth = cursor.getInt(templateWidthIndex)
                        val templateHeight = cursor.getInt(templateHeightIndex)
                        val md5 = if (cursor.isNull(md5Index)) null else cursor.getString(md5Index)
                        val type = cursor.getString(typeIndex)
                        val mediaId = cursor.getString(mediaIdIndex)
                        val updateTime = cursor.getLong(updateTimeIndex)
                        // The flag is stored as an integer: 0 gives false, and 1 or any other
                        // nonzero value gives true.
                        val isVipResource = cursor.getInt(vipIndex) != 0
                        val order = cursor.getInt(orderIndex)
                        list.add(
                            CustomSticker(
                                uuid, templateUuid, imagePath, originImagePath, targetImagePath,
                                templateWidth, templateHeight, md5, type, mediaId, updateTime,
                                isVipResource, order
                            )
                        )
                    }
                    list
                } finally {
                    // The cursor closes on every path, including a failed read, but the query is
                    // not released here.
                    cursor.close()
                }
            }
            else -> null
        }

    }

    protected fun finalize() {
        when (kind) {
            // Release waits until the callable is collected, so call may run the same query more
            // than once before then.
            0 -> (second as RoomSQLiteQuery).release()
        }
    }
}
