package com.synerix.android.mvmaker.mveditor.export

import android.view.View
import app.databinding.ExportResultBinding

/**
 * Observes saveEnabled (the project holds audio with commercial-use information): the result
 * card's copyright badge shows while either saveEnabled or shareEnabled is true.
 */
class RankClipAdapter(private val itemBinding: ExportResultBinding) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val shareEnabled = itemBinding.exportState?.shareEnabled?.value == true
        itemBinding.ivCopyRight.visibility = if (enabled || shareEnabled) View.VISIBLE else View.GONE
    }
}
