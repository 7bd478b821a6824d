/*
 * Supplies a ViewModelProvider.Factory on demand by passing the wrapped fragment and a fixed
 * descriptive string to AdjustFragmentUtils.getDefaultFactory on every invocation.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelFactoryGetter(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
