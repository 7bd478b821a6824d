/*
 * Returns what AdjustFragmentUtils.activityViewModelFactory yields for the template crop fragment,
 * with a label naming the activity's default factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import functions.Block0

class TemplateCropViewModelFactoryProvider(private val fragment: Fragment) : Block0 {
    override fun invoke() =
        AdjustFragmentUtils.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
