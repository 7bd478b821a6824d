/*
 * Supplies CreationExtras for a ViewModel whose owner comes from a lazy delegate.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasLambda(private val ownerDelegate: Lazy<*>) :
    Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        // The producer wins only if it returns non-null; a null result falls through to the
        // owner's extras.
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reading value resolves the lazy owner on first use; a value that is not a
        // ViewModelStoreOwner makes the cast throw.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory get empty extras.
            CreationExtras.Empty
        }
    }
}
