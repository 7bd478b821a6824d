/*
 * Hides the result item's watermark view when selected is true and shows it when false; nothing
 * happens if the view is absent.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.View
import app.databinding.ExportResultBinding

final class WatermarkHiddenSetter(val itemBinding: ExportResultBinding) :
    (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        val watermarkView = itemBinding.progressRing.getWatermarkView()
        if (watermarkView != null) {
            watermarkView.setVisibility(if (selected) View.GONE else View.VISIBLE)
        }
    }
}
