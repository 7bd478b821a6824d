/*
 * Chooses the factory for a view model scoped to a lazily resolved owner. It uses the owner's
 * default factory when the owner provides one, and the given fragment's default factory otherwise.
 * The owner is resolved only when this is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SizeViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
