/*
 * Returns the view model store of a lazily resolved owner, resolving that owner on the first call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("UNCHECKED_CAST")
class DelegateStoreGetter(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore  = ownerDelegate.value.viewModelStore
}
