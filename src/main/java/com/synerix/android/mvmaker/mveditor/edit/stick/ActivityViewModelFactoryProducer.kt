/*
 * Hands out the host activity's default view-model factory, so view models resolve through the
 * activity rather than the fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
