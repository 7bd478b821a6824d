/*
 * Switches the export layout to its finished state: centred exported text with the hint cleared,
 * full progress, a visible play view, and the display name in the name field; it touches views, so
 * it belongs on the main thread.
 */
package com.synerix.android.mvmaker.mveditor.export.template

import android.view.Gravity
import android.view.View
import com.vidma.editor.R

class ExportSuccessCoroutine(private val fragment: TemplateCompileFragment) {
    fun run() {
        fragment.binding.exportLayout.tvExportStatus.apply {
            hint = null
            text = fragment.getString(R.string.vidma_template_exported)
            gravity = Gravity.CENTER
        }

        fragment.binding.exportLayout.progressView.progress = 100.0
        fragment.binding.exportLayout.progressView.playView?.let {
            it.visibility = View.VISIBLE
        }

        // A null displayName falls back to the view model's defaultName.
        val tx = fragment.viewModel.displayName.value as String?
            ?: fragment.viewModel.defaultName
        fragment.binding.exportLayout.tvName.let {
            it.setText(tx)
        }
    }
}
