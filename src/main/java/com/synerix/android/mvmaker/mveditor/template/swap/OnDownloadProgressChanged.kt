package com.synerix.android.mvmaker.mveditor.template.swap

import com.synerix.android.mvmaker.mveditor.template.preview.DownloadFailEvent
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadProgressEvent
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadSuccessEvent
import com.synerix.android.mvmaker.mveditor.template.preview.PreviewEvent

/**
 * The download dialog's view of the template download: a progress event moves the circular
 * indicator and its percent label; a finished or failed download closes the dialog.
 */
class OnDownloadProgressChanged(private val fragment: TemplateDownloadFragment) : (PreviewEvent) -> Unit {
    override fun invoke(event: PreviewEvent) {
        when (event) {
            is DownloadProgressEvent -> {
                val progress = event.progress.coerceIn(0, 100)
                fragment.binding.progressIndicator.progress = progress
                fragment.binding.percentText.text = "$progress%"
            }
            is DownloadSuccessEvent, is DownloadFailEvent -> fragment.dismissAllowingStateLoss()
            else -> Unit
        }
    }
}
