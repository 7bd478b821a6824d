/*
 * Supplies CreationExtras for a lazily created ViewModel. A non-null result from the producer
 * field is used first. Otherwise it returns the owner's default extras when the owner has a
 * default factory, and CreationExtras.Empty when it does not.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reading the lazy value resolves the owner on the first call, so the owner must be
        // reachable by then.
        val value = ownerDelegate.value
        return if (value is HasDefaultViewModelProviderFactory) {
            value.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
