/*
 * Reads the online stickers of one category from the resource database and posts them to a
 * LiveData, retrying once after a SQLite failure. Running invoke as a coroutine body and calling
 * the companion load both end in the same instance load. The query depends on the view model's
 * silent flag and on limitFirst. Each row becomes a Sticker2, with defaults for unreadable
 * columns. A shared active-query counter is raised while a query runs and lowered on every exit
 * path, and the posted list is empty whenever opening or querying fails.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.database.sqlite.SQLiteException
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages
import reporting.ErrorReporter
import app.template.Sticker2
import app.util.CommonUtils

internal class StickerListLoader(
    private val category: String,
    private val viewModel: StickerViewModel,
    private val limitFirst: Boolean,
    private val stickerLiveData: MutableLiveData<List<Sticker2>>,
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    /** The form the Java fragments start as a coroutine body (launch(scope, ..., loader)). */
    constructor(
        category: String,
        viewModel: StickerViewModel,
        limitFirst: Boolean,
        stickerLiveData: MutableLiveData<List<Sticker2>>,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(category, viewModel, limitFirst, stickerLiveData)

    /**
     * Builds a throwaway loader, so callers need not keep an instance.
     */
    companion object {
        /** Loads the stickers of [category] into [stickerLiveData] (see the class). */
        suspend fun load(
            category: String,
            viewModel: StickerViewModel,
            limitFirst: Boolean,
            stickerLiveData: MutableLiveData<List<Sticker2>>
        ) = StickerListLoader(category, viewModel, limitFirst, stickerLiveData).load()
    }

    /** Run as a coroutine body: loads as [load] does. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { load() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun load() {
        // postValue can be called from a background thread; it posts whatever result holds when
        // the loop exits.
        stickerLiveData.postValue(run {
            var result: List<Sticker2> = emptyList()
            var retry = false

            // A SQLiteException is retried once after resetting the database helper
            while (true) {
                // The counter is fetched once per attempt, so the increment and decrement within
                // that attempt act on the same object.
                val activeQueryCount = ResourceDbHandler.activeQueryCount
                // Stays false if reset or openDatabase throws, so the catch blocks decrement only
                // what this attempt incremented.
                var counted = false
                try {

                    if (retry) {
                        ResourceDbHandler.getDatabaseHelper().reset()
                    }

                    // A null database ends the loop with an empty result and leaves the counter
                    // untouched.
                    val db = ResourceDbHandler.getDatabaseHelper().openDatabase()
                        ?: break
                    activeQueryCount.incrementAndGet()
                    counted = true

                    val list = mutableListOf<Sticker2>()
                    (if (viewModel.isSilent) {
                        if (limitFirst) {
                            db.rawQuery(
                                "SELECT * FROM Sticker WHERE online > 0 AND gif = 0 AND type = ? LIMIT 1",
                                arrayOf(category)
                            )
                        } else {
                            db.rawQuery(
                                "SELECT * FROM Sticker WHERE online > 0 AND gif = 0 AND type = ? ORDER BY sort ASC",
                                arrayOf(category)
                            )
                        }
                    } else {
                        // Non-silent mode also keeps GIF stickers.
                        db.rawQuery(
                            "SELECT * FROM Sticker WHERE online > 0 AND type = ? ORDER BY sort ASC",
                            arrayOf(category)
                        )
                    }).run {
                        // The cursor is closed even if building a Sticker2 throws.
                        try {
                        if (moveToFirst()) {
                            do {
                                // Each column is read on its own. A missing column or read error
                                // gives an empty string or 0, so one bad column does not drop the
                                // row. gif is true for any nonzero value.
                                val stick = Sticker2(
                                    runCatching { getString(getColumnIndexOrThrow("id")) }.getOrDefault(""),
                                    runCatching { getString(getColumnIndexOrThrow("thumbnailUrl")) }
                                        .getOrDefault(""),
                                    runCatching { getString(getColumnIndexOrThrow("downloadUrl")) }
                                        .getOrDefault(""),
                                    runCatching { getInt(getColumnIndexOrThrow("online")) }.getOrDefault(0),
                                    runCatching { getInt(getColumnIndexOrThrow("sort")) }.getOrDefault(0),
                                    runCatching { getInt(getColumnIndexOrThrow("gif")) }.getOrDefault(0) != 0,
                                    runCatching { getString(getColumnIndexOrThrow("updatedAt")) }.getOrDefault(""),
                                    runCatching { getString(getColumnIndexOrThrow("opId")) }.getOrDefault(""),
                                    runCatching { getString(getColumnIndexOrThrow("type")) }.getOrDefault("")
                                )

                                list.add(
                                    stick
                                )
                            } while (moveToNext())
                        }
                        } finally { close() }
                    }

                    activeQueryCount.decrementAndGet()

                    result = list
                    break

                } catch (e: SQLiteException) {
                    // Keeps the shared counter balanced for failed attempts.
                    if (counted) activeQueryCount.decrementAndGet()

                    CommonUtils.logErrorWithThrowable(
                        "ResourceDb::Handler",
                        ResourceDbMessages.loadSticker2SqliteFail,
                        e
                    )
                    ErrorReporter.report(e)

                    // On the first failure, retry becomes true and the loop reruns with a reset. A
                    // failure on that rerun breaks with the result still empty.
                    if (retry) break
                    retry = true
                } catch (e: Throwable) {
                    if (counted) activeQueryCount.decrementAndGet()

                    CommonUtils.logErrorWithThrowable(
                        "ResourceDb::Handler",
                        ResourceDbMessages.loadSticker2ResourceDbFail,
                        e
                    )
                    ErrorReporter.report(e)
                    break
                }
            }

            result
        })
    }
}
