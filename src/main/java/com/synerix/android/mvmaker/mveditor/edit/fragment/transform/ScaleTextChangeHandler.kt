package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.widget.EditText

class ScaleTextChangeHandler(
    private val fragment: TransformOpacityFragment
) : (EditText) -> Unit {
    /**
     * Reads the text as a percentage and stores it on the transform as a ratio.
     */
    override fun invoke(editText: EditText) {
        // Empty or invalid input falls back to 100%
        val value = editText.text.toString().toFloatOrNull() ?: 100f

        // For example, "50" gives an opacity of 0.5, and an empty field gives 1.0.
        val scaleValue = (value / 100f)
        val viewModel = fragment.getViewModel()
        val transform = viewModel.transform
        // Only notify on a real change, so re-entering the same value raises no change event.
        if (transform.opacity != scaleValue) {
            transform.opacity = scaleValue
            viewModel.onTransformChanged()
        }

        // The ruler always gets the percentage, including the 100 fallback.
        fragment.binding.rulerView.setScaleValue(value)
    }
}
