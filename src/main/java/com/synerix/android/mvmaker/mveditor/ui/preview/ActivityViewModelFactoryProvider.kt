/*
 * Supplies the factory for a fragment's activity-scoped view models by asking
 * AdjustFragmentUtils.getDefaultFactory with the fragment and a label string, and asks again on
 * every call.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise = AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        return factoryPromise
    }
}
