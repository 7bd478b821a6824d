/*
 * Applies a typed scale factor to the transform, calling reset only when the roundToStep result
 * with step 0.01 differs, and sets the ruler to the factor times 100.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.widget.EditText
import mathutils.roundToStep

class ScaleInputHandler(private val fragment: TransformSizeFragment) : (EditText) -> Unit {
    override fun invoke(text: EditText) {
        val scaleValue = text.text.toString().toFloatOrNull() ?: 1.0f
        val viewModel = fragment.viewModel
        val newScale = roundToStep(scaleValue, 0.01f)
        val transform = viewModel.transform
        if (transform.scale != newScale) {
            transform.scale = newScale
            viewModel.reset()
        }
        // The ruler gets the unrounded input, so 1.234 sets it to 123.4.
        fragment.binding.adjustRulerView.setScaleValue(scaleValue * 100)
    }
}
