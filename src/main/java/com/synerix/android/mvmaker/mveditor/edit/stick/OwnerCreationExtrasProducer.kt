/*
 * Resolves creation extras: extrasProducer first, then the owner's defaults, then empty.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProducer(private val ownerDelegate: Lazy<*>) : () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras)? = null

    override operator fun invoke(): CreationExtras {
        // Reading value initializes the lazy owner; owners lacking a default factory get
        // CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
