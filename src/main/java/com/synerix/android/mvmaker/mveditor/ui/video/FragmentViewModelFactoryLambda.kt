/*
 * Supplies a ViewModelProvider.Factory for a fragment by passing the fragment and a label string
 * to AdjustFragmentUtils.getDefaultFactory, once per invoke.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentViewModelFactoryLambda(private val this_activityViewModels: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        AdjustFragmentUtils.getDefaultFactory(this_activityViewModels, "requireActivity().defaultViewModelProviderFactory")
}
