/*
 * Returns whatever AdjustFragmentUtils.getDefaultFactory gives for the held fragment and the label
 * "requireActivity().defaultViewModelProviderFactory"; nothing is cached, so each invocation calls
 * it again.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class DefaultViewModelFactoryLambda(private val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? {
        return AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
