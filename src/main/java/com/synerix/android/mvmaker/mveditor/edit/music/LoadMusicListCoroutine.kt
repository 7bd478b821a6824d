/*
 * Loads the music screen's lists in stages and delivers each stage through the view model on the
 * main dispatcher. It first fills the shared used-music cache from the app database and picks a
 * country code. It then reads HotMusic rows for that country or for 'others', and the country rows
 * win when there are any. Those songs are matched by download path against MusicDetail rows to
 * build online audio entries, each flagged from the cache, and these go out with the named
 * categories. After that, full details are loaded, split per genre, mood and scene category into
 * pendingDownloads, and replace the whole audio list.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context
import android.database.sqlite.SQLiteException
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import app.template.HotSong
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder
import com.synerix.android.mvmaker.mveditor.resdb.MusicDetailDbMessages
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages
import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import logging.LogUtils
import reporting.ErrorReporter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * item.isUsed get from music cache routine before load
 *
 */
internal suspend fun MusicViewModel2.loadMusicListCoroutine() {
    // fill the used-music cache once, so isUsed can be read below
    val recordCache = MusicRecordHolder.cache
    if (!recordCache.loaded) {
        try {
            // The flag is set before querying and cleared in the catch, so a failed read leaves
            // the cache unloaded and a later call tries again; records already put in the map
            // stay.
            recordCache.loaded = true
            for (record in AppDatabaseHolder.database().musicRecordDao().queryAll()) {
                // Keyed by audioId, so with a duplicate id the last row read wins.
                recordCache.records[record.audioId] = record
            }
        } catch (e: Throwable) {
            recordCache.loaded = false
            ErrorReporter.report(e)
        }
    }

    val app = App.instance
    val manager = app.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager?
    val countryCode = manager?.networkCountryIso?.uppercase(Locale.ROOT).orEmpty()
    // Falls back to the SIM country only when the network value is empty, and to "unknown" only
    // when the SIM value is null. For example, network "us" gives "US", and an empty network with
    // SIM "de" gives "DE".
    val countryCodeFinal = if (TextUtils.isEmpty(countryCode)) {
        manager?.simCountryIso?.uppercase(Locale.ROOT) ?: "unknown"
    } else {
        countryCode
    }
    if (LogUtils.isLoggable(2)) {
        val message = "----- $countryCodeFinal"
        Log.v("AudioViewModel", message)
        if (LogUtils.fileLogEnabled) {
            LogHelper.e("AudioViewModel", message)
        }
    }

    val audioCategories = ResourceDbHandler.loadMusicCategories()
    var hotSongs: List<HotSong>
    // on an SQLite error the database is reopened and the query tried once more
    var hotSongsRetried = false
    // Each pass either breaks after reading rows or falls through to an empty list. Only a first
    // SQLiteException continues, after setting the flag that reopens the database, so at most two
    // passes run.
    while (true) {
        val activeQueries = ResourceDbHandler.activeQueries
        var counted = false
        try {
            if (hotSongsRetried) {
                ResourceDbHandler.dbHelper().reopen()
            }
            val database = ResourceDbHandler.dbHelper().readableDatabaseOrNull()
            if (database != null) {
                // The counter rises only while a query runs. The counted flag tells the catch
                // blocks whether to lower it again, which keeps increments and decrements paired.
                activeQueries.incrementAndGet()
                counted = true
                val songs = ArrayList<HotSong>()
                hotSongs = songs
                val cursor = database.rawQuery(
                    "SELECT * FROM HotMusic WHERE online > 0 AND version <= 1 AND country IN (?,'others') ORDER BY sort ASC",
                    arrayOf(countryCodeFinal)
                )
                if (cursor.moveToFirst()) {
                    do {
                        // Each column read is wrapped, so a missing column or a failed read yields
                        // "" or 0 for that field instead of dropping the row.
                        val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                        val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                        val opId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("op_id")) }.getOrDefault("")
                        val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                        val country = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("country")) }.getOrDefault("")
                        val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                        val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                        val coverUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("coverUrl")) }.getOrDefault("")
                        val version = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("version")) }.getOrDefault(0)
                        songs.add(HotSong(id, name, opId, sort, country, online, updatedAt, coverUrl, version))
                    } while (cursor.moveToNext())
                }
                cursor.close()
                activeQueries.decrementAndGet()
                break
            }
        } catch (e: SQLiteException) {
            if (counted) activeQueries.decrementAndGet()
            LogUtils.e("ResourceDb::Handler", ResourceDbMessages.SQL_ERROR, e)
            ErrorReporter.report(e)
            if (!hotSongsRetried) {
                hotSongsRetried = true
                continue
            }
        } catch (e: Throwable) {
            if (counted) activeQueries.decrementAndGet()
            LogUtils.e("ResourceDb::Handler", ResourceDbMessages.ERROR, e)
            ErrorReporter.report(e)
        }
        // Reached when no readable database is available, on any non-SQLite error, or on a second
        // SQLite error.
        hotSongs = emptyList()
        break
    }

    val countryList = ArrayList<HotSong>()
    var otherList = ArrayList<HotSong>()
    // Rows whose country is neither the chosen code nor "others" are ignored.
    hotSongs.forEach { hotSong ->
        when (hotSong.country) {
            countryCodeFinal -> {
                countryList.add(hotSong)
            }

            "others" -> {
                otherList.add(hotSong)
            }
        }
    }
    if (LogUtils.isLoggable(2)) {
        val message = "---countryList.size = ${countryList.size}"
        Log.v("AudioViewModel", message)
        if (LogUtils.fileLogEnabled) {
            LogHelper.e("AudioViewModel", message)
        }
    }
    if (LogUtils.isLoggable(2)) {
        val message = "---otherList.size =  ${otherList.size}"
        Log.v("AudioViewModel", message)
        if (LogUtils.fileLogEnabled) {
            LogHelper.e("AudioViewModel", message)
        }
    }

    // The country list is used whole whenever it has rows. For example, 3 US rows and 5 "others"
    // rows give the 3 US rows; 0 US rows give the 5 others.
    otherList = if (countryList.size > 0) countryList else otherList
    var onlineAudioList: List<OnlineAudio> = emptyList()
    if (otherList.isNotEmpty()) {
        // Builds one placeholder per song, each bound to that song's aac path. For example, 3
        // songs give "(?,?,?)" with three "audio/music/<opId>.aac" arguments.
        val sb = StringBuilder()
        val downloadUrls = ArrayList<String>()
        otherList.forEach {
            downloadUrls.add("audio/music/${it.opId}.aac")
            sb.append("?,")
        }
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        val sbFinal = "($sb)"
        // on an SQLite error the database is reopened and the query tried once more
        var detailRetried = false
        while (true) {
            val activeQueries = ResourceDbHandler.activeQueries
            var counted = false
            try {
                if (detailRetried) {
                    ResourceDbHandler.dbHelper().reopen()
                }
                // With no readable database, onlineAudioList stays empty.
                val database = ResourceDbHandler.dbHelper().readableDatabaseOrNull() ?: break
                activeQueries.incrementAndGet()
                counted = true
                val cursor = database.rawQuery(
                    "SELECT * FROM MusicDetail WHERE online > 0 AND version <= 2 AND downloadUrl IN $sbFinal",
                    downloadUrls.toTypedArray()
                )
                val audios = ResourceDbHandler.parseMusicDetails(cursor)
                // Keeps the HotMusic sort order and drops songs with no matching detail row.
                // isUsed comes from the cache filled at the top, with a null id looked up as an
                // empty string.
                onlineAudioList = otherList.mapNotNull { hotSong: HotSong ->
                    val downloadUrl = "audio/music/${hotSong.opId}.aac"
                    audios.find { it.downloadUrl == downloadUrl }?.let { audio ->
                        val audioId = audio.id.orEmpty()
                        val isUsed = MusicRecordHolder.cache.records[audioId] != null
                        OnlineAudio(audio, isUsed)
                    }
                }
                activeQueries.decrementAndGet()
                break
            } catch (e: SQLiteException) {
                if (counted) activeQueries.decrementAndGet()
                LogUtils.e("ResourceDb::Handler", MusicDetailDbMessages.SQL_ERROR, e)
                ErrorReporter.report(e)
                // A second SQLite error ends the loop. On the first one, the loop repeats and
                // reopens the database first.
                if (detailRetried) {
                    break
                }
                detailRetried = true
            } catch (e: Throwable) {
                if (counted) activeQueries.decrementAndGet()
                LogUtils.e("ResourceDb::Handler", MusicDetailDbMessages.ERROR, e)
                ErrorReporter.report(e)
                break
            }
        }
    }

    // Categories with a null or blank name are not shown.
    val audioCategoryList = audioCategories
        .filter { !it.name.isNullOrBlank() }
        .map { AudioCategoryItem(it) }

    // Trending entries and categories are delivered here, before loadMusicDetail runs.
    withContext(Dispatchers.Main.immediate) {
        updateCategoryListJob(
            onlineAudioList = onlineAudioList,
            audioCategoryList = audioCategoryList
        )
    }

    val audios = ResourceDbHandler.loadMusicDetail(onlineAudioList, true)
    // The type is compared in lowercase, and other types are skipped. A category's name is matched
    // case-insensitively against the audio's genre, mood or scene. The result is posted only if
    // pendingDownloads has an entry under that exact name.
    audioCategories.forEach { cat ->
        when (cat.type?.lowercase()) {
            "genre" -> {
                cat.name
                    ?.takeIf {
                        it.isNotBlank()
                    }
                    ?.let { selectedGenre ->
                        val genre = audios.filterTo(mutableListOf()) {
                            selectedGenre.equals(other = it.audio.genre, ignoreCase = true)
                        }
                        // Lists of 0 or 1 items are posted unsorted.
                        if (genre.size > 1) {
                            genre.sortWith(AudioSelector.COMPARATOR_GENRE)
                        }
                        pendingDownloads[selectedGenre]?.postValue(genre)
                    }
            }

            "mood" -> {
                cat.name?.takeIf {
                    it.isNotBlank()
                }?.let { selectedMood ->
                    val mood = audios.filterTo(mutableListOf()) {
                        selectedMood.equals(other = it.audio.mood, ignoreCase = true)
                    }
                    if (mood.size > 1) {
                        mood.sortWith(AudioSelector.COMPARATOR_MOOD)
                    }
                    pendingDownloads[selectedMood]?.postValue(mood)
                }
            }

            "scene" -> {
                cat.name?.takeIf {
                    it.isNotBlank()
                }?.let { selectedScene ->
                    val scene = audios.filterTo(mutableListOf()) {
                        selectedScene.equals(other = it.audio.scene, ignoreCase = true)
                    }
                    if (scene.size > 1) {
                        scene.sortWith(AudioSelector.COMPARATOR_SCENE)
                    }
                    pendingDownloads[selectedScene]?.postValue(scene)
                }
            }
        }
    }

    // The full list replaces the audio list only after all category posts have been made.
    withContext(Dispatchers.Main.immediate) {
        replaceAudioListJob(audioList = audios)
    }
}
