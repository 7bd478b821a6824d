/*
 * Reads online fonts for one language from the resource database in ascending sort order and hands
 * the list to the view model's fontsLiveData; the list is empty if there is no database or the
 * query fails. The query runs synchronously inside invoke, so the coroutine body completes without
 * suspending and blocks the thread it runs on. A SQLiteException leads to one reopen of the
 * database helper and a second attempt, while other errors, or a repeated SQLite error, stop with
 * the empty list. The shared activeQueryCount is raised while a query holds the database and
 * lowered again whether it succeeds or fails.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import android.database.Cursor
import android.database.sqlite.SQLiteException
import app.template.Font
import app.util.CommonUtils
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages
import reporting.ErrorReporter

class OnlineFontQuery(
    private val preferredLanguage: String,
    private val viewModel: FontViewModel
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    /** The form the Java callers start as a coroutine body (launch(scope, ..., query)). */
    constructor(preferredLanguage: String, viewModel: FontViewModel, completion: kotlin.coroutines.Continuation<*>?) :
        this(preferredLanguage, viewModel)

    /** Run as a coroutine body: queries at once and completes. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        query()
        return Unit
    }
    fun query() {
        val activeQueryCount = ResourceDbHandler.activeQueryCount
        var fontList = emptyList<Font>()
        var shouldReopenDb = false
        // At most two passes: the first, and one retry with the database reopened after a
        // SQLiteException.
        while (true) {
            // Set only after the increment, so the catch blocks lower activeQueryCount just when
            // this pass raised it; a throw from reopen or database() leaves it alone.
            var counted = false
            // Declared outside try so a cursor left open by a throw while reading rows is closed
            // in the catch blocks.
            var openCursor: Cursor? = null
            try {
                if (shouldReopenDb) {
                    ResourceDbHandler.getDatabaseHelper().reopen()
                }
                val db = ResourceDbHandler.getDatabaseHelper().database()
                // A null database ends the loop with no query, no counter change and the empty
                // list.
                if (db != null) {
                    activeQueryCount.incrementAndGet()
                    counted = true
                    // Inside this block, this is the new list, which both the add call below and
                    // the final toList use.
                    ArrayList<Font>().run {
                        // preferredLanguage is bound as a selection argument rather than spliced
                        // into the SQL; only rows in that language with online above zero come
                        // back, ordered by ascending sort.
                        val cursor = db.rawQuery(
                            "SELECT * FROM Font WHERE online > 0 AND language = ? ORDER BY sort ASC",
                            arrayOf(preferredLanguage)
                        )
                        openCursor = cursor
                        if (cursor.moveToFirst()) {
                            do {
                                // Each column is read on its own, so a missing column gives "" or
                                // 0 for that field and the row is still kept.
                                val id = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("id"))
                                }.getOrElse {
                                    ""
                                }
                                val coverUrl = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("coverUrl"))
                                }.getOrElse {
                                    ""
                                }
                                val downloadUrl = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("downloadUrl"))
                                }.getOrElse {
                                    ""
                                }
                                val updatedAt = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("updatedAt"))
                                }.getOrElse {
                                    ""
                                }
                                val language = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("language"))
                                }.getOrElse {
                                    ""
                                }
                                val online = kotlin.runCatching {
                                    cursor.getInt(cursor.getColumnIndexOrThrow("online"))
                                }.getOrDefault(0)
                                val name = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("name"))
                                }.getOrElse {
                                    ""
                                }
                                val sort = kotlin.runCatching {
                                    cursor.getInt(cursor.getColumnIndexOrThrow("sort"))
                                }.getOrDefault(0)
                                val opId = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("opId"))
                                }.getOrElse {
                                    ""
                                }
                                // Arguments are positional, so their order must follow the Font
                                // constructor rather than the order of the reads above.
                                Font(
                                    online,
                                    sort,
                                    id,
                                    coverUrl,
                                    downloadUrl,
                                    updatedAt,
                                    language,
                                    name,
                                    opId
                                ).run {
                                    // Here this is the Font, and add resolves to the enclosing
                                    // ArrayList receiver, appending the row.
                                    add(this)
                                }
                            } while (cursor.moveToNext())
                        }
                        cursor.close()
                        activeQueryCount.decrementAndGet()
                        // Assigned only after the whole cursor is read, so a mid-read failure
                        // leaves fontList empty rather than partial.
                        fontList = this.toList()
                    }
                }
                break
            } catch (e: SQLiteException) {
                openCursor?.close()
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logError(
                    "ResourceDb::Handler",
                    ResourceDbMessages.onlineFontError,
                    e
                )
                ErrorReporter.report(e)
                // Reopen the database once and retry.
                if (!shouldReopenDb) {
                    shouldReopenDb = true
                    // Example: a first SQLiteException flags the reopen and loops; the second pass
                    // calls reopen and queries again, and if that throws too, the break below ends
                    // with the empty list.
                    continue
                }
                break
            } catch (e: Throwable) {
                openCursor?.close()
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logError(
                    "ResourceDb::Handler",
                    ResourceDbMessages.onlineFontUnexpectedError,
                    e
                )
                ErrorReporter.report(e)
                break
            }
        }
        viewModel.fontsLiveData.i(fontList)
    }
}
