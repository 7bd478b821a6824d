/*
 * Inverse of the other watermark setters: true makes the watermark view visible, false removes it
 * with GONE; a missing view is skipped.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.View
import app.databinding.ExportResultBinding

final class WatermarkVisibilitySetter(val itemBinding: ExportResultBinding) :
    (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        val watermarkView = itemBinding.progressRing.getWatermarkView()
        if (watermarkView != null) {
            watermarkView.setVisibility(if (selected) View.VISIBLE else View.GONE)
        }
    }
}
