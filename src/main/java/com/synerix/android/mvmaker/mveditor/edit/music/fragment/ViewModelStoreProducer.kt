/*
 * Returns the host activity's ViewModelStore for activity-scoped view models, obtained through
 * AdjustFragmentUtils from the fragment and a fixed string.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
