/*
 * Collects the music picker's data and hands it to updateAudioList on Dispatchers.Main.immediate.
 * run first builds a header list: a mood entry and a genre entry, then, when any extracted audio
 * exists, an extract-history header and up to ten extracted items that are not already listed. It
 * then queries MediaStore for audio on each storage volume. Rows with a supported path and a
 * duration above 500 ms become local MusicInfo entries in mMusicList. The view model's
 * recentExtractAudioList is loaded from disk only while it is empty, and entries are added to the
 * list the view model returns.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.MusicInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import com.synerix.android.mvmaker.mveditor.data.ExternalVolumeInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.vidma.editor.R
import app.util.CommonUtils
import dbutil.CursorUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMusicListJob(val mViewModel: MusicViewModel2) {

    suspend fun run() {
        val mainList = ArrayList<AudioItemComponent>()
        // Mood comes first and genre second, and both are always added, even when the view model's
        // lists are empty.
        val moodItem = AudioItemComponent(LocalAudio(MusicInfo(), 102, mViewModel.moods))
        mainList.add(moodItem)

        val genreItem = AudioItemComponent(LocalAudio(MusicInfo(), 106, mViewModel.genres))
        mainList.add(genreItem)


        val extractAudioList = mViewModel.recentExtractAudioList
        // The disk load runs only when the list is empty, so a non-empty list from an earlier run
        // is reused as it is.
        if (extractAudioList.isEmpty()){
            val audioList = MediaEditUtils.loadExtractAudioList(coil.request.p_2.c())
            if (audioList != null) {
                for (musicItem in audioList) {
                    // Entries whose file no longer exists at validFilePath are skipped, and a null
                    // result from loadExtractAudioList adds nothing.
                    if (File(musicItem.validFilePath).exists()){
                        extractAudioList.add(musicItem)
                    }
                }
            }
        }

        val list = ArrayList<MediaInfo>()
        for (item in extractAudioList){
            list += item
        }



        // The extract-history header appears only if at least one extracted item passed the
        // file-existence check.
        if (list.isNotEmpty()){
            val extractItem = MusicInfo()
            extractItem.setName(coil.request.p_2.c().getString(R.string.extract_history))

            val extractAudioItem = AudioItemComponent(audio = LocalAudio(extractItem, 104, mViewModel.sortOrderList))
            mainList.add(extractAudioItem)
            var musicInfo : MediaInfo
            var count = 0
            // Walks the extracted items in order and skips any whose localPath equals the filePath
            // of an entry already in mainList; that includes items added earlier in this loop. It
            // stops once 10 have been added. Example: with 15 items where items 3 and 7 are
            // duplicates, items 1, 2, 4–6 and 8–12 are added, and the loop breaks after item 12.
            for (i in 0 until list.size) {
                var itemRepeat = false
                musicInfo = list.get(i)
                for (item in mainList){
                    if (item.audio.filePath() == musicInfo.localPath){
                        itemRepeat = true
                        break
                    }
                }
                if (!itemRepeat){
                    mainList.add(CommonUtils.toAmplifyItem(musicInfo))
                    count++
                }
                if (count >= 10) {
                    break
                }
            }

        }

        val context = coil.request.p_2.c()
        val audioFileChecker = AudioFileChecker(context)
        val volumeList = ArrayList<ExternalVolumeInfo>()
        // On Android 10 (Q) and later, the combined external volume is queued first under
        // "mv_main_volume", followed by every other named volume except internal and
        // external_primary. Older versions query only the legacy external URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val internalContentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            volumeList.add(ExternalVolumeInfo(internalContentUri, "mv_main_volume"))
            val externalVolumeNames = MediaStore.getExternalVolumeNames(context)
            for (volumeName in externalVolumeNames) {
                if (volumeName == MediaStore.VOLUME_INTERNAL || volumeName == MediaStore.VOLUME_EXTERNAL_PRIMARY) {
                    continue
                }
                val volumeUri = MediaStore.Audio.Media.getContentUri(volumeName)
                volumeList.add(ExternalVolumeInfo(volumeUri, volumeName))
            }
        } else {
            val externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            volumeList.add(ExternalVolumeInfo(externalContentUri, "mv_main_volume"))
        }


        val mMusicList = ArrayList<MusicInfo>()

        if (volumeList.isNotEmpty()) {
            val mutableList = volumeList.toMutableList()
            // Stays true until the first volume whose query returns a cursor; only that volume's
            // rows prune the queue.
            var needRemoveMainVolume = true
            // Volumes are taken from the front of a queue, so the pruning below can remove volumes
            // before they are queried.
            while (mutableList.isNotEmpty()) {
                val info = mutableList.removeAt(0)

                if (CommonUtils.isLoggable(2)) {
                    val logga = coil.fetch.d_2.D("query volume: ", info.volumeName, "AudioUtil")
                    if (CommonUtils.writeLogFile) {
                        LogHelper.verbose("AudioUtil", logga)
                    }
                }

                val volumeUri = info.uri

                var cursor: Cursor? = null
                var retry = 0


                // AUTHOR is requested only on Android 11 (R) and later, where the column exists.
                val projection = arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.ARTIST) +
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(MediaStore.Audio.Media.AUTHOR) else emptyArray<String>())
                val selection = null
                val selectionArgs = null
                // Newest files come first, so mMusicList holds each volume's tracks from most to
                // least recently modified, with volumes in queue order.
                val sortOrder: String = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"

                // Up to two attempts; a failed query is retried, a returned cursor (even null) ends the loop
                while (++retry < 3) {
                    try {
                        cursor = audioFileChecker.context.contentResolver.query(
                            volumeUri,
                            projection, selection, selectionArgs, sortOrder)
                        break
                    } catch (e: Throwable) {
                        cursor = null
                    }
                }

                // use closes the cursor after its rows are read; a null cursor skips this volume.
                cursor?.use { cursor ->

                    val dataIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                    val durationIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                    val titleIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                    val displayNameIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                    val artistIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                    // Before R, AUTHOR was not in the projection, so authorIndex is -1 and author
                    // stays empty below.
                    val authorIndex = cursor.getColumnIndex(MediaStore.Audio.Media.AUTHOR)

                    while (cursor.moveToNext()) {
                        // A missing DATA column or a null value becomes an empty path, which is
                        // then passed to isAudioFile like any other path.
                        val audioFilePath = (if (dataIndex == -1) null else cursor.getString(
                            dataIndex)) ?: ""
                        if (!AudioFileChecker.isAudioFile(audioFilePath)) {
                            if (CommonUtils.isLoggable(5)) {
                                val logg = "not support audio: $audioFilePath"
                                Log.w("AudioUtil", logg)
                                if (CommonUtils.writeLogFile) {
                                    LogHelper.warn("AudioUtil", logg)
                                }
                            }
                            continue
                        }
                        // Files of the main volume also list the other volumes' paths; drop those volumes from the queue
                        if (needRemoveMainVolume) {
                            val iterator = mutableList.iterator()
                            while (iterator.hasNext()) {
                                val info = iterator.next()
                                // The volume name is matched case-insensitively anywhere in the
                                // path, and at most one queued volume is removed per row.
                                if (!TextUtils.isEmpty(info.volumeName) && audioFilePath.contains(info.volumeName!!, true)) {
                                    if (CommonUtils.isLoggable(5)) {
                                        val logg = "ignore volume: ${info.volumeName}"
                                        Log.w("AudioUtil", logg)
                                        if (CommonUtils.writeLogFile) {
                                            LogHelper.warn("AudioUtil", logg)
                                        }
                                    }
                                    iterator.remove()
                                    break
                                }
                            }
                        }

                        // Without a duration column the duration is 0, which the 500 ms filter
                        // below rejects.
                        val duration = if (durationIndex > -1) cursor.getLong(durationIndex)
                        else 0L
                        val audionTitle = if (titleIndex > -1) cursor.getString(titleIndex) else null
                        val audioName = if (displayNameIndex > -1) cursor.getString(displayNameIndex) else null

                        if (CommonUtils.isLoggable(4)) {
                            val logga =
                                "method->loadAudioFromVolume [audionTitle = $audionTitle audioName: $audioName]"
                            Log.i("AudioUtil", logga)
                            if (CommonUtils.writeLogFile) {
                                LogHelper.info("AudioUtil", logga)
                            }
                        }
                        // The display name takes priority over the title; if both are missing, the
                        // name is empty.
                        val name = audioName ?: audionTitle ?: ""
                        var artist = if (artistIndex > -1) cursor.getString(artistIndex) else null
                        artist = artist ?: ""
                        val author = (if (authorIndex > -1) cursor.getString(authorIndex) else null) ?: ""
                        // A non-empty AUTHOR replaces ARTIST, so the artist field is never null.
                        if (author.isNotEmpty()) {
                            artist = author
                        }


                        // Only tracks strictly longer than 500 ms are kept: 500 is dropped and 501
                        // is kept. The trim duration starts equal to the full duration.
                        if (duration > 500L) {
                            val itemInfo = MusicInfo()
                            itemInfo.setLocalPath(audioFilePath)
                            itemInfo.setPath(audioFilePath)
                            itemInfo.setDuration(duration)
                            itemInfo.setName(name)
                            itemInfo.setArtist(artist)
                            itemInfo.markAsLocal()
                            itemInfo.markAsReady()
                            itemInfo.setTrimDuration(duration)
                            mMusicList += itemInfo
                        }
                    }

                    CursorUtils.onQueryDone(cursor)
                }
                // Any non-null cursor, even one with no rows, turns pruning off for the remaining
                // volumes.
                if (cursor != null) {
                    needRemoveMainVolume = false
                }
            }
        }

        // Main.immediate runs the block at once if the caller is already on the main thread;
        // otherwise it dispatches to it.
        withContext(Dispatchers.Main.immediate) {
            updateAudioList(mViewModel, mainList, mMusicList)
        }

    }

}
