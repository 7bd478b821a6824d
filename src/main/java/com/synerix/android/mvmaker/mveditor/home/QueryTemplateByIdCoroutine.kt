/*
 * Looks up one online template row by id in the resource database and passes it to data.i when
 * found. Each pass opens the database, raises ResourceDbHandler.activeQueryCount while the query
 * runs, maps the first matching row into a TemplateDetail, then closes the cursor and lowers the
 * count again. Both catch branches close the cursor, undo the count only if it was raised, then
 * log and report the error. Nothing is delivered when the database cannot be opened, no row
 * matches, or the query fails.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.lifecycle.p0_2
import app.common.ErrorReporter
import app.template.TemplateDetail
import app.util.CommonUtils
import com.synerix.android.mvmaker.mveditor.resdb.ResDbErrorType
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler

class QueryTemplateByIdCoroutine(
    private val preferredId: String,
    private val data: p0_2<TemplateDetail>,
) {
    suspend fun run() {
        // On an SQLiteException the database is reset once and the query retried.
        var didReset = false
        while (true) {
            var list: List<TemplateDetail> = emptyList()
            val activeCountAtomicRef = ResourceDbHandler.activeQueryCount
            // Set only after the increment, so a failure in reset or openDatabase never decrements
            // a count that was not raised.
            var counted = false
            // Held outside the try so the catch branches can close a cursor left open by a failure
            // mid-read; it stays null if no query ran.
            var openCursor: Cursor? = null
            try {
                // The reset runs only on the second pass, after the first pass hit an
                // SQLiteException.
                if (didReset) {
                    ResourceDbHandler.databaseHelper.reset()
                }
                // A null database ends the call at once, with nothing delivered and no retry; the
                // counter has not been touched yet.
                val db: SQLiteDatabase = ResourceDbHandler.databaseHelper.openDatabase() ?: return
                activeCountAtomicRef.incrementAndGet()
                counted = true
                val selectQuery =
                    "SELECT * FROM TemplateDetail WHERE online > 0 AND id = ? LIMIT 1"
                // The id is a bound argument, not concatenated into the SQL; online > 0 skips
                // offline rows and LIMIT 1 returns at most one row, so the loop below adds at most
                // one item.
                val cursor = db.rawQuery(selectQuery, arrayOf(preferredId))
                openCursor = cursor
                val result = ArrayList<TemplateDetail>()
                if (cursor.moveToFirst()) {
                    do {
                        // Each column is read in its own runCatching, so a missing column falls
                        // back to an empty string, 0 or 0f instead of failing the row. For
                        // example, a row without vipCountryGroup still yields a detail with
                        // vipCountryGroup 0; socialMedia also goes through
                        // ResourceDbHandler.filterAllowedUrl.
                        result.add(
                            TemplateDetail(
                                id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "id")) }.getOrDefault(""),
                                name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "name")) }.getOrDefault(""),
                                displayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "displayName")) }.getOrDefault(""),
                                previewCoverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "previewCoverUrl")) }.getOrDefault(""),
                                previewVideoUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "previewVideoUrl")) }.getOrDefault(""),
                                materialUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "materialUrl")) }.getOrDefault(""),
                                tag = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "tag")) }.getOrDefault(""),
                                online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(
                                    "online")) }.getOrDefault(0),
                                vip = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(
                                    "vip")) }.getOrDefault(0),
                                formatRatio = runCatching { cursor.getFloat(cursor.getColumnIndexOrThrow(
                                    "formatRatio")) }.getOrDefault(0f),
                                duration = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(
                                    "duration")) }.getOrDefault(0),
                                clipNumber = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(
                                    "clipNumber")) }.getOrDefault(0),
                                authorDisplayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "authorDisplayName")) }.getOrDefault(""),
                                authorCoverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "authorCoverUrl")) }.getOrDefault(""),
                                templateVersion = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(
                                    "templateVersion")) }.getOrDefault(0),
                                engineVersion = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(
                                    "engineVersion")) }.getOrDefault(0),
                                appSystem = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "appSystem")) }.getOrDefault(""),
                                appVersion = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(
                                    "appVersion")) }.getOrDefault(0),
                                aiVersion = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(
                                    "aiVersion")) }.getOrDefault(0),
                                configJsonUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "configJsonUrl")) }.getOrDefault(""),
                                updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "updatedAt")) }.getOrDefault(""),
                                categories = runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                    "categories")) }.getOrDefault(""),
                                level = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("level")) }.getOrDefault(
                                    0),
                                socialMedia = ResourceDbHandler.filterAllowedUrl(
                                    runCatching { cursor.getString(cursor.getColumnIndexOrThrow(
                                        "socialMedia")) }.getOrDefault(""),
                                ),
                                vipCountryGroup = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow(
                                    "vipCountryGroup")) }.getOrDefault(0),
                            ),
                        )
                    } while (cursor.moveToNext())
                }
                // On success the cursor is closed and the count released before the result is
                // kept.
                cursor.close()
                activeCountAtomicRef.decrementAndGet()
                list = result
            } catch (e: SQLiteException) {
                openCursor?.close()
                // The count is lowered only if this pass raised it, which keeps the shared counter
                // balanced across concurrent queries.
                if (counted) activeCountAtomicRef.decrementAndGet()
                CommonUtils.logErrorWithThrowable(
                    "ResourceDb::Handler",
                    ResDbErrorType.TEMPLATE_DETAIL_BY_ID,
                    e,
                )
                ErrorReporter.reportError(e)
                // On the first failure the pass is marked for reset and the loop repeats; a second
                // SQLiteException falls through with an empty list.
                if (!didReset) {
                    didReset = true
                    continue
                }
            } catch (e: Throwable) {
                // Any other error is not retried: it is logged as TEMPLATE_DETAIL_BY_ID_RETRY,
                // reported, and the call ends with nothing delivered.
                openCursor?.close()
                if (counted) activeCountAtomicRef.decrementAndGet()
                CommonUtils.logErrorWithThrowable(
                    "ResourceDb::Handler",
                    ResDbErrorType.TEMPLATE_DETAIL_BY_ID_RETRY,
                    e,
                )
                ErrorReporter.reportError(e)
            }
            // Only a found row reaches data, so a missing template or a failed query produces no
            // call at all.
            if (list.isNotEmpty()) {
                data.i(list[0])
            }
            return
        }
    }
}
