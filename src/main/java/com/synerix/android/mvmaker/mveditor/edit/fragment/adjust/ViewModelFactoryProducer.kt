/*
 * Supplies the view model factory from AdjustFragmentUtils.getDefaultFactory for the fragment. The
 * lookup happens each time this is invoked, not when it is constructed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
