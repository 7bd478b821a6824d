/*
 * Handles a tap on the rotation value by opening the view model's text-entry dialog, titled from
 * resources, with degree setup and a listener built from the same fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.view.View
import com.vidma.editor.R

class RotationClickListener(private val fragment: TransformRotationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            viewModel.showEditTextDialog(
                requireContext(),
                getString(R.string.vidma_transform_rotation),
                DegreeEditTextInit(this@RotationClickListener.fragment),
                ScaleEditTextListener(this@RotationClickListener.fragment)
            )
        }
    }
}
