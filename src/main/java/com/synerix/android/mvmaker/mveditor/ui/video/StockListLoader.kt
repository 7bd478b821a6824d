/*
 * Reads online stock categories and stock items from the shared resource SQLite database, orders
 * the items by the position of their category, and passes them to the view model as media entries.
 * load drives the flow: loadCategories fills viewModel.buffer first, then loadDetails runs, and
 * the items are grouped by matching each buffer category id without regard to case. Both loaders
 * follow one pattern: count the query in ResourceDbHandler.activeQueryCount while it runs, close
 * the cursor on every exit path, and log and report failures. On a first SQLiteException they
 * reset the database helper and loop once more.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.database.Cursor
import android.database.sqlite.SQLiteException
import com.synerix.android.mvmaker.mveditor.material.bean.VidmaStockMaterial
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages
import logging.logErrorWithThrowable
import reporting.ErrorReporter
import app.template.StockCategory
import app.template.StockDetail

/**
 * [StockCategory] / [StockDetail] の DB ローダー。
 *
 * SQLiteException 発生時は DB を reset して 1 回だけ再試行する。
 * カテゴリが取得できない場合は [StockMediaViewModel.stateLiveData] を更新しない。
 */
internal class StockListLoader(
    private val viewModel: StockMediaViewModel,
    private val showVideos: Boolean,
    private val showImages: Boolean,
) {
    /**
     * ストック素材リストをロードして [StockMediaViewModel.stateLiveData] へ流す。
     *
     * 処理順序:
     * 1. [loadCategories] でカテゴリリストを DB から取得、[StockMediaViewModel.buffer] にセット
     * 2. [loadDetails] で全詳細を取得し、buffer のカテゴリ順 (カテゴリ id 一致) で並べて変換
     * 3. 変換結果を [StockMediaViewModel.stateLiveData] に渡す
     *
     * カテゴリが 0 件の場合は何もしない。
     */
    fun load() {
        // Categories are loaded first because the detail query runs only when at least one
        // category exists; an empty category list leaves both the buffer and stateLiveData
        // untouched.
        val categories = loadCategories()
        if (categories.isNotEmpty()) {
            // The buffer is replaced rather than appended to, so a repeated load does not stack
            // old categories in front of new ones; the loop below reads the category order back
            // from the buffer.
            viewModel.buffer.clear()
            viewModel.buffer.addAll(categories)
            val details = loadDetails()
            val results = ArrayList<StockDetail>()
            // Grouping walks categories in their sort order and keeps each category's details in
            // their own sort order; for buffer ids A, B and details (b1, a1, b2) the result is a1,
            // b1, b2. Details whose category matches no buffer id are dropped.
            for (category in viewModel.buffer) {
                val filtered = details.filter {
                    // Matching ignores case, so a detail with category "nature" is placed under
                    // category id "Nature".
                    it.category.equals(category.id, true)
                }
                if (filtered.isNotEmpty()) {
                    results.addAll(filtered)
                }
            }
            // Each detail is copied into a VidmaStockMaterial, with null text fields becoming
            // empty strings and null numbers becoming 0, and the toMediaInfo results form the list
            // passed to stateLiveData.
            viewModel.stateLiveData.i(results.map { stockDetail ->
                VidmaStockMaterial().apply {
                    id = stockDetail.id ?: ""
                    category = stockDetail.category ?: ""
                    coverUrl = stockDetail.coverUrl ?: ""
                    downloadUrl = stockDetail.downloadUrl ?: ""
                    previewUrl = stockDetail.previewUrl ?: ""
                    fileType = stockDetail.fileType ?: ""
                    duration = stockDetail.duration ?: 0
                    stockSize = stockDetail.size ?: ""
                    vidmaFileName = stockDetail.fileName ?: ""
                    vip = stockDetail.vip ?: 0
                    // resourceId is copied unchanged; loadDetails already substitutes -1 when that
                    // column can't be read.
                    resourceId = stockDetail.resourceId
                }.toMediaInfo()
            })
        }
    }

    /**
     * `SELECT * FROM StockCategory WHERE online > 0 ORDER BY sort ASC` を実行し、
     * カテゴリのリストを返す。
     *
     * 列の読み取りに失敗した場合は "" / 0 を使う。
     * SQLiteException の場合は [ResourceDbHandler.databaseHelper] を reset して 1 回だけ再試行する。
     *
     * @return カテゴリリスト。DB が開けない場合や DB アクセス失敗時は空リストを返す。
     */
    private fun loadCategories(): List<StockCategory> {
        // retry is false on the first pass and true on the single extra pass allowed after an
        // SQLiteException.
        var retry = false
        while (true) {
            // counter is the shared count of queries in flight; this method raises it only once a
            // database handle has been obtained.
            val counter = ResourceDbHandler.activeQueryCount
            // counted records whether the increment happened, so a failure in reset or while
            // opening the database does not lower a count it never raised.
            var counted = false
            // Declared outside the let block so both catch branches can close a cursor left open
            // by a failure during row reading.
            var openCursor: Cursor? = null
            try {
                // On the retry pass the helper is reset before readableDatabase is requested
                // again.
                if (retry) {
                    ResourceDbHandler.databaseHelper.reset()
                }

                // A null readableDatabase skips the block and returns an empty list without
                // touching the counter; the block itself always yields a list, so the elvis fires
                // only when there is no database.
                return ResourceDbHandler.databaseHelper.readableDatabase?.let { db ->
                    counter.incrementAndGet()
                    counted = true
                    val categoryList = mutableListOf<StockCategory>()
                    val cursor = db.rawQuery(
                        "SELECT * FROM StockCategory WHERE online > 0 ORDER BY sort ASC",
                        null
                    )
                    openCursor = cursor
                    // moveToFirst is false for an empty result, and the empty list is then still
                    // returned.
                    if (cursor.moveToFirst()) {
                        do {
                            categoryList += StockCategory(
                                id = kotlin.runCatching {
                                    // Each column is read in its own runCatching, so a missing
                                    // column only blanks that field instead of dropping the row;
                                    // without a displayName column, for example, every category
                                    // still loads with display "".
                                    cursor.getString(cursor.getColumnIndexOrThrow("id"))
                                }.getOrDefault(""),
                                updatedAt = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("updatedAt"))
                                }.getOrDefault(""),
                                category = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("category"))
                                }.getOrDefault(""),
                                display = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("displayName"))
                                }.getOrDefault(""),
                                sort = kotlin.runCatching {
                                    // Integer columns use getOrNull followed by ?: 0, so a failed
                                    // read becomes 0.
                                    cursor.getInt(cursor.getColumnIndexOrThrow("sort"))
                                }.getOrNull() ?: 0,
                                online = kotlin.runCatching {
                                    cursor.getInt(cursor.getColumnIndexOrThrow("online"))
                                }.getOrNull() ?: 0,
                            )
                        } while (cursor.moveToNext())
                    }
                    // On success the cursor is closed and the count lowered here; on failure the
                    // catch branches do the same, guarded by openCursor and counted.
                    cursor.close()

                    counter.decrementAndGet()
                    categoryList
                } ?: return emptyList()
            } catch (e: SQLiteException) {
                // Releases any cursor opened before the exception, then undoes the increment only
                // if it was made.
                openCursor?.close()
                if (counted) counter.decrementAndGet()
                logErrorWithThrowable(
                    "ResourceDb::Handler",
                    ResourceDbMessages.CATEGORY_SQL_ERROR,
                    e
                )
                ErrorReporter.reportError(e)
                // After logging and reporting, a second SQLiteException ends the method with an
                // empty list; the first one falls through to set retry and loop again.
                if (retry) {
                    return emptyList()
                }
                retry = true
            } catch (t: Throwable) {
                // Any other failure is not retried: the same cleanup runs and an empty list is
                // returned at once.
                openCursor?.close()
                if (counted) counter.decrementAndGet()
                logErrorWithThrowable(
                    "ResourceDb::Handler",
                    ResourceDbMessages.CATEGORY_ERROR,
                    t
                )
                ErrorReporter.reportError(t)
                return emptyList()
            }
        }
    }

    /**
     * `SELECT * FROM StockDetail WHERE online > 0 ORDER BY sort ASC` を実行し、
     * [showVideos] / [showImages] に応じて fileType でフィルタリングした結果を返す。
     *
     * - 両方 true: フィルタなし
     * - images のみ: `fileType NOT LIKE 'mp4'`
     * - それ以外 ([showVideos] のみ・両方 false を含む): `fileType = 'mp4'`
     *
     * 列の読み取りに失敗した場合は "" / 0 (resourceId は -1) を使う。
     * SQLiteException の場合は [ResourceDbHandler.databaseHelper] を reset して 1 回だけ再試行する。
     *
     * @return フィルタリング済み詳細リスト。DB が開けない場合や DB アクセス失敗時は空リストを返す。
     */
    private fun loadDetails(): List<StockDetail> {
        // Uses the same retry, counting and cleanup scheme as loadCategories, applied to the
        // detail table.
        var retry = false
        while (true) {
            val counter = ResourceDbHandler.activeQueryCount
            var counted = false
            var openCursor: Cursor? = null
            try {
                if (retry) {
                    ResourceDbHandler.databaseHelper.reset()
                }

                return ResourceDbHandler.databaseHelper.readableDatabase?.let { db ->
                    counter.incrementAndGet()
                    counted = true
                    val detailList = mutableListOf<StockDetail>()
                    val cursor = if (showVideos && showImages) {
                        db.rawQuery("SELECT * FROM StockDetail WHERE online > 0 ORDER BY sort ASC", null)
                    } else if (showImages) {
                        // NOT LIKE 'mp4' has no wildcard, so it excludes only a fileType equal to
                        // mp4, ignoring ASCII case under SQLite's default LIKE; rows whose
                        // fileType is NULL fail both this test and the = test below.
                        db.rawQuery(
                            "SELECT * FROM StockDetail WHERE online > 0 AND fileType NOT LIKE 'mp4' ORDER BY sort ASC",
                            null
                        )
                    } else {
                        // = compares case-sensitively, so only rows whose fileType is exactly mp4
                        // pass.
                        db.rawQuery(
                            "SELECT * FROM StockDetail WHERE online > 0 AND fileType = 'mp4' ORDER BY sort ASC",
                            null
                        )
                    }
                    // Recorded right after rawQuery so that a failure while reading rows still
                    // lets a catch branch close the cursor.
                    openCursor = cursor
                    if (cursor.moveToFirst()) {
                        do {
                            detailList += StockDetail(
                                id = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("id"))
                                }.getOrDefault(""),
                                fileType = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("fileType"))
                                }.getOrDefault(""),
                                updatedAt = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("updatedAt"))
                                }.getOrDefault(""),
                                size = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("size"))
                                }.getOrDefault(""),
                                coverUrl = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("coverUrl"))
                                }.getOrDefault(""),
                                previewUrl = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("previewUrl"))
                                }.getOrDefault(""),
                                downloadUrl = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("downloadUrl"))
                                }.getOrDefault(""),
                                vip = kotlin.runCatching {
                                    cursor.getInt(cursor.getColumnIndexOrThrow("vip"))
                                }.getOrNull() ?: 0,
                                duration = kotlin.runCatching {
                                    cursor.getInt(cursor.getColumnIndexOrThrow("duration"))
                                }.getOrNull() ?: 0,
                                sort = kotlin.runCatching {
                                    cursor.getInt(cursor.getColumnIndexOrThrow("sort"))
                                }.getOrNull() ?: 0,
                                online = kotlin.runCatching {
                                    cursor.getInt(cursor.getColumnIndexOrThrow("online"))
                                }.getOrNull() ?: 0,
                                category = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("category"))
                                }.getOrDefault(""),
                                fileName = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("fileName"))
                                }.getOrDefault(""),
                                tag = kotlin.runCatching {
                                    cursor.getString(cursor.getColumnIndexOrThrow("tag"))
                                }.getOrDefault(""),
                                resourceId = kotlin.runCatching {
                                    // resourceId defaults to -1 rather than 0 when it can't be
                                    // read, unlike the other integer columns.
                                    cursor.getInt(cursor.getColumnIndexOrThrow("resourceId"))
                                }.getOrNull() ?: -1
                            )
                        } while (cursor.moveToNext())
                    }
                    cursor.close()

                    counter.decrementAndGet()
                    detailList
                } ?: return emptyList()
            } catch (e: SQLiteException) {
                openCursor?.close()
                // Mirrors loadCategories: decrement only when the increment ran, log with the
                // detail message, report the error, and allow one reset-and-retry pass.
                if (counted) counter.decrementAndGet()
                logErrorWithThrowable(
                    "ResourceDb::Handler",
                    ResourceDbMessages.DETAIL_SQL_ERROR,
                    e
                )
                ErrorReporter.reportError(e)
                if (retry) {
                    return emptyList()
                }
                retry = true
            } catch (t: Throwable) {
                openCursor?.close()
                if (counted) counter.decrementAndGet()
                logErrorWithThrowable(
                    "ResourceDb::Handler",
                    ResourceDbMessages.DETAIL_ERROR,
                    t
                )
                ErrorReporter.reportError(t)
                // Non-SQLite failures return an empty list immediately, so load then maps and
                // passes an empty list to stateLiveData even though categories were found.
                return emptyList()
            }
        }
    }
}
