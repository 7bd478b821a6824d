/*
 * Supplies the view model factory for a fragment. It resolves the lazy store owner and uses that
 * owner's default factory when the owner implements HasDefaultViewModelProviderFactory. Otherwise
 * it falls back to the fragment's own default factory. Reading the lazy here creates the owner the
 * first time a factory is requested.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class StickerViewModelFactoryProvider(val fragment: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = ownerDelegate.value
        val hasProvider = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        return hasProvider?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
