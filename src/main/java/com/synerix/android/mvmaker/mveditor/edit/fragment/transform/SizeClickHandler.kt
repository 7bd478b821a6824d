/*
 * On click, opens the size input dialog titled with the transform-size string. It passes
 * TransformEditTextSetup and ScaleInputHandler, both bound to the size fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.content.Context
import android.view.View
import com.vidma.editor.R

class SizeClickHandler(
    private val fragment: TransformSizeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // makes sure the view model is created before the dialog opens
        fragment.viewModel
        // requireContext throws if the fragment is detached when the click arrives.
        val context: Context = fragment.requireContext()
        val dialogName = fragment.getString(R.string.vidma_transform_size)
        val dialogTitle = dialogName
        TransformViewModel.showInputDialog(
            context,
            dialogTitle,
            TransformEditTextSetup(fragment),
            ScaleInputHandler(fragment)
        )
    }
}
