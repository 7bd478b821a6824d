/*
 * Supplies the hosting activity's default view model factory, so view models it creates are scoped
 * to that activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
