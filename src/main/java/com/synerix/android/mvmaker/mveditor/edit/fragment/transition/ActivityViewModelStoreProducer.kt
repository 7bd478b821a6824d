/*
 * Produces the ViewModelStore for a fragment by delegating to
 * AdjustFragmentUtils.getActivityViewModelStore, passing the fragment and a label naming the
 * activity's store.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return AdjustFragmentUtils.getActivityViewModelStore(
            fragment,
            "requireActivity().viewModelStore"
        )
    }
}
