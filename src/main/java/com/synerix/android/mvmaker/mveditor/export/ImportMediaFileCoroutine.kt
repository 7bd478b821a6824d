/*
 * Imports one exported file as a media item and hands it to ExportResultCoroutine on the main
 * thread. importMediaFile builds a MediaInfo from the path, prepares the repository store and
 * refreshes the item's format on the calling dispatcher. It then switches to
 * Dispatchers.Main.immediate.
 */
package com.synerix.android.mvmaker.mveditor.export

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importMediaFile(filePath: String, activity: ExportActivity) {
    val file = File(filePath)
    val mediaInfo = MediaInfo().also { info ->
        info.localPath = filePath
        info.mediaType = 0
        info.name = file.name
        // File.length() returns 0 for a missing file, and toInt() keeps only the low 32 bits, so
        // sizes of 2 GiB and above do not fit.
        info.size = file.length().toInt()
    }
    val mediaList = arrayListOf(mediaInfo)
    MediaRepository.store.prepare(coil.request.p_2.c())
    MediaRepository.updateFormatSilently(
        StreamingContextProvider.streamingContext,
        mediaInfo
    )
    // Main.immediate runs the block without a redispatch when the caller is already on the main
    // thread.
    withContext(Dispatchers.Main.immediate) {
        com.synerix.android.mvmaker.mveditor.export.ExportResultCoroutine(
            mediaList,
            activity
        )(this)
    }
}

/**
 * The result screen's "edit the exported file" step, launched as a coroutine: imports the file
 * (importMediaFile) and opens the editor with it. The continuation argument is not used.
 */
class ImportMediaFileCoroutine(
    private val filePath: String?,
    private val activity: ExportActivity,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // A null path returns at once and nothing is imported.
        importMediaFile(filePath ?: return, activity)
    }
}
