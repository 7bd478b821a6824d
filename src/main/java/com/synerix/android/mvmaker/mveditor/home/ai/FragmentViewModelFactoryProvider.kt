/*
 * Hands out the host activity's default ViewModel factory, so view models are resolved with the
 * activity's defaults; this throws when the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
