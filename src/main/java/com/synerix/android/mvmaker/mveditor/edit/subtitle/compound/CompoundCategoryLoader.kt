/*
 * Reads the online caption compound categories from the resource database, ordered by sort
 * ascending, and passes them to the view model's allCaptionTypesLiveData. A SQLiteException causes
 * one reopen of the database and one more attempt. Any other failure, or a second SQLiteException,
 * passes an empty list instead. The shared openQueryCount is incremented before the query and
 * decremented once on each exit path that incremented it.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import android.database.Cursor
import android.database.sqlite.SQLiteException
import app.template.CaptionCompoundCategory
import app.util.CommonUtils
import com.synerix.android.mvmaker.mveditor.resdb.MusicDetailDbMessages
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import report.ErrorReporter

class CompoundCategoryLoader(private val viewModel: CompoundUnzipViewModel) {

    fun load() {
        // 出现 SQLiteException 时重新打开数据库并重试一次
        var retried = false
        // The loop runs at most twice, a first pass and one pass after a reopen; every path except
        // the first SQLiteException ends at the return below.
        while (true) {
            var categories: List<CaptionCompoundCategory> = emptyList()
            val openQueryCount = ResourceDbHandler.openQueryCount
            // Records whether this pass incremented openQueryCount, so the catch blocks decrement
            // only in that case and the shared counter stays balanced.
            var counted = false
            var openCursor: Cursor? = null
            try {
                if (retried) {
                    ResourceDbHandler.getHelper().reopen()
                }
                val database = ResourceDbHandler.getHelper().getDatabase()
                // With no database available nothing is counted, and the empty list is passed on.
                if (database != null) {
                    openQueryCount.incrementAndGet()
                    counted = true
                    val list = ArrayList<CaptionCompoundCategory>()
                    val cursor = database.rawQuery(
                        "SELECT * FROM CaptionCompoundCategory WHERE online > 0 ORDER BY sort ASC",
                        null
                    )
                    openCursor = cursor
                    if (cursor.moveToFirst()) {
                        do {
                            // Each column read falls back to "" or 0 when the column is missing or
                            // unreadable, so one bad column still yields the row with a default
                            // value.
                            val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                            val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                            val opId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("opId")) }.getOrDefault("")
                            val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                            val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                            val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                            val displayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("displayname")) }.getOrDefault("")
                            val resourceId = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("resourceId")) }.getOrDefault(0)
                            list.add(
                                CaptionCompoundCategory(
                                    online, sort, resourceId, id, name, opId, updatedAt, displayName
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                    openQueryCount.decrementAndGet()
                    // Assigned only after the whole cursor is read, so a failure midway passes an
                    // empty list rather than a partial one.
                    categories = list
                }
            } catch (e: SQLiteException) {
                openCursor?.close()
                if (counted) openQueryCount.decrementAndGet()
                CommonUtils.logException("ResourceDb::Handler", MusicDetailDbMessages.sqliteErrorMessage, e)
                ErrorReporter.report(e)
                // Only the first SQLiteException retries; on the second pass the flag is already
                // set and the code falls through to pass the empty list.
                if (!retried) {
                    retried = true
                    continue
                }
            } catch (e: Throwable) {
                openCursor?.close()
                if (counted) openQueryCount.decrementAndGet()
                CommonUtils.logException("ResourceDb::Handler", MusicDetailDbMessages.queryErrorMessage, e)
                ErrorReporter.report(e)
            }
            viewModel.allCaptionTypesLiveData.i(categories)
            return
        }
    }

}
