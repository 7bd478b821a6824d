/*
 * Produces creation extras from a lazily resolved view model store owner, reading the owner only
 * when invoked. The owner's default extras are used when it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST")
class DelegateCreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // extrasProducer is null, so the owner branch always runs.
        return extrasProducer?.invoke() ?: run {
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

}
