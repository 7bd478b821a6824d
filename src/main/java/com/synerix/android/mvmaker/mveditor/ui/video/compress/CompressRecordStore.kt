/*
 * Gives one four-slot holder several uses by reading the slots as different types.
 * findValidCompressed and insertAll cast first to RoomDatabase and second to an insertion adapter
 * for MediaCompressBean. toBundle casts every slot to a nullable Int. A store filled for another
 * use therefore fails with ClassCastException on these methods. Lookups key on pathId of the
 * source path and accept a record only if its compressed file exists and its trim range covers the
 * request.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import android.os.Bundle
import android.util.SparseArray
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import hashing.pathId
import java.io.File

/**
 * Holds four values whose meaning depends on the use: database and insertion adapter for
 * compress records, the parts of a rollout assignment, or the colors of a custom tab.
 */
class CompressRecordStore {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor()

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 3 puts a new empty list in second and an empty string in fourth; kind 5 and every other
     * kind leave all four slots null.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                first = null
                second = ArrayList<Any?>()
                third = null
                fourth = ""
            }
            5 -> {}
            else -> {}
        }
    }

    /**
     * Looks up the compress record for path and returns it only when it can serve the requested
     * trim range; otherwise returns null.
     */
    fun findValidCompressed(trimStartMs: Long, trimDurationMs: Long, path: String): MediaCompressBean? {
        val sourceId = pathId(path)
        // LIMIT 1 means only the first row for this source id is ever considered.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MediaCompressV2 WHERE source_id=? LIMIT 1", 1)
        query.bindLong(1, sourceId.toLong())
        (first as RoomDatabase).assertNotMainThread()
        val cursor = DBUtil.query(first as RoomDatabase, query, false, null)
        val bean = try {
            val sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_id")
            val sourcePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_path")
            val compressPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "compress_path")
            val updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time")
            val md5Index = CursorUtil.getColumnIndexOrThrow(cursor, "md5")
            val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val isVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_vip")
            val trimStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trim_start_ms")
            val trimDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trim_duration_ms")
            // An empty result gives null, which the range check below then returns.
            if (cursor.moveToFirst()) {
                MediaCompressBean(
                    cursor.getInt(sourceIdIndex),
                    cursor.getString(sourcePathIndex),
                    cursor.getString(compressPathIndex),
                    cursor.getLong(updateTimeIndex),
                    if (cursor.isNull(md5Index)) null else cursor.getString(md5Index),
                    cursor.getString(typeIndex),
                    cursor.getInt(isVipIndex) != 0,
                    cursor.getLong(trimStartIndex),
                    cursor.getLong(trimDurationIndex)
                )
            } else {
                null
            }
        } finally {
            // The cursor and query are released even when a column lookup throws.
            cursor.close()
            query.release()
        }
        // The record fits when it covers the whole source or a range that contains the requested one.
        if (bean != null && File(bean.compressPath).exists()) {
            val recordStart = bean.trimStartMs
            if (trimStartMs >= recordStart) {
                val recordDuration = bean.trimDurationMs
                // Record start 1000 and duration 5000 cover 1000–6000. A request at 2000 for 3000
                // ends at 5000, so it is returned. A request with duration 0 (the whole source) is
                // rejected, as is any start below 1000. A record with duration 0 accepts any start
                // not before its own.
                if (recordDuration == 0L ||
                    trimDurationMs != 0L && trimStartMs + trimDurationMs <= recordStart + recordDuration
                ) {
                    return bean
                }
            }
        }
        return null
    }

    /**
     * Inserts all records in one transaction; if the adapter throws, endTransaction runs without
     * success being set and the inserts roll back.
     */
    fun insertAll(vararg records: MediaCompressBean) {
        (first as RoomDatabase).assertNotMainThread()
        (first as RoomDatabase).beginTransaction()
        try {
            @Suppress("UNCHECKED_CAST")
            (second as EntityInsertionAdapter<MediaCompressBean>).insert(records)
            (first as RoomDatabase).setTransactionSuccessful()
        } finally {
            (first as RoomDatabase).endTransaction()
        }
    }

    /**
     * Each non-null slot becomes one custom tab color extra, and null slots are left out of the
     * bundle.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // A slot holding something other than an Int throws ClassCastException here.
        val toolbarColor = first as Int?
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        }
        val secondaryToolbarColor = second as Int?
        if (secondaryToolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor)
        }
        val navigationBarColor = third as Int?
        if (navigationBarColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBarColor)
        }
        val navigationBarDividerColor = fourth as Int?
        if (navigationBarDividerColor != null) {
            bundle.putInt(
                "androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR",
                navigationBarDividerColor
            )
        }
        return bundle
    }
}
