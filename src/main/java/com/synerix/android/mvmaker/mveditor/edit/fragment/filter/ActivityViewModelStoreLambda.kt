/*
 * Supplies the ViewModelStore for an activity-scoped ViewModel by passing the fragment and a
 * description string to AdjustFragmentUtils.getActivityViewModelStore on each invoke.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return AdjustFragmentUtils.getActivityViewModelStore(
            this.fragment,
            "requireActivity().viewModelStore"
        )
    }
}
