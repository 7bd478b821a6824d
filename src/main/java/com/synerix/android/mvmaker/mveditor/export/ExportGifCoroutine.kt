/*
 * Builds a GIF from the exported video. It reads the exported file's dimensions and scales them so
 * the shorter side is 320 px. It converts the export trim range to milliseconds and hands the
 * result to GifEncodeCoroutine on the main thread. It returns without doing anything if the file
 * info or the temp file cannot be obtained.
 */
package com.synerix.android.mvmaker.mveditor.export

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportGifCoroutine(
    private val exportViewModel: ExportViewModel,
    private val mediaEditProject: MediaEditProject,
    private val exportParam: ExportParam
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val avFileInfo = StreamingContextProvider.getStreamingContext()
            .getAVFileInfo(exportViewModel.exportFilePath) ?: return
        val videoStreamDimension = avFileInfo.getVideoStreamDimension(0)
        // Width over height, so 1920x1080 gives about 1.78.
        val ratio = videoStreamDimension.width * 1.0f / videoStreamDimension.height
        // The shorter side of the gif is 320 px, the other one keeps the video's aspect ratio
        var width = 320
        val height: Int
        if (ratio > 1.0f) {
            // For landscape, 1920x1080 gives width (320 * 1.777…).toInt() = 568 and height 320.
            width = (320 * ratio).toInt()
            height = 320
        } else {
            // For square or portrait, 1080x1920 gives ratio 0.5625 and height 568, while the width
            // stays 320.
            height = (320 / ratio).toInt()
        }
        val info = MediaInfo()
        val sourcePath = exportViewModel.exportFilePath
        info.localPath = sourcePath ?: ""
        info.resolution = Pair(width, height)
        // Converts microseconds to milliseconds and adds 100 ms, so a trimStartUs of 2_000_000
        // gives 2100.
        info.trimInMs = exportParam.trimStartUs / 1000 + 100L
        info.trimOutMs = exportParam.trimEndUs / 1000 + 100L
        val file = mediaEditProject.engineHolder.getCoverResult().createTempFile(suffix = ".gif") ?: return
        // The encoder call runs on the main dispatcher, whichever dispatcher invoked this
        // coroutine.
        withContext(Dispatchers.Main) { GifEncodeCoroutine(info, mediaEditProject, file).invoke() }
    }
}
