/*
 * Picks a ViewModel factory only when invoked. It resolves the lazy owner at that point and uses
 * that owner's default factory if the owner provides one. Otherwise it falls back to the
 * fragment's own default factory.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        factoryOwner?.defaultViewModelProviderFactory?.let { return it }
        return thisViewModels.defaultViewModelProviderFactory
    }
}
