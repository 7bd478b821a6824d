/*
 * Provides the view model factory by passing the fragment and the expression text
 * "requireActivity().defaultViewModelProviderFactory" to AdjustFragmentUtils.getDefaultFactory.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ViewModelFactoryProvider(val fragment:Fragment):()-> ViewModelProvider.Factory{
    override fun invoke() = AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
