/*
 * Reads the online Android rows of the Emoji table, ordered by sort, and publishes the list to the
 * fragment's liveData. If the first pass fails with SQLite, the database helper is reset and the
 * query runs once more. A second SQLite failure, or any other throwable, is logged and reported,
 * and an empty list is published instead. The shared ResourceDbHandler.activeQueryCount is raised
 * while the cursor is read and is lowered again on both success and failure.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import android.database.sqlite.SQLiteException
import com.synerix.android.mvmaker.mveditor.resdb.MusicDetailDbMessages
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import app.template.Emoji
import app.util.CommonUtils
import report.ErrorReporter
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class EmojiQueryTask(
    private val fragment: StickerEmojiFragment
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    /** The form the Java code starts as a coroutine body (launch(scope, ..., this)). */
    constructor(fragment: StickerEmojiFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /** Run as a coroutine body. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { invoke() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
    /**
     * Makes at most two passes, and i marks the retry pass. Example: a SQLiteException on pass one
     * sets i to 1; pass two resets the helper and queries again; if that pass also fails, an empty
     * list is published.
     */
    suspend operator fun invoke() {
        var i = 0
        while (true) {
            // This is reset on every pass, so a pass that fails or finds no database publishes an
            // empty list.
            var empty: List<Emoji> = emptyList()
            val atomicInteger: AtomicInteger = ResourceDbHandler.activeQueryCount
            // Records whether this pass raised the counter, so a catch block lowers it only if it
            // was raised, and only once.
            var incremented = false
            try {
                // On the retry pass the database is reset before querying again
                if (i != 0) {
                    ResourceDbHandler.getDatabaseHelper().reset()
                }
                val readableDatabase = ResourceDbHandler.getDatabaseHelper().openDatabase()
                // A null database skips the query and falls through to publish the empty list.
                if (readableDatabase != null) {
                    atomicInteger.incrementAndGet()
                    incremented = true
                    val list = ArrayList<Emoji>()
                    val cursor = readableDatabase.rawQuery(
                        "SELECT * FROM Emoji WHERE online > 0 AND platform = 'android' ORDER BY sort ASC",
                        null
                    )
                    // The try/finally closes the cursor even when reading a row throws, before the
                    // catch blocks run.
                    try {
                    // A cursor with no rows leaves the list empty, which is published like any
                    // other result.
                    if (cursor.moveToFirst()) {
                        do {
                            // Unreadable columns fall back to 0 or an empty string
                            list.add(
                                Emoji(
                                    runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }
                                        .getOrDefault(0),
                                    runCatching {
                                        cursor.getInt(
                                            cursor.getColumnIndexOrThrow("sort")
                                        )
                                    }.getOrDefault(0),
                                    runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }
                                        .getOrDefault(""),
                                    runCatching {
                                        cursor.getString(
                                            cursor.getColumnIndexOrThrow("updatedAt")
                                        )
                                    }.getOrDefault(""),
                                    runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }
                                        .getOrDefault(""),
                                    runCatching {
                                        cursor.getString(
                                            cursor.getColumnIndexOrThrow(
                                                "thumbnailUrl"
                                            )
                                        )
                                    }.getOrDefault(""),
                                    runCatching {
                                        cursor.getString(
                                            cursor.getColumnIndexOrThrow("downloadUrl")
                                        )
                                    }.getOrDefault(""),
                                    runCatching { cursor.getString(cursor.getColumnIndexOrThrow("opId")) }
                                        .getOrDefault(""),
                                    runCatching {
                                        cursor.getString(
                                            cursor.getColumnIndexOrThrow("platform")
                                        )
                                    }.getOrDefault("")
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                    } finally {
                        cursor.close()
                    }
                    // The counter is lowered and the flag cleared together, so a later catch
                    // cannot lower the counter a second time.
                    atomicInteger.decrementAndGet()
                    incremented = false
                    empty = list
                }
            } catch (exception_sqlite: SQLiteException) {
                // If rawQuery itself threw, the counter was already raised, so it is lowered here;
                // if opening the database threw, the counter was never raised.
                if (incremented) atomicInteger.decrementAndGet()
                CommonUtils.logErrorWithThrowable(
                    "ResourceDb::Handler",
                    MusicDetailDbMessages.sqliteFailure,
                    exception_sqlite
                )
                ErrorReporter.report(exception_sqlite)
                // Only the first SQLite failure retries; on the retry pass control falls through
                // and publishes the empty list.
                if (i == 0) {
                    i = 1
                    continue
                }
            } catch (exception_sqlite: Throwable) {
                // No retry here: any non-SQLite throwable ends the call after publishing the empty
                // list.
                if (incremented) atomicInteger.decrementAndGet()
                CommonUtils.logErrorWithThrowable(
                    "ResourceDb::Handler",
                    MusicDetailDbMessages.queryFailure,
                    exception_sqlite
                )
                ErrorReporter.report(exception_sqlite)
            }
            // Exactly one value is published per call: the rows read, or an empty list.
            this.fragment.liveData.i(empty)
            return
        }
    }
}
