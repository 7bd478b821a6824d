/*
 * Returns the store from AdjustFragmentUtils.getActivityViewModelStore for the fragment, with text
 * naming the activity's store, so it can serve as a lazy store producer.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentViewModelStoreProvider(
    private val innerFragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return AdjustFragmentUtils.getActivityViewModelStore(
            innerFragment,
            "requireActivity().viewModelStore"
        )
    }
}
