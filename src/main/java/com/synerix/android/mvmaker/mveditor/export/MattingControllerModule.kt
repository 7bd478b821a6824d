package com.synerix.android.mvmaker.mveditor.export

import app.databinding.ExportResultBinding

/**
 * Observes the export view model's exportResult (the saved file's path, also restored after a
 * configuration change) and shows a non-blank path on the result card.
 */
class MattingControllerModule(private val itemBinding: ExportResultBinding) : (String?) -> Unit {
    override fun invoke(path: String?) {
        if (!path.isNullOrBlank()) {
            itemBinding.tvExportPath.setAdaptiveText(path)
        }
    }
}
