/*
 * Returns the view model store given by AdjustFragmentUtils.getActivityViewModelStore for this
 * fragment on each call, passing a fixed text argument.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentViewModelStoreLambda(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
