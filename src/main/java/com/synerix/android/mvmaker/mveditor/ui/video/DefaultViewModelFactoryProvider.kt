/*
 * Supplies a fragment's ViewModel factory on demand by delegating to
 * AdjustFragmentUtils.getDefaultFactory with the fragment and a string naming the activity's
 * default factory.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class DefaultViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
