/*
 * Supplies a ViewModelStore on demand, as a no-argument function, by passing the fragment and the
 * text "requireActivity().viewModelStore" to AdjustFragmentUtils.getActivityViewModelStore.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreAction(
    private val thisActivityViewModels: Fragment
) : Function0<ViewModelStore> {
    override fun invoke() =  AdjustFragmentUtils.getActivityViewModelStore(
        thisActivityViewModels,
        "requireActivity().viewModelStore"
    )
}
