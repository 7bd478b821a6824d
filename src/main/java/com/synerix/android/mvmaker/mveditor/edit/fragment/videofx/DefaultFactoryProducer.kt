/*
 * Supplies a ViewModelProvider.Factory lazily: each invoke returns what
 * AdjustFragmentUtils.getDefaultFactory gives for the fragment, with a label string naming the
 * activity's default factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

internal class DefaultFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
