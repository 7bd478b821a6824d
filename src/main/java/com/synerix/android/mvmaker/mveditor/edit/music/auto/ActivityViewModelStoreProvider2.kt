/*
 * Provides a ViewModelStore on demand by passing the fragment and the expression text to
 * AdjustFragmentUtils.getActivityViewModelStore.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreProvider2(val fragment:Fragment):()->ViewModelStore{
    override fun invoke()= AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
}
