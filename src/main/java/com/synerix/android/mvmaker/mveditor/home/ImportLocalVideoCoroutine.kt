/*
 * Imports one local video file into the editor. It builds a single MediaInfo from the path, the
 * file size and the item's duration, passes it to MediaRepository.updateFormatSilently, then runs
 * ImportMediaCoroutine with that one-item list on the main dispatcher. The class stores the same
 * arguments so the work can be passed as a suspend block taking a CoroutineScope.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Context
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importLocalVideo(
    filePath: String,
    context: Context,
    videoItem: VideoItem,
    fragment: ExportedVideoListFragment,
    activity: HomeActivity
) {
    val videoFile = File(filePath)
    val mediaInfo = MediaInfo()
    mediaInfo.localPath = filePath
    mediaInfo.mediaType = 0
    mediaInfo.name = videoFile.name
    mediaInfo.size = videoFile.length().toInt()
    mediaInfo.mimeType = ""
    mediaInfo.bucketName = "DEFAULT"
    mediaInfo.artist = ""
    // Trim-out equals the full duration, so the whole video is used, e.g. a 12000 ms item gets
    // trimOutMs 12000.
    mediaInfo.durationMs = videoItem.durationMs
    mediaInfo.trimOutMs = videoItem.durationMs
    val mediaInfoList = arrayListOf(mediaInfo)
    MediaRepository.databaseProvider.getAppDatabase(context)
    MediaRepository.updateFormatSilently(StreamingContextProvider.getStreamingContext(), mediaInfo)
    // ImportMediaCoroutine works with the fragment and activity, so it runs on the main thread;
    // immediate skips a redispatch when already there.
    withContext(Dispatchers.Main.immediate) {
        ImportMediaCoroutine(mediaInfoList, fragment, activity).run()
    }
}

/** importLocalVideo as a launch block (the Continuation argument of the call form is unused). */
class ImportLocalVideoCoroutine(
    private val filePath: String,
    private val context: Context,
    private val videoItem: VideoItem,
    private val fragment: ExportedVideoListFragment,
    private val activity: HomeActivity,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call delegates to importLocalVideo with the stored
     * arguments.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        importLocalVideo(filePath, context, videoItem, fragment, activity)
}
