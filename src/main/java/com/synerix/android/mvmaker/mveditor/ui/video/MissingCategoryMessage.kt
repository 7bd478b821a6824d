package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import java.io.File

suspend fun AlbumActivity.addLocalMedia(path: String) {
    val file = File(path)
    val video = MediaInfo().also {
        it.localPath = path
        it.mediaType = 1
        it.name = file.name
        // length() is 0 for a missing path, and toInt() wraps sizes above 2 GiB.
        it.size = file.length().toInt()
        it.bucketName = "DEFAULT"
        // These durations are fixed, not read from the file. 300000 ms is 5 minutes and 3000 ms is
        // 3 seconds.
        it.durationMs = 300000L
        it.trimOutMs = 3000L
    }
    MediaRepository.mediaStore.init(coil.request.p_2.c())
    val streamingContext = StreamingContextProvider.getStreamingContext()
    MediaRepository.updateFormatSilently(streamingContext, video)
    albumViewModel.applyEdit(SelectMaterialEvent(video))
}

/**
 * The AI image result (a picture saved at path) added to the album selection, launched as a
 * coroutine by the activity's result callback. The continuation argument is not used.
 */
class MissingCategoryMessage(
    private val path: String,
    private val activity: AlbumActivity,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.addLocalMedia(path)
    }
}
