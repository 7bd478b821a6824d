/*
 * Supplies CreationExtras for a view model whose owner is resolved lazily. It tries extrasProducer
 * first, then the owner's default extras, and finally CreationExtras.Empty.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class OwnerExtrasProducer(private val ownerDelegate: Lazy<*>) : () -> Any {
	private final var extrasProducer: (() -> CreationExtras?)? = null

	public override fun invoke(): Any {
		val factoryProducer = this.extrasProducer
		var result = if (factoryProducer != null) factoryProducer.invoke() else null
		if(result != null) {
			return result
		} else {
			// Reading value resolves the lazy owner on the first call. A non-null value that is
			// not a ViewModelStoreOwner makes the cast throw, while a null owner, or one without
			// HasDefaultViewModelProviderFactory, ends at Empty.
			val storeOwner = this.ownerDelegate.value as ViewModelStoreOwner?
			val hasExtras = if(storeOwner is HasDefaultViewModelProviderFactory) storeOwner else null
			result = if (hasExtras != null) hasExtras.defaultViewModelCreationExtras else null
			return if (result != null) result else CreationExtras.Empty
		}
	}
}
