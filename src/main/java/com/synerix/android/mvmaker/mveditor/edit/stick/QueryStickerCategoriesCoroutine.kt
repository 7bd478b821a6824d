/*
 * Reads every online sticker category from the resource database, ordered by sort, and hands the
 * list to loadStickerCategories on the main dispatcher. While the database is in use, the shared
 * ResourceDbHandler.openCount is raised, and every exit path closes the cursor and lowers the
 * count again. Any other failure, or a second SQLite failure, is logged and reported and leaves
 * the list empty, so the view model is still rebuilt with only its fixed groups.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.database.Cursor
import android.database.sqlite.SQLiteException
import applog.Logger
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages
import reporting.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.template.StickerCategory

internal suspend fun queryStickerCategories(viewModel: StickerViewModel) {
    var retried = false
    var categories: List<StickerCategory> = emptyList()
    // On an SQLite error the database is reopened and the query is run once more
    while (true) {
        // Reset on each pass, so a failed first attempt leaves nothing behind.
        categories = emptyList()
        val openCount = ResourceDbHandler.openCount
        // Records whether openCount was raised, so the catch blocks lower it only in that case.
        var counted = false
        var openCursor: Cursor? = null
        try {
            if (retried) {
                ResourceDbHandler.getDatabaseHelper().reopen()
            }
            val database = ResourceDbHandler.getDatabaseHelper().openDatabase()
            // If openDatabase returns null, nothing is counted and categories stays empty.
            if (database != null) {
                openCount.incrementAndGet()
                counted = true
                val list = ArrayList<StickerCategory>()
                val cursor = database.rawQuery(
                    "SELECT * FROM StickerCategory WHERE online > 0 ORDER BY sort ASC",
                    null
                )
                openCursor = cursor
                if (cursor.moveToFirst()) {
                    do {
                        // Each column is read on its own, so a missing column or a failed read
                        // gives an empty string or zero instead of dropping the row.
                        val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                        val coverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("coverUrl")) }.getOrDefault("")
                        val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                        val vipState = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("vipState")) }.getOrDefault(0)
                        val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                        val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                        val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                        val opId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("opId")) }.getOrDefault("")
                        list.add(StickerCategory(
                            vipState,
                            online,
                            sort,
                            id,
                            coverUrl,
                            name,
                            updatedAt,
                            opId,
                        ))
                    } while (cursor.moveToNext())
                }
                cursor.close()
                openCount.decrementAndGet()
                categories = list
            }
        } catch (e: SQLiteException) {
            openCursor?.close()
            if (counted) openCount.decrementAndGet()
            Logger.e("ResourceDb::Handler", ResourceDbMessages.SQLITE_FAILURE, e)
            ErrorReporter.report(e)
            // The continue skips the final break, and a second SQLite failure falls through to
            // that break with the list still empty.
            if (!retried) {
                retried = true
                continue
            }
        } catch (e: Throwable) {
            openCursor?.close()
            if (counted) openCount.decrementAndGet()
            Logger.e("ResourceDb::Handler", ResourceDbMessages.QUERY_FAILURE, e)
            ErrorReporter.report(e)
        }
        break
    }
    // Main.immediate runs the block without redispatching when the caller is already on the main
    // thread.
    withContext(Dispatchers.Main.immediate) {
        loadStickerCategories(viewModel, categories)
    }
}
