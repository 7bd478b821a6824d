/*
 * Supplies a view model factory by passing this fragment and a description string to
 * AdjustFragmentUtils.getDefaultFactory on each call.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class DefaultFactoryProducer(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
