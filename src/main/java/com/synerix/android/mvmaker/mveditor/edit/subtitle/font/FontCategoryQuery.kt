/*
 * Reads the online font categories from the resource database in ascending sort order and hands
 * the list to the view model's language fonts holder; the list is empty if there is no database or
 * the query fails. The query runs synchronously inside invoke, so the coroutine body completes
 * without suspending and blocks whichever thread runs it. A SQLiteException leads to one reopen of
 * the database helper and a second attempt. Any other error, or a second SQLite error, ends with
 * the empty list.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import android.database.Cursor
import android.database.sqlite.SQLiteException
import app.template.FontCategory
import app.util.CommonUtils
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages
import reporting.ErrorReporter

class FontCategoryQuery(private val viewModel: FontViewModel) :
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    /** The form the Java callers start as a coroutine body (launch(scope, ..., query)). */
    constructor(viewModel: FontViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Run as a coroutine body: queries at once and completes. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        query()
        return Unit
    }

    fun query() {
        var fontList = emptyList<FontCategory>()
        val activeQueryCount = ResourceDbHandler.activeQueryCount
        var shouldReopenDb = false
        // Loops at most twice: a first pass, then one retry after a SQLiteException with the
        // database reopened.
        while (true) {
            // Set only after the increment, so the catch blocks lower activeQueryCount only when
            // this pass raised it; a throw from reopen or database() leaves the counter alone.
            var counted = false
            // Declared outside the try so the catch blocks can close a cursor left open when
            // reading a row throws.
            var openCursor: Cursor? = null
            try {
                if (shouldReopenDb) {
                    ResourceDbHandler.getDatabaseHelper().reopen()
                }
                val db = ResourceDbHandler.getDatabaseHelper().database()
                // With no database the loop breaks at once, without touching the counter, and the
                // empty list is handed on.
                if (db != null) {
                    activeQueryCount.incrementAndGet()
                    counted = true
                    val list = ArrayList<FontCategory>()
                    // Only categories with online above zero come back, already ordered by
                    // ascending sort, so no sorting happens here.
                    val cursor: Cursor = db.rawQuery(
                        "SELECT * FROM FontCategory WHERE online > 0 ORDER BY sort ASC",
                        null
                    )
                    openCursor = cursor
                    if (cursor.moveToFirst()) {
                        do {
                            // Each column is read on its own, so a missing column gives "" or 0
                            // for that field instead of dropping the row or failing the query.
                            val id = kotlin.runCatching {
                                cursor.getString(cursor.getColumnIndexOrThrow("id"))
                            }.getOrElse {
                                ""
                            }
                            val language = kotlin.runCatching {
                                cursor.getString(cursor.getColumnIndexOrThrow("language"))
                            }.getOrElse {
                                ""
                            }
                            val sort = kotlin.runCatching {
                                cursor.getInt(cursor.getColumnIndexOrThrow("sort"))
                            }.getOrDefault(0)
                            val online = kotlin.runCatching {
                                cursor.getInt(cursor.getColumnIndexOrThrow("online"))
                            }.getOrDefault(0)
                            val vipState = kotlin.runCatching {
                                cursor.getInt(cursor.getColumnIndexOrThrow("vipState"))
                            }.getOrDefault(0)
                            val updatedAt = kotlin.runCatching {
                                cursor.getString(cursor.getColumnIndexOrThrow("updatedAt"))
                            }.getOrElse {
                                ""
                            }
                            val code = kotlin.runCatching {
                                cursor.getString(cursor.getColumnIndexOrThrow("code"))
                            }.getOrElse {
                                ""
                            }
                            // Arguments are positional; their order must follow the FontCategory
                            // constructor, not the order of the reads above.
                            val fontCategory = FontCategory(
                                sort,
                                online,
                                vipState,
                                id,
                                language,
                                updatedAt,
                                code
                            )
                            list.add(fontCategory)
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                    activeQueryCount.decrementAndGet()
                    // fontList is assigned only after every row is read, so a failure midway
                    // leaves it empty rather than partial.
                    fontList = list.toList()
                }
                break
            } catch (e: SQLiteException) {
                openCursor?.close()
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logError(
                    "ResourceDb::Handler",
                    ResourceDbMessages.categoryError,
                    e
                )
                ErrorReporter.report(e)
                // Reopen the database once and retry.
                if (!shouldReopenDb) {
                    shouldReopenDb = true
                    // Example: a first SQLiteException sets shouldReopenDb and loops; the second
                    // pass reopens the helper and queries again, and a failure there reaches the
                    // break below with an empty list.
                    continue
                }
                break
            } catch (e: Throwable) {
                openCursor?.close()
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logError(
                    "ResourceDb::Handler",
                    ResourceDbMessages.categoryUnexpectedError,
                    e
                )
                ErrorReporter.report(e)
                break
            }
        }
        (viewModel.languageFontsLazy.value as androidx.lifecycle.p0_2<Any?>).i(fontList)
    }
}
