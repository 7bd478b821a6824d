/*
 * Runs compressVideo for the stored media and, when the returned path is blank, reports the
 * failure through onCompileFailed with a null cause.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.compressVideo
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.onCompileFailed

class CompileResultCheckSuspend(private val mediaInfo: MediaInfo) {

    suspend operator fun invoke() {
        val result = compressVideo(mediaInfo)
        if (result.isBlank()) {
            onCompileFailed(null)
        }
    }
}
