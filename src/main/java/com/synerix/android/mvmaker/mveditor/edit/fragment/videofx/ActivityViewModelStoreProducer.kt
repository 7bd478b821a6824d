/*
 * Hands a fragment's activity-scoped ViewModelStore to a ViewModel lookup as a no-argument
 * function, returning what AdjustFragmentUtils.getActivityViewModelStore yields for the fragment
 * on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
