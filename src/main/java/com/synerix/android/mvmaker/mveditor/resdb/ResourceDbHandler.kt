/*
 * Reads rows of the resource SQLite database into the editor's model objects, and replaces that
 * database when remote config announces a newer version. Each load method gets the database from
 * the lazily built ResourceDbHelper and counts itself in activeQueryCount while it reads. It turns
 * each row into a model through a read method or an inline cursor loop. On an SQLiteException it
 * resets the helper and tries once more before returning an empty list. The read methods take
 * ownership of the cursor they are given and close it, and updateResourceDb guards its download
 * with the downloading flag.
 */
package com.synerix.android.mvmaker.mveditor.resdb

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.util.Log
import animation.AnimationIdUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.base.AdGate
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CaptionAnimationItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder
import com.google.common.base.m_2
import kotlinx.coroutines.delay as delayMillis
import common.skipResDbConfig
import reporting.ErrorReporter
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import app.util.CommonUtils
import app.template.Audio2
import app.template.AudioCategory
import app.template.CaptionAnimation
import app.template.FilterDetail
import app.template.FxDetail
import app.template.Sounds
import app.template.TemplateCollection
import app.template.VideoAnimation
import org.json.JSONObject
import config.GlideTransformHolder
import remote.RemoteResDbBean
import remoteconfig.AppConfig
import model.ResDbBean

object ResourceDbHandler {

    /**
     * Built on first access only. Kotlin's default lazy mode is synchronized, so concurrent first
     * callers all get the same ResourceDbHelper instance.
     */
    private val databaseHelperLazy = lazy { ResourceDbHelper() }

    @get:JvmName("databaseHelperValue")
    val databaseHelper: ResourceDbHelper
        get() = databaseHelperLazy.value

    // The loaders reach the helper and the query count under these names too.
    @JvmStatic fun getDatabaseHelper(): ResourceDbHelper = databaseHelper
    @JvmStatic fun getDbHelper(): ResourceDbHelper = databaseHelper
    @JvmStatic fun getHelper(): ResourceDbHelper = databaseHelper
    @JvmStatic fun dbHelper(): ResourceDbHelper = databaseHelper
    @JvmStatic fun helper(): ResourceDbHelper = databaseHelper
    /**
     * Each of these four properties returns the very same AtomicInteger as activeQueryCount, so a
     * change made through one is seen through all of them.
     */
    val activeQueries: AtomicInteger get() = activeQueryCount
    val activeReadCount: AtomicInteger get() = activeQueryCount
    val openQueryCount: AtomicInteger get() = activeQueryCount
    val openCount: AtomicInteger get() = activeQueryCount

    // Whether links to these platforms may be shown.
    private val youtubeAllowedLazy = lazy(MusicDetailDbMessages.youtubeAllowedProvider)
    private val instagramAllowedLazy = lazy(MusicDetailDbMessages.instagramAllowedProvider)
    private val tiktokAllowedLazy = lazy(MusicDetailDbMessages.tiktokAllowedProvider)

    /**
     * Passes a URL through only when it names a platform whose flag is on, matched
     * case-insensitively anywhere in the string. A URL containing discord passes with no flag
     * check, and anything else gives null. Example: a string containing "TikTok" gives null while
     * the tiktok flag is false, and comes back unchanged when it is true. readFilters and
     * readTemplateCollections run their socialMedia column through this.
     */
    fun filterAllowedUrl(url: String?): String? {
        if (url == null) return null
        val allowed = (url.contains("youtube", ignoreCase = true) &&
                youtubeAllowedLazy.value) ||
                (url.contains("instagram", ignoreCase = true) &&
                        instagramAllowedLazy.value) ||
                (url.contains("tiktok", ignoreCase = true) &&
                        tiktokAllowedLazy.value) ||
                (url.contains("discord", ignoreCase = true))
        return if (allowed) url else null
    }

    /**
     * Claimed inside the synchronized block of updateResourceDb and cleared there on each early
     * failure. Volatile lets the unlocked check near the top of updateResourceDb see a value
     * written by another thread.
     */
    @Volatile
    var downloading = false

    // Number of queries currently reading the resource database.
    @JvmField
    val activeQueryCount = AtomicInteger(0)

