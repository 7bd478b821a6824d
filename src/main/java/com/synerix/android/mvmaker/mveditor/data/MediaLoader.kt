/*
 * Reads media rows from each external volume through queryMedia and turns each row into a
 * MediaInfo. Rows with an mkv path are skipped, and gif rows are skipped unless isSupportGif is
 * set. Everything is gathered into one list that is emitted once at the end. While the first
 * volume that yields a cursor is scanned, any queued volume whose name appears in a row's path is
 * dropped, so those files are not read twice. MediaLoader holds these arguments so the load can
 * run as a flow body.
 */
package com.synerix.android.mvmaker.mveditor.data

import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.google.common.base.m_2
import app.util.CommonUtils
import app.io.CloseUtils as IoUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.text.contains
import kotlin.text.endsWith

suspend fun MediaRepository.loadMediaFromVolume(
    collector: FlowCollector<List<MediaInfo>>,
    volumes: List<ExternalVolumeInfo>,
    type: Int,
    isSupportGif: Boolean,
    sortOrder: String?
) {
    // Collects rows across all volumes; with no volumes, an empty list is still emitted.
    val list = arrayListOf<MediaInfo>()
    if (volumes.isNotEmpty()) {
        var skipRemovableMediaVolume = true
        // Mutable copy used as a queue, so rows of the first scanned volume can remove later
        // entries.
        val deque = volumes.toMutableList()
        while (deque.isNotEmpty()) {
            // A null cursor skips the volume and leaves skipRemovableMediaVolume set, so the next
            // volume that yields a cursor still does the pruning.
            val cursor = queryMedia(deque.removeAt(0).uri, sortOrder) ?: continue
            cursor.use {
                // getColumnIndex returns -1 for an absent column; each read below checks for -1
                // and falls back to a default.
                val idIdx = it.getColumnIndex(MediaStore.MediaColumns._ID)
                val nameIdx = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                val sizeIdx = it.getColumnIndex(MediaStore.MediaColumns.SIZE)
                val mimeIdx = it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                val dataIdx = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                val artistIdx = it.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST)
                val bucketIdx = it.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME)
                val durationIdx = it.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
                while (it.moveToNext()) {
                    // A missing DATA column gives "", which matches no mkv suffix and no volume
                    // name.
                    val localPath = (if (dataIdx == -1) null else it.getString(dataIdx)) ?: ""
                    // The suffix match ignores case, so "a.MKV" is dropped too.
                    if (localPath.endsWith(".mkv", true)) {
                        if (CommonUtils.isLevelEnabled(Log.WARN)) {
                            val content = "filter mkv video: $localPath"
                            Log.w("MediaRepository", content)
                            if (CommonUtils.debugEnabled) {
                                LogHelper.warn("MediaRepository", content)
                            }
                        }
                        m_2.j0("dev_mkv_media_format")
                        continue
                    }
                    var id = if (idIdx == -1) null else it.getLong(idIdx)
                    if (id == null) {
                        id = 0L
                    }
                    //排除掉已经扫过的文件
                    if (skipRemovableMediaVolume) {
                        // This iterator shadows the cursor's it. At most one volume is removed per
                        // row: a path ".../vol2/a.mp4" drops a queued volume named "vol2".
                        val it = deque.iterator()
                        while (it.hasNext()) {
                            val volume = it.next()
                            if (!TextUtils.isEmpty(volume.volumeName) &&
                                localPath.contains(volume.volumeName!!, ignoreCase = true)
                            ) {
                                it.remove()
                                break
                            }
                        }
                    }
                    val item = MediaInfo().apply {
                        this.localPath = localPath
                        this.mediaType = type
                        this.id = id
                        this.name = (if (nameIdx == -1) null else it.getString(nameIdx)) ?: ""
                        this.size = (if (sizeIdx == -1) null else it.getInt(sizeIdx)) ?: 0
                        this.mimeType = (if (mimeIdx == -1) null else it.getString(mimeIdx)) ?: ""
                        this.bucketName = (if (bucketIdx == -1) null else it.getString(bucketIdx)) ?: "DEFAULT"
                        this.artist = (if (artistIdx == -1) null else it.getString(artistIdx)) ?: ""
                        this.durationMs = (if (durationIdx == -1) null else it.getLong(durationIdx)) ?: 0L

                        // Type 1 ignores the cursor's duration and gets 300000 ms with a 3000 ms
                        // trim-out; other types trim at, and fix, their full duration.
                        if (type == 1) {
                            durationMs = 5 * 60 * 1000L
                            trimOutMs = 3000L
                        } else {
                            trimOutMs = durationMs
                            fixedDurationMs = durationMs
                        }
                        // This can only hold for types other than 1, for example when the duration
                        // column is absent and the duration defaults to 0.
                        if (durationMs <= 0) {
                            needNvsThumbnail = true
                        }
                    }
                    // filter gif
                    if (item.name.endsWith(".gif", true) || item.mimeType.contains("gif", true)) {
                        if (isSupportGif) {
                            list.add(item)
                        } else {
                            if (CommonUtils.isLevelEnabled(Log.WARN)) {
                                val content = "method->loadMediaFromVolume discard video: ${item.name}"
                                Log.w("MediaRepository", content)
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.warn("MediaRepository", content)
                                }
                            }
                        }
                    } else {
                        list.add(item)
                    }
                }
                IoUtils.closeQuietly(it)
            }
            // Clears the flag once one volume has produced a cursor, so later volumes do no
            // pruning.
            skipRemovableMediaVolume = false
        }
    }
    // A single emission carries every kept item.
    collector.emit(list)
}

/**
 * The body of the flow MediaRepository.createPagingFlow builds: loads the media of [volumes]
 * (loadMediaFromVolume) and emits them; the last argument is the compiled lambda's completion,
 * unused.
 */
class MediaLoader(
    private val repository: MediaRepository,
    private val volumes: List<ExternalVolumeInfo>,
    private val type: Int,
    private val isSupportGif: Boolean,
    private val sortOrder: String?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (FlowCollector<List<MediaInfo>>) -> Unit {
    /**
     * Forwards the stored arguments unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<List<MediaInfo>>) =
        repository.loadMediaFromVolume(collector, volumes, type, isSupportGif, sortOrder)
}
