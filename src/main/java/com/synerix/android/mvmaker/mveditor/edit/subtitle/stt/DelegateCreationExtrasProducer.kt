/*
 * Supplies CreationExtras for a lazily resolved ViewModel owner, and reads the owner only when
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DelegateCreationExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * This is always null, so invoke falls through to the owner's default extras, or to
     * CreationExtras.Empty when the owner has no default factory.
     */
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
