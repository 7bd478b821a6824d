/*
 * Supplies a ViewModelProvider.Factory by handing the fragment and a descriptive label to
 * AdjustFragmentUtils.getDefaultFactory and returning whatever factory it yields.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return AdjustFragmentUtils.getDefaultFactory(
            fragment, "requireActivity().defaultViewModelProviderFactory"
        )
    }
}
