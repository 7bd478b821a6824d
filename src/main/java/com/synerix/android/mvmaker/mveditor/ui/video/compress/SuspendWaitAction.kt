/*
 * A suspending action whose only step is awaiting VideoCompressor's flushOnMain.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.flushOnMain

class SuspendWaitAction {

    suspend operator fun invoke() {
        flushOnMain()
    }
}
