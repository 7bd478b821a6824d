/*
 * Gives a fragment its host activity's view-model store by delegating to AdjustFragmentUtils with
 * a fixed description string.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreProducer2(
    private val fragment: Fragment
) : () -> Any {
    override fun invoke(): Any {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
