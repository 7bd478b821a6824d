/*
 * Supplies the ViewModelStore from AdjustFragmentUtils.getActivityViewModelStore for the fragment.
 * The lookup happens each time this is invoked, not when it is constructed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
