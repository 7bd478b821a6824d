/*
 * Supplies a ViewModelStore by calling AdjustFragmentUtils.getActivityViewModelStore with the
 * fragment and a label naming the activity's view-model store.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

internal class ActivityViewModelStoreLookup(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
}
