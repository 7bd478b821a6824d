/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the delegate on first call; a
 * non-owner value throws on the cast.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreLambda(private val ownerDelegate: Lazy<*>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
