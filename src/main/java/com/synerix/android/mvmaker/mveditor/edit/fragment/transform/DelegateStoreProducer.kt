/*
 * Returns the view model store of the owner behind a Lazy, forcing that Lazy on first invocation.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("UNCHECKED_CAST")
class DelegateStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

	override fun invoke(): ViewModelStore {
		return ownerDelegate.value.viewModelStore
	}
}
