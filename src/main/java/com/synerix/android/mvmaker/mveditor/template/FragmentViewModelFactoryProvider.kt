/*
 * Returns the host activity's default view-model factory rather than the fragment's own;
 * requireActivity throws while the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() =
        fragment.requireActivity().defaultViewModelProviderFactory
}
