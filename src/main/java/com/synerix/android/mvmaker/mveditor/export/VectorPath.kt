package com.synerix.android.mvmaker.mveditor.export

import android.view.View
import app.databinding.ExportResultBinding

/**
 * Observes shareEnabled: the result card's copyright badge shows while either shareEnabled or
 * saveEnabled is true (the other half of [RankClipAdapter]).
 */
class VectorPath(private val itemBinding: ExportResultBinding) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val saveEnabled = itemBinding.exportState?.saveEnabled?.value == true
        itemBinding.ivCopyRight.visibility = if (enabled || saveEnabled) View.VISIBLE else View.GONE
    }
}
