/*
 * Returns the host activity's default factory, so view models are built the way the activity would
 * build them; requireActivity throws if the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

final class FragmentViewModelFactoryProducer(val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
