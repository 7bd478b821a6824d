/*
 * Returns the store from AdjustFragmentUtils.getActivityViewModelStore for the given fragment, so
 * ViewModels requested through this supplier live in that store.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return AdjustFragmentUtils.getActivityViewModelStore(
            fragment, "requireActivity().viewModelStore"
        )
    }
}
