/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built by the activity's
 * factory rather than the fragment's.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
