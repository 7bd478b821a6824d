/*
 * Returns the ViewModelStore that AdjustFragmentUtils.getActivityViewModelStore yields for this
 * fragment, passing a label naming the activity's viewModelStore.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
}
