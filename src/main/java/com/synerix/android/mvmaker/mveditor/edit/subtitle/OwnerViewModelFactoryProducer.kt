/*
 * Takes the view model factory from the lazily resolved owner when that owner provides a default
 * one, otherwise falling back to the fragment's own default factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

public class OwnerViewModelFactoryProducer(private val fragment: Fragment,
		private val ownerDelegate: Lazy<*>) : () -> Any {
	public override fun invoke(): Any {
		val storeOwner = this.ownerDelegate.value as ViewModelStoreOwner?
		val hasProviderFactory = if(storeOwner is HasDefaultViewModelProviderFactory) storeOwner else null
		var result = if(hasProviderFactory != null) hasProviderFactory.defaultViewModelProviderFactory else null
		// Also reached when the owner is null, or is a plain ViewModelStoreOwner without
		// HasDefaultViewModelProviderFactory.
		if(result == null) {
			result = this.fragment.defaultViewModelProviderFactory
		}

		return result
	}
}
