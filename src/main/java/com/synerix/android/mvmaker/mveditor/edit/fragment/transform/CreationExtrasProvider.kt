/*
 * Produces the CreationExtras used when a view model is created, taken from a store owner that is
 * resolved lazily.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val producerResult = extrasProducer?.invoke()
        if (producerResult != null) {
            return producerResult
        }

        // Reading the lazy value resolves the owner on the first call, and later calls reuse that
        // same owner.
        val owner = ownerDelegate.value

        // An owner without a default factory has no extras to offer, so Empty is returned.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
