/*
 * Supplies creation extras for a ViewModel whose owner is resolved lazily.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    private val extrasProducer: Function0<CreationExtras>? = null

    /**
     * Uses extrasProducer's result when it is non-null. Otherwise it forces the lazy owner and
     * takes its default extras, or CreationExtras.Empty when the owner does not implement
     * HasDefaultViewModelProviderFactory.
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: run {
            val ownerValue = owner.value
            (ownerValue as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
