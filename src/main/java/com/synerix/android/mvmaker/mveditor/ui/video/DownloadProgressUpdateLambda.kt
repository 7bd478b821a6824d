/*
 * Updates the fragment's progress indicator when the download state changes; states other than
 * DownloadProgress are ignored.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState

class DownloadProgressUpdateLambda(
    private val fragment: DownloadProgressFragment
) : Function1<DownloadState, Unit> {
    override fun invoke(state: DownloadState) {
        val ds = state as? DownloadProgress ?: return
        // A progress of 0.456 becomes 45 after scaling by 100 and truncating toward zero.
        val progress = (ds.progress.times(100)).toInt()
        fragment.binding.progressIndicator.apply {
            this.progress = progress
        }
    }
}
