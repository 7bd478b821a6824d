/*
 * Gets the ViewModelStore of a lazily supplied owner; the cast throws if the value is not a
 * ViewModelStoreOwner.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<*>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
