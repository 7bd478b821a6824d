/*
 * Returns the view-model factory that AdjustFragmentUtils.activityViewModelProviderFactory yields
 * for the fragment; the string argument is a plain text label passed to that helper.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import functions.Block0

class ViewModelFactoryProvider(private val fragment: Fragment): Block0 {
    override fun invoke(): Any?{
        return AdjustFragmentUtils.activityViewModelProviderFactory(
            fragment,
            "requireActivity().defaultViewModelProviderFactory"
        )
    }
}