    /**
     * Loads online music rows with version up to 2 and wraps each in an OnlineAudio. It makes at
     * most two tries. The first SQLiteException raises attempt to 1, so the loop resets the helper
     * and queries again. A second one makes attempt 2, and the method returns an empty list. Any
     * other Throwable, or a null database, returns an empty list at once.
     */
    fun loadMusicDetails(preloadedAudioList: List<OnlineAudio>, validateRecords: Boolean): List<OnlineAudio> {
        var attempt = 0
        while (true) {
            // Records whether this pass incremented activeQueryCount, so the catch blocks only
            // take back what was added. A failure inside reset or getDatabase happens before the
            // increment and must not decrement.
            var counted = false
            try {
                // Only a retry resets the helper; the first pass uses it as it is.
                if (attempt != 0) databaseHelper.reset()
                // With no database available the method returns empty without touching the
                // counter, so there is nothing to undo.
                val sqLiteDatabase = databaseHelper.getDatabase() ?: run { return emptyList() }
                activeQueryCount.incrementAndGet()
                // Set directly after the increment, so no exception can fall between the two and
                // leave them out of step.
                counted = true
                val audioList = readMusicDetails(
                    sqLiteDatabase.rawQuery("SELECT * FROM MusicDetail WHERE online > 0 AND version <= 2", null)
                )
                // Searches the preloaded list linearly for each row. Example: preloaded holds an
                // OnlineAudio for id "a" and the query returns "a" and "b". The result holds the
                // preloaded object for "a" and a new one for "b". The new object's flag is true
                // only when validateRecords is set and MusicRecordHolder has a record under that
                // id. A null id is looked up as an empty string.
                val mutableList = audioList.map { bean ->
                    val first = preloadedAudioList.firstOrNull { it.audioInfo.id == bean.id }
                    first ?: OnlineAudio(bean,
                        if (validateRecords) MusicRecordHolder.manager.records[bean.id ?: ""] != null else false)
                }
                // Decrement on the success path. readMusicDetails has already closed the cursor by
                // this point.
                activeQueryCount.decrementAndGet()
                return mutableList
            } catch (e: SQLiteException) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, MusicDetailDbMessages.loadMusicDetailsSqlError, e)
                ErrorReporter.report(e)
                attempt++
                if (attempt < 2) continue
            } catch (e: Throwable) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, MusicDetailDbMessages.loadMusicDetailsError, e)
                ErrorReporter.report(e)
            }
            // Reached after a non-SQL failure or after the second SQL failure. The first SQL
            // failure continues the loop before getting here.
            return emptyList()
        }
    }

    /**
     * Reads online music categories with version up to 1, in ascending sort order. Retry and
     * counter handling are the same as in loadMusicDetails.
     */
    fun loadMusicCategories(): List<AudioCategory> {
        var attempt = 0
        while (true) {
            var counted = false
            try {
                if (attempt != 0) databaseHelper.reset()
                val sqLiteDatabase = databaseHelper.getDatabase() ?: run { return emptyList() }
                activeQueryCount.incrementAndGet()
                counted = true
                val categories = ArrayList<AudioCategory>()
                val cursor = sqLiteDatabase.rawQuery(
                    "SELECT * FROM MusicCategory WHERE online > 0 AND version <= 1 ORDER BY sort ASC",
                    null
                )
                try {
                // moveToFirst is false on an empty result, so the loop never runs and an empty
                // list is returned rather than an error.
                if (cursor.moveToFirst()) {
                    do {
                        // Each column read is wrapped on its own. If a column is missing,
                        // getColumnIndexOrThrow throws, and only that field falls back to an empty
                        // string or 0 while the rest of the row is kept.
                        val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                        val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                        val displayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("displayName")) }.getOrDefault("")
                        val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                        val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                        val coverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("coverUrl")) }.getOrDefault("")
                        val type = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }.getOrDefault("")
                        val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                        val version = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("version")) }.getOrDefault(0)
                        val subCoverDefaultUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("subCoverDefaultUrl")) }.getOrDefault("")
                        categories.add(
                            AudioCategory(sort, online, version, id, name, displayName, updatedAt, coverUrl, type, subCoverDefaultUrl)
                        )
                    } while (cursor.moveToNext())
                }
                } finally {
                    // Closed in finally, so a failure partway through the rows still releases the
                    // cursor before the outer catch blocks run.
                    cursor.close()
                }
                activeQueryCount.decrementAndGet()
                return categories
            } catch (e: SQLiteException) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, MusicDetailDbMessages.loadMusicCategoriesSqlError, e)
                ErrorReporter.report(e)
                attempt++
                if (attempt < 2) continue
            } catch (e: Throwable) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, MusicDetailDbMessages.loadMusicCategoriesError, e)
                ErrorReporter.report(e)
            }
            return emptyList()
        }
    }

    /** [loadMusicDetails] and [readMusicDetails] under the names the music list loader calls. */
    fun loadMusicDetail(preloadedAudioList: List<OnlineAudio>, validateRecords: Boolean): List<OnlineAudio> =
        loadMusicDetails(preloadedAudioList, validateRecords)

    /**
     * Gives the same result as readMusicDetails and, like it, closes the cursor.
     */
    fun parseMusicDetails(cursor: Cursor): ArrayList<Audio2> = readMusicDetails(cursor)

    /**
     * Turns every row of the cursor into an Audio2, in cursor order. It closes the cursor when
     * done, even on failure, so the caller must not use it afterwards. Columns are read by name
     * with the per-field fallback, so a SELECT * on a table lacking some columns still yields
     * items.
     */
    fun readMusicDetails(cursor: Cursor): ArrayList<Audio2> {
        val music = ArrayList<Audio2>()
        try {
        if (cursor.moveToFirst()) {
            do {
                val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                val coverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("coverUrl")) }.getOrDefault("")
                val downloadUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("downloadUrl")) }.getOrDefault("")
                val author = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("author")) }.getOrDefault("")
                val genre = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("genre")) }.getOrDefault("")
                val mood = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("mood")) }.getOrDefault("")
                val tag = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("tag")) }.getOrDefault("")
                val duration = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("duration")) }.getOrDefault(0)
                val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                val scene = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("scene")) }.getOrDefault("")
                val genreScore = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("genreScore")) }.getOrDefault(0)
                val moodScore = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("moodScore")) }.getOrDefault(0)
                val sceneScore = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sceneScore")) }.getOrDefault(0)
                val waveUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("waveUrl")) }.getOrDefault("")
                val resourceId = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("resourceId")) }.getOrDefault(0)
                val commercialState = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("commercialState")) }.getOrDefault(0)
                val extraInfo = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("extraInfo")) }.getOrDefault("")
                val version = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("version")) }.getOrDefault(0)
                val vipState = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("vipState")) }.getOrDefault(0)
                music.add(
                    Audio2(
                        id,
                        name,
                        coverUrl,
                        downloadUrl,
                        author,
                        genre,
                        mood,
                        tag,
                        duration,
                        online,
                        updatedAt,
                        scene,
                        genreScore,
                        moodScore,
                        sceneScore,
                        waveUrl,
                        resourceId,
                        commercialState,
                        extraInfo,
                        version,
                        vipState
                    )
                )
            } while (cursor.moveToNext())
        }
        } finally {
            cursor.close()
        }
        return music
    }

    /**
     * Reads online caption animations in sort order. When type is non-blank, only that type is
     * returned. The type is bound as a query argument rather than joined into the SQL text. Retry
     * and counting follow loadMusicDetails.
     */
    fun loadCaptionAnimations(type: String?): List<CaptionAnimationItem> {
        var attempt = 0
        while (true) {
            var counted = false
            try {
                if (attempt != 0) databaseHelper.reset()
                val sqLiteDatabase = databaseHelper.getDatabase() ?: run { return emptyList() }
                activeQueryCount.incrementAndGet()
                counted = true
                val animations = ArrayList<CaptionAnimationItem>()
                // isNullOrBlank treats null, an empty string and a whitespace-only string alike,
                // and picks the unfiltered query for all three.
                val cursor = if (type.isNullOrBlank()) {
                    sqLiteDatabase.rawQuery("SELECT * FROM CaptionAnimation WHERE online > 0 ORDER BY sort ASC", null)
                } else {
                    sqLiteDatabase.rawQuery(
                        "SELECT * FROM CaptionAnimation WHERE online > 0 AND type = ? ORDER BY sort ASC",
                        arrayOf(type)
                    )
                }
                // The cursor is closed in finally before the counter is decremented. A failure
                // while reading rows therefore still closes it and then reaches the catch blocks.
                try {
                if (cursor.moveToFirst()) {
                    do {
                        val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                        val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                        val coverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("coverUrl")) }.getOrDefault("")
                        val resourceUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("resourceUrl")) }.getOrDefault("")
                        val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                        val vipState = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("vipState")) }.getOrDefault(0)
                        val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                        val animationType = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }.getOrDefault("")
                        val opId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("opId")) }.getOrDefault("")
                        val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                        animations.add(
                            CaptionAnimationItem(
                                CaptionAnimation(
                                    sort,
                                    vipState,
                                    online,
                                    id,
                                    name,
                                    coverUrl,
                                    resourceUrl,
                                    updatedAt,
                                    animationType,
                                    opId
                                )
                            )
                        )
                    } while (cursor.moveToNext())
                }
                } finally {
                    cursor.close()
                }
                activeQueryCount.decrementAndGet()
                // The ids are filled only after the cursor is closed and the counter is
                // decremented, so this step works on the built list alone.
                AnimationIdUtils.fillCaptionIds(animations)
                return animations
            } catch (e: SQLiteException) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, MusicDetailDbMessages.loadCaptionAnimationsSqlError, e)
                ErrorReporter.report(e)
                attempt++
                if (attempt < 2) continue
            } catch (e: Throwable) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, MusicDetailDbMessages.loadCaptionAnimationsError, e)
                ErrorReporter.report(e)
            }
            return emptyList()
        }
    }

    /** The online filters (loadFilters), as the filter list loader names them. */
    @JvmStatic fun getFilterList(): List<FilterDetail> = loadFilters()

    /**
     * Reads online filters in ascending sort order into FilterDetail objects, with the same
     * two-try retry as the other loaders. Unlike readFilters, it reads no socialMedia or
     * payCountryGroup column.
     */
    fun loadFilters(): List<FilterDetail> {
        var attempt = 0
        while (true) {
            var counted = false
            try {
                if (attempt != 0) databaseHelper.reset()
                val sqLiteDatabase = databaseHelper.getDatabase() ?: run { return emptyList() }
                activeQueryCount.incrementAndGet()
                counted = true
                val filters = ArrayList<FilterDetail>()
                val cursor = sqLiteDatabase.rawQuery("SELECT * FROM FilterDetail WHERE online > 0 ORDER BY sort ASC", null)
                try {
                if (cursor.moveToFirst()) {
                    do {
                        val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                        val displayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("displayName")) }.getOrDefault("")
                        val coverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("coverUrl")) }.getOrDefault("")
                        val downloadUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("downloadUrl")) }.getOrDefault("")
                        val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                        val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                        val versionCode = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("versionCode")) }.getOrDefault(0)
                        val payCode = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("payCode")) }.getOrDefault(0)
                        val langCode = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("langCode")) }.getOrDefault("")
                        val type = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }.getOrDefault("")
                        val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                        filters.add(
                            FilterDetail(
                                id,
                                displayName,
                                coverUrl,
                                downloadUrl,
                                sort,
                                online,
                                versionCode,
                                payCode,
                                langCode,
                                type,
                                updatedAt
                            )
                        )
                    } while (cursor.moveToNext())
                }
                } finally {
                    cursor.close()
                }
                activeQueryCount.decrementAndGet()
                return filters
            } catch (e: SQLiteException) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, MusicDetailDbMessages.loadFiltersSqlError, e)
                ErrorReporter.report(e)
                attempt++
                if (attempt < 2) continue
            } catch (e: Throwable) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, ResourceDbMessages.loadFiltersError, e)
                ErrorReporter.report(e)
            }
            return emptyList()
        }
    }

    /**
     * Builds an FxDetail for each row of a filter cursor and closes the cursor. The socialMedia
     * value goes through filterAllowedUrl, so a link to a platform whose flag is off, or an absent
     * column read as an empty string, is stored as null. The remaining literal arguments are the
     * same for every row.
     */
    fun readFilters(cursor: Cursor): ArrayList<FxDetail> {
        val filters = ArrayList<FxDetail>()
        try {
        // An empty cursor yields an empty list.
        if (cursor.moveToFirst()) {
            do {
                val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                val displayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("displayName")) }.getOrDefault("")
                val coverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("coverUrl")) }.getOrDefault("")
                val downloadUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("downloadUrl")) }.getOrDefault("")
                val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                val versionCode = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("versionCode")) }.getOrDefault(0)
                val payCode = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("payCode")) }.getOrDefault(0)
                val langCode = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("langCode")) }.getOrDefault("")
                val type = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }.getOrDefault("")
                val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                val socialMedia = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("socialMedia")) }.getOrDefault("")
                val payCountryGroup = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("payCountryGroup")) }.getOrDefault(0)
                filters.add(
                    FxDetail(
                        id,
                        displayName,
                        coverUrl,
                        null,
                        downloadUrl,
                        sort,
                        online,
                        versionCode,
                        payCode,
                        payCountryGroup,
                        langCode,
                        type,
                        updatedAt,
                        false, false, "",
                        filterAllowedUrl(socialMedia)
                    )
                )
            } while (cursor.moveToNext())
        }
        } finally {
            cursor.close()
        }
        return filters
    }

    private const val TAG = "ResourceDb::Handler"

    // Environment this build was made for.
    private const val ENV = "prod"

    /**
     * Loads online template collections in the hidden category and hide_android region, for the
     * Android or All app systems, sorted by sort. It keeps rows with templateVersion up to 24
     * except 22, engineVersion up to 19 and aiVersion up to 1.
     */
    fun loadHiddenTemplateCollections(): List<TemplateCollection> {
        // maxOf(19, 12) evaluates to 19, which is joined into the SQL text as the engineVersion
        // bound.
        val engineVersion = maxOf(19, 12)
        // The lowercased region is the one bound argument. With region "US", rows whose subArea is
        // NULL, 'any', '' or 'us' match, while a row with 'fr' does not.
        val subArea = AppSettings.getRegion().lowercase()
        // Every condition must hold. subArea IS NULL is tested separately because in SQL an IN
        // list never matches NULL.
        val sql = "SELECT * FROM TemplateCollection WHERE online > 0 AND categoryName = 'hidden' AND region = 'hide_android' AND appSystem IN ('Android','All') AND templateVersion <= 24 AND templateVersion != 22 AND engineVersion <= " +
            engineVersion + " AND aiVersion <= 1 AND (subArea IS NULL OR subArea IN ('any', '', ?)) ORDER BY sort ASC"
        var attempt = 0
        while (true) {
            var counted = false
            try {
                if (attempt != 0) databaseHelper.reset()
                // Returns directly from the elvis, with the same effect as the run block in the
                // other loaders: empty result, counter untouched.
                val sqLiteDatabase = databaseHelper.getDatabase() ?: return emptyList()
                activeQueryCount.incrementAndGet()
                counted = true
                val cursor = sqLiteDatabase.rawQuery(sql, arrayOf(subArea))
                // readTemplateCollections closes the cursor itself, so no finally is needed here.
                // The counter is decremented only after it returns.
                val list = readTemplateCollections(cursor)
                activeQueryCount.decrementAndGet()
                return list
            } catch (e: SQLiteException) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, ResourceDbMessages.loadHiddenTemplateCollectionsSqlError, e)
                ErrorReporter.report(e)
                attempt++
                if (attempt < 2) continue
            } catch (e: Throwable) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, ResourceDbMessages.loadHiddenTemplateCollectionsError, e)
                ErrorReporter.report(e)
            }
            return emptyList()
        }
    }

    /** The rows of the Sounds table (readSoundCategories reads them). */
    fun readSounds(cursor: Cursor): ArrayList<Sounds> = readSoundCategories(cursor)

    /**
     * Turns each row of a Sounds cursor into a Sounds object, in cursor order, and closes the
     * cursor. This object opens no Sounds query of its own; the caller supplies the cursor.
     */
    fun readSoundCategories(cursor: Cursor): ArrayList<Sounds> {
        val sounds = ArrayList<Sounds>()
        try {
        if (cursor.moveToFirst()) {
            do {
                val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                val coverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("coverUrl")) }.getOrDefault("")
                val downloadUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("downloadUrl")) }.getOrDefault("")
                val author = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("author")) }.getOrDefault("")
                val type = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }.getOrDefault("")
                val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                val tag = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("tag")) }.getOrDefault("")
                val duration = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("duration")) }.getOrDefault(0)
                val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                val soundscategoryID = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("soundscategoryID")) }.getOrDefault("")
                val waveUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("waveUrl")) }.getOrDefault("")
                val resourceId = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("resourceId")) }.getOrDefault(0)
                sounds.add(
                    Sounds(
                        id,
                        name,
                        coverUrl,
                        downloadUrl,
                        author,
                        type,
                        sort,
                        tag,
                        duration,
                        online,
                        updatedAt,
                        soundscategoryID,
                        waveUrl,
                        resourceId
                    )
                )
            } while (cursor.moveToNext())
        }
        } finally {
            cursor.close()
        }
        return sounds
    }

    /**
     * Builds a TemplateCollection for each row and closes the cursor. Most fields fall back to an
     * empty string or 0. resourceId falls back to -1, so a row without that column can be told
     * apart from one storing 0.
     */
    fun readTemplateCollections(cursor: Cursor): ArrayList<TemplateCollection> {
        val datas = ArrayList<TemplateCollection>()
        try {
        if (cursor.moveToFirst()) {
            do {
                val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                val categoryName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("categoryName")) }.getOrDefault("")
                val templateId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("templateId")) }.getOrDefault("")
                val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                val region = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("region")) }.getOrDefault("")
                val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                val formatRatio = runCatching { cursor.getFloat(cursor.getColumnIndexOrThrow("formatRatio")) }.getOrDefault(0f)
                val duration = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("duration")) }.getOrDefault(0)
                val clipNumber = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("clipNumber")) }.getOrDefault(0)
                val authorDisplayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("authorDisplayName")) }.getOrDefault("")
                val authorCoverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("authorCoverUrl")) }.getOrDefault("")
                val templateVersion = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("templateVersion")) }.getOrDefault(0)
                val engineVersion = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("engineVersion")) }.getOrDefault(0)
                val appSystem = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("appSystem")) }.getOrDefault("")
                val appVersion = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("appVersion")) }.getOrDefault(0)
                val aiVersion = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("aiVersion")) }.getOrDefault(0)
                val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                val localTitle = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("localTitle")) }.getOrDefault("")
                val vip = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("vip")) }.getOrDefault(0)
                val previewCoverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("previewCoverUrl")) }.getOrDefault("")
                val previewVideoUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("previewVideoUrl")) }.getOrDefault("")
                val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                val resourceId = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("resourceId")) }.getOrDefault(-1)
                val tag = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("tag")) }.getOrDefault("")
                // previewAnimationUrl is read only while animated previews are enabled. Otherwise
                // every item gets an empty string, even when the column holds a value.
                val previewAnimationUrl = if (GlideTransformHolder.animatedPreviewEnabled) {
                    runCatching { cursor.getString(cursor.getColumnIndexOrThrow("previewAnimationUrl")) }.getOrDefault("")
                } else ""
                val level = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("level")) }.getOrDefault(0)
                // Stored after passing through filterAllowedUrl, as in readFilters, so a
                // disallowed or empty link becomes null.
                val socialMedia = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("socialMedia")) }.getOrDefault("")
                val vipCountryGroup = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("vipCountryGroup")) }.getOrDefault(0)
                datas.add(
                    TemplateCollection(
                        id,
                        categoryName,
                        templateId,
                        sort,
                        region,
                        name,
                        formatRatio,
                        duration,
                        clipNumber,
                        authorDisplayName,
                        authorCoverUrl,
                        templateVersion,
                        engineVersion,
                        appSystem,
                        appVersion,
                        aiVersion,
                        online,
                        localTitle,
                        vip,
                        vipCountryGroup,
                        previewCoverUrl,
                        previewVideoUrl,
                        updatedAt,
                        resourceId,
                        tag,
                        previewAnimationUrl,
                        level,
                        filterAllowedUrl(socialMedia),
                        0x10000000 // aiType keeps its default, ""
                    )
                )
            } while (cursor.moveToNext())
        }
        } finally {
            cursor.close()
        }
        return datas
    }

    /**
     * Applies the same type handling, retry and counting as loadCaptionAnimations to the
     * VideoAnimation table. It produces AnimationItem objects whose ids are filled by
     * AnimationIdUtils.fillVideoIds after the cursor closes.
     */
    fun loadVideoAnimations(type: String?): List<AnimationItem> {
        var attempt = 0
        while (true) {
            var counted = false
            try {
                if (attempt != 0) databaseHelper.reset()
                val sqLiteDatabase = databaseHelper.getDatabase() ?: run { return emptyList() }
                activeQueryCount.incrementAndGet()
                counted = true
                val animations = ArrayList<AnimationItem>()
                val cursor = if (type.isNullOrBlank()) {
                    sqLiteDatabase.rawQuery("SELECT * FROM VideoAnimation WHERE online > 0 ORDER BY sort ASC", null)
                } else {
                    sqLiteDatabase.rawQuery(
                        "SELECT * FROM VideoAnimation WHERE online > 0 AND type = ? ORDER BY sort ASC",
                        arrayOf(type)
                    )
                }
                try {
                if (cursor.moveToFirst()) {
                    do {
                        val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                        val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                        val coverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("coverUrl")) }.getOrDefault("")
                        val resourceUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("resourceUrl")) }.getOrDefault("")
                        val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                        val vipState = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("vipState")) }.getOrDefault(0)
                        val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                        val animationType = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }.getOrDefault("")
                        val opId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("opId")) }.getOrDefault("")
                        val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                        animations.add(
                            AnimationItem(
                                VideoAnimation(
                                    sort,
                                    vipState,
                                    online,
                                    id,
                                    name,
                                    coverUrl,
                                    resourceUrl,
                                    updatedAt,
                                    animationType,
                                    opId
                                )
                            )
                        )
                    } while (cursor.moveToNext())
                }
                } finally {
                    cursor.close()
                }
                activeQueryCount.decrementAndGet()
                AnimationIdUtils.fillVideoIds(animations)
                return animations
            } catch (e: SQLiteException) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, ResDbErrorType.VIDEO_ANIMATION_LIST, e)
                ErrorReporter.report(e)
                attempt++
                if (attempt < 2) continue
            } catch (e: Throwable) {
                if (counted) activeQueryCount.decrementAndGet()
                CommonUtils.logErrorWithThrowable(TAG, ResDbErrorType.VIDEO_ANIMATION_LIST_RETRY, e)
                ErrorReporter.report(e)
            }
            return emptyList()
        }
    }

    /**
     * Downloads a newer resource database when remote config announces one. The steps run in this
     * order: wait for the AdGate state, read the config, compare versions, pick the URL, claim the
     * flag, then clear the directory. The method returns without downloading if the wait times out
     * or a download is running. It also returns if config is skipped, blank or unparseable, if the
     * remote version is not newer, or if the provider is unknown.
     */
    suspend fun updateResourceDb(context: Context) {
        var retryCount = 0
        // Polls every 500 ms. retryCount is checked before each delay, so delays happen for counts
        // 0 through 10. That makes eleven waits, 5500 ms, and at the twelfth check, with count 11,
        // the method gives up.
        while (AdGate.adState.value == null) {
            if (retryCount > 10) {
                if (CommonUtils.isLevelEnabled(3)) {
                    val msg = "wait remote config timeout, return!"
                    Log.d(TAG, msg)
                    if (CommonUtils.debugEnabled) LogHelper.debug(TAG, msg)
                }
                return
            }
            if (CommonUtils.isLevelEnabled(3)) {
                val msg = "remote config not ready! Wait 500 ms!"
                Log.d(TAG, msg)
                if (CommonUtils.debugEnabled) LogHelper.debug(TAG, msg)
            }
            // delay suspends instead of blocking the thread. Cancelling the coroutine ends the
            // wait with an exception.
            delayMillis(500L)
            retryCount++
        }
        // Unlocked early exit only. The same test is repeated inside the synchronized block below,
        // where it is decisive.
        if (downloading) return
        // When skipResDbConfig is set, the config is never read, and the null bean ends the method
        // below.
        val remoteResDbBean: RemoteResDbBean? = if (skipResDbConfig) {
            null
        } else {
            MediaEditUtils.logCurrentEnv()
            // ENV is the constant "prod", so this always reads res_db_config.
            val jsonStr = if (ENV == "prod") {
                AppConfig.getConfig().getString("res_db_config")
            } else {
                AppConfig.getConfig().getString("res_db_config_dev")
            }
            // A blank config string skips parsing and ends the update without any report.
            if (jsonStr.isNotBlank()) {
                // A missing key or a wrongly typed value throws inside runCatching. The error is
                // reported and the bean becomes null, which ends the update.
                runCatching {
                    val jsonObject = JSONObject(jsonStr)
                    RemoteResDbBean(
                        jsonObject.getString("res_db_url"),
                        jsonObject.getInt("db_version"),
                        jsonObject.getString("provider")
                    )
                }.onFailure {
                    ErrorReporter.report(it)
                }.getOrNull()
            } else null
        }
        if (remoteResDbBean == null) return
        // The stored version defaults to 0, so with nothing stored, any remote version of 1 or
        // more leads to a download.
        val currentResDbVersion = AppPrefs.getPrefs().getInt("res_db_version", 0)
        if (CommonUtils.isLevelEnabled(3)) {
            MediaEditUtils.logCurrentEnv()
            val msg = "currentEnv: $ENV, curResDbVersion: $currentResDbVersion, remoteResDbBean: $remoteResDbBean"
            Log.d(TAG, msg)
            if (CommonUtils.debugEnabled) LogHelper.debug(TAG, msg)
        }
        // Only a strictly newer version goes on. Stored 5 with remote 5 returns here, while remote
        // 6 continues.
        if (remoteResDbBean.dbVersion <= currentResDbVersion) {
            if (CommonUtils.isLevelEnabled(3)) {
                val msg = "already updated remote resource db file!"
                Log.d(TAG, msg)
                if (CommonUtils.debugEnabled) LogHelper.debug(TAG, msg)
            }
            return
        }
        MediaEditUtils.logCurrentEnv()
        val resUrl = if (ENV == "prod") {
            // The provider is compared lowercased, so "Amplify" and "AMPLIFY" both take the first
            // branch. The two known providers differ only in the second argument to s3Url. An
            // unknown provider returns before the flag is claimed, so the flag stays clear.
            when (remoteResDbBean.provider.lowercase()) {
                "amplify" -> ResDownloader.s3Url(remoteResDbBean.url, false)
                "digitalocean" -> ResDownloader.s3Url(remoteResDbBean.url, true)
                else -> return
            }
        } else {
            ResDownloader.s3Url(remoteResDbBean.url, false)
        }
        // Claimed before the directory is touched, so only one call proceeds past this point.
        synchronized(this) {
            // Rechecked under the lock. If two calls both passed the unlocked test, only the first
            // to enter sets the flag, and the second returns here.
            if (downloading) return
            downloading = true
        }
        AppPrefs.setPendingDownload(null)
        // The whole resdb directory is removed and created again, so files from an earlier
        // database are gone before the new one arrives. A failed delete clears the flag and
        // returns.
        val resDbDir = File(context.filesDir, "resdb")
        try {
            if (resDbDir.exists()) {
                if (!resDbDir.deleteRecursively()) {
                    CommonUtils.logError(TAG, MusicDetailDbMessages.deleteResDbDirFailed)
                    downloading = false
                    return
                }
            }
            // Any exception from deleting or creating the directory lands in the catch below,
            // which also clears the flag.
            resDbDir.mkdirs()
        } catch (e: Throwable) {
            CommonUtils.logErrorWithThrowable(TAG, MusicDetailDbMessages.createResDbDirFailed, e)
            downloading = false
            return
        }
        // The download target sits inside the freshly created directory.
        val file = File(resDbDir, "AmplifyDatastore.db.zip")
        // The flag was set before the directory was touched. The early returns above clear it, so
        // they never leave the flag stuck at true.
        m_2.j0("dev_download_database_start")

        // Any Throwable from starting or collecting the download, cancellation included, clears
        // the flag here and is logged.
        try {
            if (CommonUtils.isLevelEnabled(3)) {
                val msg = "start download remote res db file $resUrl"
                Log.d(TAG, msg)
                if (CommonUtils.debugEnabled) LogHelper.debug(TAG, msg)
            }
            // The collector unzips the database on success, which stores its version and path, and
            // clears downloading at the end, successful or not.
            ResDownloader.download(file, resUrl).collect(DownloadResultCollector(ResDbBean(remoteResDbBean.dbVersion), file))
        } catch (e: Throwable) {
            downloading = false
            CommonUtils.logError(TAG, CancelledCoroutineMessage(e))
        }
    }
}
