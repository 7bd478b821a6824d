/*
 * Passes the fragment and text naming the activity's default factory to
 * AdjustFragmentUtils.getDefaultFactory and returns that factory, so a caller can fetch it lazily
 * as a Function0.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentViewModelFactoryGetter(
    private val innerFragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return AdjustFragmentUtils.getDefaultFactory(
            innerFragment,
            "requireActivity().defaultViewModelProviderFactory"
        )
    }
}
