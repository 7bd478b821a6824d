/*
 * Builds the category adapter for the transition dialog from the dialog's context and a
 * MultiFragmentCallback made with the dialog and the value 2.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterCategoryAdapter

class FilterDialogFactory(private val dialog: TransitionBottomDialog) : () -> FilterCategoryAdapter {
    override fun invoke(): FilterCategoryAdapter {
        return FilterCategoryAdapter(
            dialog.requireContext(),
            MultiFragmentCallback(dialog, 2)
        )
    }
}
