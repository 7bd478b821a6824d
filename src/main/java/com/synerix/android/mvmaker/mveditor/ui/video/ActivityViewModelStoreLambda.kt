/*
 * Supplies a ViewModelStore for a fragment by passing the fragment and a label string to
 * AdjustFragmentUtils.getActivityViewModelStore.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreLambda(private val this_vmStore: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        AdjustFragmentUtils.getActivityViewModelStore(this_vmStore, "requireActivity().viewModelStore")
}
