/*
 * Collects exported videos from the DCIM/Vidma folder as VideoItem entries, first from a media
 * store query and then from a direct scan of that folder for files the store has not indexed. Both
 * passes strip the extension for the name, keep only items with a positive duration, and put width
 * in selectedIndex and height in trackIndex. The result lists store rows newest-modified first,
 * followed by any disk-only files in listing order.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import coil.request.p_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import app.util.CommonUtils
import app.media.filter.MediaFileFilter
import app.project.ProjectKind
import app.io.CloseUtils as IoUtils
import java.io.File

fun loadVideos(): ArrayList<VideoItem> {
    val repo = MediaRepository.lock.getInstance(p_2.c())
    // From Android Q the external volume is addressed by name; older versions use the fixed
    // external content URI.
    val videoUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    val list = ArrayList<VideoItem>()
    // The cursor may be null, in which case only the folder scan below can add items.
    val vCursor = repo.queryMedia(videoUri, "${MediaStore.Video.Media.DATE_MODIFIED} DESC")
    vCursor?.use {
        // getColumnIndex returns -1 for a missing column, so each read below falls back to 0 or an
        // empty string.
        val indexID = it.getColumnIndex("_id")
        val indexName = it.getColumnIndex("_display_name")
        val indexPath = it.getColumnIndex("_data")
        val indexDate = it.getColumnIndex("date_modified")
        val indexWidth = it.getColumnIndex("width")
        val indexHeight = it.getColumnIndex("height")
        val indexDuration = it.getColumnIndex("duration")
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/Vidma"
        while (it.moveToNext()) {
            val dataPath = if (indexPath == -1) "" else it.getString(indexPath) ?: ""
            // Rows outside DCIM/Vidma, or with no path, are skipped.
            if (!dataPath.startsWith(root)) {
                continue
            }
            val idLong = if (indexID == -1) 0L else it.getLong(indexID)
            val nameValue = if (indexName == -1) "" else it.getString(indexName) ?: ""
            val durationValue = if (indexDuration == -1) 0L else it.getLong(indexDuration)
            val date = if (indexDate == -1) 0L else it.getLong(indexDate)
            val width = if (indexWidth == -1) 0 else it.getInt(indexWidth)
            val height = if (indexHeight == -1) 0 else it.getInt(indexHeight)
            // Drops only the last extension: "clip.mp4" gives "clip", "a.b.mp4" gives "a.b", and a
            // name with no dot is kept whole.
            val of = nameValue.lastIndexOf('.')
            val videoName = if (of == -1) {
                nameValue
            } else {
                nameValue.substring(0, of)
            }
            // id holds the media store id. date_modified is in seconds, so 5 becomes 5000 ms.
            val item = VideoItem(
                id = idLong.toString(),
                type = ProjectKind.EXPORTED,
                lastModification = date * 1000,
                projectName = videoName,
                durationMs = durationValue,
                thumb = dataPath,
                isVideoThumb = true
            )
            item.selectedIndex = width
            item.trackIndex = height
            // Rows with no duration column or a zero duration are left out.
            if (item.durationMs > 0L) {
                list.add(item)
            }
        }
        IoUtils.closeQuietly(it)
    }
    // Add exported videos that are on disk but missing from the media store
    val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    val vidmaDir = File(baseDir, "Vidma")
    if (vidmaDir.exists()) {
        // The scan only runs when the folder holds more matching files than the store returned,
        // e.g. 5 files against 3 items; with 3 files or fewer, a listing failure or a null result,
        // it is skipped.
        runCatching { vidmaDir.listFiles(MediaFileFilter(6)) }
            .getOrNull()
            ?.takeIf { it.size > list.size }
            ?.let { files ->
                val retriever = MediaMetadataRetriever()
                // One retriever is reused for every file and released once after the loop.
                for (file in files) {
                    // Any exception for a file, such as an unreadable source, skips just that
                    // file.
                    runCatching {
                        val path = file.absolutePath
                        // A file already found in the store is matched by its absolute path, which
                        // the first pass kept in thumb.
                        val find = list.find { it.thumb == path }
                        if (find != null) {
                            return@runCatching
                        }
                        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                            val msg = "miss a video file in the system album: $path"
                            Log.v("MediaRepository", msg)
                            if (CommonUtils.fileLogEnabled) {
                                LogHelper.log("MediaRepository", msg)
                            }
                        }
                        val name = file.name
                        val of = name.lastIndexOf('.')
                        val projectName = if (of == -1) {
                            name
                        } else {
                            name.substring(0, of)
                        }
                        retriever.setDataSource(path)
                        // With no store id, the path's hash code serves as the id, and the file's
                        // own timestamp is already in milliseconds.
                        val item = VideoItem(
                            id = path.hashCode().toString(),
                            type = ProjectKind.EXPORTED,
                            lastModification = file.lastModified(),
                            projectName = projectName,
                            durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                                ?: 0L,
                            thumb = path,
                            isVideoThumb = true
                        )
                        item.selectedIndex =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                                ?: 0
                        item.trackIndex =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                                ?: 0
                        if (item.durationMs > 0L) {
                            list.add(item)
                        }
                    }
                }
                // Release errors are swallowed so the list is still returned.
                runCatching {
                    retriever.release()
                }
            }
    }
    return list
}
