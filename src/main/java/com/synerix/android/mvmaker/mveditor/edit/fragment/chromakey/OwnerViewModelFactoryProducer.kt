/*
 * Chooses the ViewModel factory for a lazily resolved owner: the owner's own default factory when
 * it offers one, and otherwise the fragment's default factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelFactoryProducer(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call.
        val ownerValue = owner.value
        return (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
