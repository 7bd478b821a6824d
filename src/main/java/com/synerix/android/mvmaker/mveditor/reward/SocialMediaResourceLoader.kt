/*
 * Marks every fx item and template tied to one social media as unlocked in RewardPrefs. load runs
 * two database queries in turn, fx first and then templates. Each query follows the same guarded
 * pattern: it counts itself in the shared activeQueries counter while it runs, reopens the
 * database once after an SQLiteException, and returns an empty list on any other failure. The
 * loader therefore never throws a query error to its caller; a failed query only leaves that group
 * unmarked.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.database.Cursor
import android.database.sqlite.SQLiteException
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.resdb.FxQueryMessages
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.resdb.TemplateQueryMessages
import app.util.CommonUtils
import reporting.ErrorReporter
import app.template.FxDetail
import app.template.TemplateCollection
import java.util.Locale

/**
 * Query and mark resources of the given social media as unlocked.
 */
class SocialMediaResourceLoader(
    private val socialMedia: String
) {
    /**
     * Load the resources and marks them as unlocked.
     */
    suspend fun load() {
        loadFxResources()
        loadFxTemplateResources()
    }

    private suspend fun loadFxResources() {
        val fx = queryFxWithSocialMedia(socialMedia)
        for (e in fx) {
            // The resource id is "<type>_<displayName>", so type "filter" with displayName "Glow"
            // gives "filter_Glow".
            val type = "${e.type}_"
            val rid = StringBuilder(type).append(e.displayName).toString()
            RewardPrefs.markResourceUnlocked(
                RewardPrefs.normalizeResourceType("fx"),
                rid
            )
        }
    }

    private suspend fun loadFxTemplateResources() {
        val templates = queryTemplatesWithSocialMedia(socialMedia)
        for (e in templates) {
            // The normalized type is the same on every iteration; only the id changes.
            val resourceType = RewardPrefs.normalizeResourceType(
                "template"
            )
            val id = e.templateId
            // Templates with a null or blank id are skipped, not stored under an empty key.
            if (!id.isNullOrBlank()) {
                RewardPrefs.markResourceUnlocked(resourceType, id)
            }
        }
    }

    // Retries once after reopening the database when an SQLiteException occurs
    private suspend fun queryFxWithSocialMedia(socialMedia: String): List<FxDetail> {
        // Set after the first SQLiteException, so the loop runs at most twice.
        var retried = false
        while (true) {
            val activeQueries = ResourceDbHandler.activeQueries
            // counted records whether the increment happened, so a failure before it does not push
            // activeQueries below its true value.
            var counted = false
            var openCursor: Cursor? = null
            try {
                if (retried) {
                    ResourceDbHandler.dbHelper().reopen()
                }
                // A null database ends the query with no results, and the counter is never
                // touched.
                val database = ResourceDbHandler.dbHelper().openDatabase() ?: return emptyList()
                activeQueries.incrementAndGet()
                counted = true
                val cursor = database.rawQuery(
                    "SELECT * FROM FxDetail WHERE online > 0 AND versionCode != 9 AND versionCode != 10 AND versionCode != 13 AND versionCode != 14 AND versionCode <= 19 AND socialMedia = ? ORDER BY sort ASC",
                    arrayOf(socialMedia)
                )
                openCursor = cursor
                val list = ResourceDbHandler.readFilters(cursor)
                activeQueries.decrementAndGet()
                return list
            } catch (e: SQLiteException) {
                // Closes the cursor only if rawQuery returned one before the failure.
                openCursor?.close()
                if (counted) activeQueries.decrementAndGet()
                CommonUtils.logError("ResourceDb::Handler", FxQueryMessages.sqliteFailed, e)
                ErrorReporter.report(e)
                if (!retried) {
                    retried = true
                    continue
                }
                return emptyList()
            } catch (e: Throwable) {
                openCursor?.close()
                if (counted) activeQueries.decrementAndGet()
                CommonUtils.logError("ResourceDb::Handler", FxQueryMessages.queryFailed, e)
                ErrorReporter.report(e)
                return emptyList()
            }
        }
    }

    // Retries once after reopening the database when an SQLiteException occurs
    private suspend fun queryTemplatesWithSocialMedia(socialMedia: String): List<TemplateCollection> {
        // maxOf(19, 12) evaluates to 19, and this value is concatenated into the SQL, not bound as
        // a parameter.
        val engineVersion = maxOf(19, 12)
        // Locale.ROOT keeps the lowercasing independent of the device language, so the value can
        // match the subArea column.
        val country = AppSettings.getCountry().lowercase(Locale.ROOT)
        var retried = false
        while (true) {
            val activeQueries = ResourceDbHandler.activeQueries
            var counted = false
            var openCursor: Cursor? = null
            try {
                if (retried) {
                    ResourceDbHandler.dbHelper().reopen()
                }
                val database = ResourceDbHandler.dbHelper().openDatabase() ?: return emptyList()
                activeQueries.incrementAndGet()
                counted = true
                // A row passes the subArea filter when subArea is null, "any", empty, or equal to
                // the lowercased country.
                val cursor = database.rawQuery(
                    "SELECT * FROM TemplateCollection WHERE online > 0 AND socialMedia = ?" +
                        " AND region IN ('android', 'any') AND appSystem IN ('Android','All') AND templateVersion <= 24 AND templateVersion != 22 AND engineVersion <= " +
                        engineVersion + " AND aiVersion <= 1 AND (subArea IS NULL OR subArea IN ('any', '', ?))" +
                        " ORDER BY sort ASC",
                    arrayOf(socialMedia, country)
                )
                openCursor = cursor
                val list = ResourceDbHandler.readTemplateCollections(cursor)
                activeQueries.decrementAndGet()
                return list
            } catch (e: SQLiteException) {
                // Same cleanup as the fx query: close any cursor, then undo the counter only if it
                // was incremented.
                openCursor?.close()
                if (counted) activeQueries.decrementAndGet()
                CommonUtils.logError("ResourceDb::Handler", TemplateQueryMessages.sqliteFailed, e)
                ErrorReporter.report(e)
                if (!retried) {
                    retried = true
                    continue
                }
                return emptyList()
            } catch (e: Throwable) {
                openCursor?.close()
                if (counted) activeQueries.decrementAndGet()
                CommonUtils.logError("ResourceDb::Handler", TemplateQueryMessages.queryFailed, e)
                ErrorReporter.report(e)
                return emptyList()
            }
        }
    }
}
