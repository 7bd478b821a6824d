/*
 * Applies a typed angle to the fragment's transform. fragment.mode picks rotation (1), rotationX
 * (2) or rotationY (3), and the view model resets only when that value actually changed. The ruler
 * is then moved from the same value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.widget.EditText

internal class ScaleEditTextListener(private val fragment: TransformRotationFragment) : (EditText) -> Unit {

    override fun invoke(editText: EditText) {
        // Empty or non-numeric text counts as 0, so clearing the field sets the angle to 0.
        val value =
            editText.text.toString()
                .toFloatOrNull()
                ?: 0.0f
        // Any other mode leaves the transform untouched but still moves the ruler.
        when (fragment.mode) {
            1 -> {
                val viewModel = fragment.viewModel
                if (viewModel.transform.rotation != value) {
                    viewModel.transform.rotation = value
                    viewModel.reset()
                }
            }
            2 -> {
                val viewModel = fragment.viewModel
                if (viewModel.transform.rotationX != value) {
                    viewModel.transform.rotationX = value
                    viewModel.reset()
                }
            }
            3 -> {
                val viewModel = fragment.viewModel
                if (viewModel.transform.rotationY != value) {
                    viewModel.transform.rotationY = value
                    viewModel.reset()
                }
            }
        }
        fragment.binding.mRulerView.setScaleValue(value - -180 * 10)
    }
}
