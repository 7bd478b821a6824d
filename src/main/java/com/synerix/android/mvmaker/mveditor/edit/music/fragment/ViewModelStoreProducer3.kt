/*
 * Supplies the ViewModelStore for a view-model lookup by handing the fragment and a text naming
 * the activity's store to AdjustFragmentUtils.getActivityViewModelStore.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ViewModelStoreProducer3(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
