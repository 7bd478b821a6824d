/*
 * Supplies the activity's ViewModelStore for a fragment through
 * AdjustFragmentUtils.getActivityViewModelStore, passing the fragment and a label string; nothing
 * is cached between calls.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val factoryPromise = AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
        return factoryPromise
    }
}
