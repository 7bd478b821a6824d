package com.synerix.android.mvmaker.mveditor.template.swap

import com.synerix.android.mvmaker.mveditor.template.preview.DownloadProgressEvent
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadSuccessEvent
import com.synerix.android.mvmaker.mveditor.template.preview.PreviewEvent

/**
 * Handles preview events: updates the progress indicator on DownloadProgressEvent and
 * dismisses the fragment on DownloadSuccessEvent.
 */
class DownloadEventObserver(
    private val fragment: TemplateDownloadFragment
) : (PreviewEvent?) -> Unit {

    /**
     * The two checks are independent. A null event or any other type matches neither and is
     * ignored.
     */
    override fun invoke(event: PreviewEvent?) {
        (event as? DownloadProgressEvent)?.let {
            fragment.binding.progressIndicator.setProgress(it.progress)
        }
        (event as? DownloadSuccessEvent)?.let { fragment.dismissAllowingStateLoss() }
    }
}
