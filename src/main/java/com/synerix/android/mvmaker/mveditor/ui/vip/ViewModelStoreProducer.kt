/*
 * Supplies a view model store by passing this fragment and a description string to
 * AdjustFragmentUtils.getActivityViewModelStore on each call.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ViewModelStoreProducer(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
