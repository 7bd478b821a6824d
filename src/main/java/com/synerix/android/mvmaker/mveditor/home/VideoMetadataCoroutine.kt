/*
 * Reads the width and height of the video at videoItem.thumb with MediaMetadataRetriever, then on
 * the main dispatcher passes them to applyVideoSize, which stores them and runs the playback
 * action. The reading runs on the caller's dispatcher. VideoMetadataCoroutine wraps the call as a
 * suspend block that takes a CoroutineScope, the shape launch expects.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.media.MediaMetadataRetriever
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import functions.Block0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadVideoMetadata(videoItem: VideoItem, playbackAction: Block0) {
    // Any exception, such as one from setDataSource, a non-numeric value in toInt or
    // applyVideoSize, is caught and dropped, so playbackAction does not run on failure.
    runCatching {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val (width, height) = try {
            mediaMetadataRetriever.setDataSource(videoItem.thumb)
            val width =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toInt() ?: 0
            val height =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toInt() ?: 0
            width to height
        } finally {
            // Runs even when reading fails, before the error reaches runCatching.
            mediaMetadataRetriever.release()
        }
        // Main.immediate runs the block straight away, without a new dispatch, when the caller is
        // already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            applyVideoSize(videoItem, width, height, playbackAction)
        }
    }
}

/** loadVideoMetadata as a launch block. */
class VideoMetadataCoroutine(
    private val videoItem: VideoItem,
    private val playbackAction: () -> Unit,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        loadVideoMetadata(videoItem) { playbackAction() }
}
