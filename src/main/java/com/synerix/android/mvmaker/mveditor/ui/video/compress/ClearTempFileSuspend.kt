package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.lazyWorkerHandler
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.tempVideoFile

class ClearTempFileSuspend {

    operator fun invoke(suffix: String? = null): java.io.File? {
        // Exceptions are swallowed; if exists or delete throws, tempVideoFile keeps its value.
        runCatching {
            if (tempVideoFile != null && tempVideoFile!!.exists()) {
                tempVideoFile?.delete()
            }
            tempVideoFile = null
        }
        // Returns a new empty temp file in the compressing folder (null when it can't be made).
        return lazyWorkerHandler.value.createTempFile(suffix = suffix)
    }
}
