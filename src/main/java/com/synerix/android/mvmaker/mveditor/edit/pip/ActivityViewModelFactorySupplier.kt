/*
 * Hands the host activity's default ViewModel factory to a lazy ViewModel lookup. requireActivity
 * throws if the fragment is not attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
