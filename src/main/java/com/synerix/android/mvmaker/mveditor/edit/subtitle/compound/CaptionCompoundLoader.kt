/*
 * Reads every online caption compound of one category from the resource database, in ascending
 * sort order, and passes the resulting list to captionCompoundLiveData. The loop in invoke runs at
 * most twice. A first SQLiteException resets the helper and retries, while a second SQLite failure
 * or any other throwable ends the load with an empty list. The shared active-query counter goes up
 * once the database opens, and each pass that raised it lowers it exactly once, whether the read
 * succeeds or fails.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.lifecycle.p0_2
import com.synerix.android.mvmaker.mveditor.resdb.MusicDetailDbMessages
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import reporting.ErrorReporter
import app.template.CaptionCompound
import app.util.CommonUtils

class CaptionCompoundLoader(
    private val type: String,
    private val captionCompoundLiveData: p0_2<List<CaptionCompound>>
) {
    suspend operator fun invoke() {
        val activeQueries = ResourceDbHandler.activeQueryCount
        var result: List<CaptionCompound> = emptyList()
        // On a SQLite failure the helper is reset and the query is tried once more
        var retried = false
        while (true) {
            // Set only after the increment, so a failure before the database opened never lowers
            // the shared counter.
            var counted = false
            // Kept outside the try so either catch block can close a cursor left open by a failure
            // mid-read.
            var openCursor: Cursor? = null
            try {
                if (retried) {
                    ResourceDbHandler.dbHelper().reset()
                }
                // A null database ends the loop at once without a retry, leaving the result empty
                // and the counter untouched.
                val database: SQLiteDatabase = ResourceDbHandler.dbHelper().openDatabase() ?: break
                activeQueries.incrementAndGet()
                counted = true
                val list = ArrayList<CaptionCompound>()
                // The category is bound as a query argument, and the online > 0 condition drops
                // every offline row.
                val cursor: Cursor = database.rawQuery(
                    "SELECT * FROM CaptionCompound WHERE online > 0 AND category = ? ORDER BY sort ASC",
                    arrayOf(type)
                )
                openCursor = cursor
                if (cursor.moveToFirst()) {
                    do {
                        // Each column read is wrapped in runCatching, so a missing or unreadable
                        // column gives "" or 0 for that field instead of losing the whole row.
                        val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                        val vipState = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("vipState")) }.getOrDefault(0)
                        val thumbnailUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("thumbnailUrl")) }.getOrDefault("")
                        val downloadUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("downloadUrl")) }.getOrDefault("")
                        val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                        val category = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("category")) }.getOrDefault("")
                        val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                        val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                        val packageId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("packageId")) }.getOrDefault("")
                        val opId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("opId")) }.getOrDefault("")
                        val displayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("displayname")) }.getOrDefault("")
                        val tags = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("tags")) }.getOrDefault("")
                        val resourceId = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("resourceId")) }.getOrDefault(0)
                        // The arguments are positional and must keep CaptionCompound's parameter
                        // order, since several neighbouring fields share a type.
                        list.add(
                            CaptionCompound(
                                id, vipState, thumbnailUrl, downloadUrl, updatedAt, category,
                                online, sort, packageId, opId, displayName, tags, resourceId
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor.close()
                activeQueries.decrementAndGet()
                result = list
                break
            } catch (e: SQLiteException) {
                openCursor?.close()
                if (counted) activeQueries.decrementAndGet()
                CommonUtils.logException("ResourceDb::Handler", MusicDetailDbMessages.SQLITE_ERROR, e)
                ErrorReporter.recordException(e)
                // A failure on the second pass is logged and reported like the first, then gives
                // up with an empty result.
                if (retried) {
                    break
                }
                retried = true
            } catch (e: Throwable) {
                openCursor?.close()
                if (counted) activeQueries.decrementAndGet()
                CommonUtils.logException("ResourceDb::Handler", MusicDetailDbMessages.QUERY_ERROR, e)
                ErrorReporter.recordException(e)
                break
            }
        }
        // On success, result holds every parsed row; after a null database or a failed load, it is
        // the empty list.
        captionCompoundLiveData.i(result)
    }
}
