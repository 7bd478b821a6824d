/*
 * Fills the audio view model with sound data in two guarded database passes. The first pass reads
 * online sound categories into list items. The second reads online sounds and flags each one by
 * whether its id is in the favorites map. While a pass runs it counts itself in the shared
 * activeQueries counter. On an SQLiteException it resets the helper and retries once, and any
 * other failure leaves that pass's result empty. Sounds are then grouped by category into
 * downloadProgress, and the selected items and the item list are published on the main thread.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.database.sqlite.SQLiteException
import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem
import com.synerix.android.mvmaker.mveditor.amplify.OnlineSound
import com.synerix.android.mvmaker.mveditor.amplify.SoundCategoryItem
import com.synerix.android.mvmaker.mveditor.amplify.StaticAmplifyItem
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder
import com.synerix.android.mvmaker.mveditor.resdb.MusicDetailDbMessages
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.LogUtil
import app.template.SoundsCategory
import util.ErrorReporter

/**
 * Loads the sound categories and the sounds from the resource database,
 * groups the sounds by category and publishes both on the main thread.
 */
class LoadSoundsCoroutine(
    private val viewModel: AudioViewModel
) {

    suspend operator fun invoke() {
        // downloadProgress is rebuilt from scratch on each call, so earlier groupings do not add
        // duplicates.
        viewModel.downloadProgress.clear()
        var categories: List<SoundsCategory> = emptyList()
        // On an SQLiteException the database is reset and the query is tried once more.
        var categoryRetried = false
        while (true) {
            val activeQueries = ResourceDbHandler.activeQueries
            // counted records whether this pass incremented activeQueries, so the catch blocks
            // decrement only what was incremented and the counter stays balanced.
            var counted = false
            try {
                if (categoryRetried) {
                    // Reached only on the second pass, after an SQLiteException.
                    ResourceDbHandler.dbHelper().reset()
                }
                val database = ResourceDbHandler.dbHelper().openDatabase()
                // A null database ends the loop with categories still empty and no retry.
                if (database != null) {
                    activeQueries.incrementAndGet()
                    counted = true
                    val list = ArrayList<SoundsCategory>()
                    val cursor = database.rawQuery(
                        "SELECT * FROM SoundsCategory WHERE online > 0 ORDER BY sort ASC", null
                    )
                    if (cursor.moveToFirst()) {
                        do {
                            // Each column is read on its own, so a missing or unreadable column
                            // falls back to an empty string or 0 instead of dropping the row.
                            val id = runCatching {
                                cursor.getString(cursor.getColumnIndexOrThrow("id"))
                            }.getOrDefault("")
                            val name = runCatching {
                                cursor.getString(cursor.getColumnIndexOrThrow("name"))
                            }.getOrDefault("")
                            val coverUrl = runCatching {
                                cursor.getString(cursor.getColumnIndexOrThrow("coverUrl"))
                            }.getOrDefault("")
                            val sort = runCatching {
                                cursor.getInt(cursor.getColumnIndexOrThrow("sort"))
                            }.getOrDefault(0)
                            val updatedAt = runCatching {
                                cursor.getString(cursor.getColumnIndexOrThrow("updatedAt"))
                            }.getOrDefault("")
                            val online = runCatching {
                                cursor.getInt(cursor.getColumnIndexOrThrow("online"))
                            }.getOrDefault(0)
                            val subcoverDefaultUrl = runCatching {
                                cursor.getString(cursor.getColumnIndexOrThrow("subcoverDefaultUrl"))
                            }.getOrDefault("")
                            list.add(
                                SoundsCategory(id, name, coverUrl, sort, updatedAt, online, subcoverDefaultUrl)
                            )
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                    activeQueries.decrementAndGet()
                    categories = list
                }
            } catch (e: SQLiteException) {
                if (counted) activeQueries.decrementAndGet()
                LogUtil.logE("ResourceDb::Handler", ResourceDbMessages.categoryQuerySqlError, e)
                ErrorReporter.record(e)
                // On the first SQLiteException the flag is set and the loop runs again. A second
                // one falls through to break with categories empty.
                if (!categoryRetried) {
                    categoryRetried = true
                    continue
                }
            } catch (e: Throwable) {
                if (counted) activeQueries.decrementAndGet()
                LogUtil.logE("ResourceDb::Handler", ResourceDbMessages.categoryQueryError, e)
                ErrorReporter.record(e)
            }
            break
        }
        val new = ArrayList<AmplifyItem>()
        categories.forEach { category ->
            new.add(SoundCategoryItem(category))
        }
        // The favorites header goes at index 0 only when at least one category was read. With
        // none, the list stays empty.
        if (new.isNotEmpty()) {
            new.add(
                0, StaticAmplifyItem(coil.request.p_2.c().getString(R.string.editor_favorite))
            )
        }
        var onlineAudios: List<OnlineSound> = emptyList()
        var soundsRetried = false
        while (true) {
            val activeQueries = ResourceDbHandler.activeQueries
            var counted = false
            try {
                if (soundsRetried) {
                    ResourceDbHandler.dbHelper().reset()
                }
                val database = ResourceDbHandler.dbHelper().openDatabase()
                if (database != null) {
                    activeQueries.incrementAndGet()
                    counted = true
                    val cursor = database.rawQuery(
                        "SELECT * FROM Sounds WHERE online > 0 ORDER BY sort ASC", null
                    )
                    val sounds = ResourceDbHandler.readSounds(cursor)
                    val list = ArrayList<OnlineSound>()
                    for (sound in sounds) {
                        // A null sound id becomes an empty key for the favorites lookup.
                        val id = sound.id ?: ""
                        // A sound counts as a favorite when the favorites map holds any non-null
                        // value for its id.
                        val favorite = MusicRecordHolder.favorites[id] != null
                        list.add(OnlineSound(sound, favorite))
                    }
                    activeQueries.decrementAndGet()
                    onlineAudios = list
                }
            } catch (e: SQLiteException) {
                // Same accounting and single retry as the category pass, with its own flag.
                if (counted) activeQueries.decrementAndGet()
                LogUtil.logE("ResourceDb::Handler", MusicDetailDbMessages.soundQuerySqlError, e)
                ErrorReporter.record(e)
                if (!soundsRetried) {
                    soundsRetried = true
                    continue
                }
            } catch (e: Throwable) {
                if (counted) activeQueries.decrementAndGet()
                LogUtil.logE("ResourceDb::Handler", MusicDetailDbMessages.soundQueryError, e)
                ErrorReporter.record(e)
            }
            break
        }
        // Groups sounds by category. For example, sounds A and B with category "x" and C with "y"
        // give {x=[A, B], y=[C]}. Null or blank categories are left out.
        onlineAudios.forEach { audio ->
            audio.audioInfo.category?.let { k ->
                if (k.isNotBlank()) {
                    val list = viewModel.downloadProgress[k]
                    if (list != null) {
                        list.add(audio)
                    } else {
                        viewModel.downloadProgress[k] = mutableListOf(audio)
                    }
                }
            }
        }
        // Main.immediate runs the block at once if already on the main thread and otherwise
        // dispatches to it. The LiveData value setter needs the main thread.
        withContext(Dispatchers.Main.immediate) {
            // selectedItems is replaced, not appended to, so it holds exactly this call's sounds.
            viewModel.selectedItems.clear()
            viewModel.selectedItems.addAll(onlineAudios)
            viewModel.mediaLiveData.value = new
        }
    }

}
