/*
 * Same mapping as WatermarkHiddenSetter: true hides the watermark view with GONE, false shows it,
 * and a missing view is skipped.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.View
import app.databinding.ExportResultBinding

final class WatermarkToggleSetter(val itemBinding: ExportResultBinding) :
    (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        val watermarkView = itemBinding.progressRing.getWatermarkView()
        if (watermarkView != null) {
            watermarkView.setVisibility(if (selected) View.GONE else View.VISIBLE)
        }
    }
}
