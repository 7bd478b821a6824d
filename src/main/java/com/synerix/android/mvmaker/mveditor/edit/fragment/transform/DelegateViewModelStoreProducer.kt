/*
 * Returns the lazily resolved owner's view model store, so scoping follows whichever owner the
 * Lazy yields.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("UNCHECKED_CAST")
class DelegateViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore  = ownerDelegate.value.viewModelStore
}
