/*
 * Gives a fragment its activity's view-model store through a helper, so view models created from
 * it live in the activity's scope and are shared by every owner using that store.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore?> {
    override operator fun invoke(): ViewModelStore? {
        val viewModelStore: ViewModelStore =
            AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
        return viewModelStore
    }
}
