/*
 * Supplies a ViewModelProvider.Factory for the given fragment on demand, by delegating to
 * AdjustFragmentUtils.getDefaultFactory each time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelFactoryLookup(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
