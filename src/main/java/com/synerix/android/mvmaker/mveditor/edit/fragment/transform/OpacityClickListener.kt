/*
 * Handles a tap on the opacity value by opening the shared view model's text-entry dialog, titled
 * from resources, with percent setup and a change handler built from the same fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.view.View
import com.vidma.editor.R

class OpacityClickListener(private val fragment: TransformOpacityFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            viewModel.showEditTextDialog(
                requireContext(),
                getString(R.string.vidma_opacity),
                PercentEditTextInit(this@OpacityClickListener.fragment),
                ScaleTextChangeHandler(this@OpacityClickListener.fragment)
            )
        }
    }
}
