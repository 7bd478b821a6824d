package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.lazyWorkerHandler
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.tempVideoFile
import state.CompressUiState

class ClearTempFileSuspend {

    operator fun invoke(): CompressUiState {
        // Exceptions are swallowed; if exists or delete throws, tempVideoFile keeps its value.
        runCatching {
            if (tempVideoFile != null && tempVideoFile!!.exists()) {
                tempVideoFile?.delete()
            }
            tempVideoFile = null
        }
        // Returns a copy, not the held state instance.
        return lazyWorkerHandler.value.copy()
    }
}
