/*
 * Returns what AdjustFragmentUtils.activityViewModelStore yields for the template crop fragment,
 * with a label naming the activity's store.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import functions.Block0

class TemplateCropViewModelStoreProvider(private val fragment: Fragment) : Block0 {
    override fun invoke() =
        AdjustFragmentUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
}
