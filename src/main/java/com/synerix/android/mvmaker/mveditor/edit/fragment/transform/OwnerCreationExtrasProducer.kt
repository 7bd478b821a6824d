/*
 * Yields creation extras from a lazily resolved owner: its default extras when it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty. The extrasProducer field is
 * null, so its branch never supplies a value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST")
class OwnerCreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
	private val extrasProducer: (() -> CreationExtras)? = null
	
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke()
			?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
