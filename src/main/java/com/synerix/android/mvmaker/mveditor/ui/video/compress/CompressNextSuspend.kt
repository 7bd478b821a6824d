/*
 * Advances the shared VideoCompressor queue after one item ends. It bumps curCompressIndex and
 * posts progress to the page's view model. It then either reports the batch result and calls
 * release, or starts the next pending media through processMedias.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.activeCompiles
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.curCompressIndex
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.pendingCallbacks
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.pendingMedias
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.processMedias
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.release
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.videoPage
import app.util.CommonUtils

class CompressNextSuspend {

    operator fun invoke() {
        // This is checked before the increment. With 3 pending items, index 2 is the last, so
        // allFinish is true.
        val allFinish = curCompressIndex == pendingMedias.size - 1
        CommonUtils.logError("VideoCompressor") {
            "compressNext: allFinish = $allFinish, fail count:${pendingCallbacks.size},compressListener = $videoPage"
        }
        // After the increment, the posted progress is the page index plus curCompressIndex plus
        // activeCompiles.size, e.g. 1 + 2 + 0 = 3.
        curCompressIndex++
        videoPage?.let { it.viewModel.compressProgress.postValue(it.index + curCompressIndex + activeCompiles.size) }
        if (allFinish) {
            // 全部完成后回调结果
            if (pendingCallbacks.isEmpty()) {
                videoPage?.onSuccess()
            } else {
                // A single entry in pendingCallbacks makes the whole batch report failure, and the
                // full list is passed on.
                videoPage?.onFailure(pendingCallbacks)
            }
            release()
        } else {
            // 取出下一个执行
            if (pendingMedias.size > curCompressIndex) {
                val mediaInfo = pendingMedias[curCompressIndex]
                processMedias(mediaInfo)
            }
        }
    }
}
