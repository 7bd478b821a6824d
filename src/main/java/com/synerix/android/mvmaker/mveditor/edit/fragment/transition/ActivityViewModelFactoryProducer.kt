/*
 * Produces the ViewModel factory for a fragment by delegating to
 * AdjustFragmentUtils.getDefaultFactory, passing the fragment and a label string that names the
 * activity's default factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return AdjustFragmentUtils.getDefaultFactory(
            fragment,
            "requireActivity().defaultViewModelProviderFactory"
        )
    }
}
