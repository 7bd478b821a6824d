/*
 * Returns the view model factory given by AdjustFragmentUtils.getDefaultFactory for this fragment
 * on each call, passing the fragment and a fixed text argument.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentDefaultFactoryLambdaAlt(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
