/*
 * Supplies the host activity's default ViewModelProvider.Factory at call time, so the fragment
 * must be attached when it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
