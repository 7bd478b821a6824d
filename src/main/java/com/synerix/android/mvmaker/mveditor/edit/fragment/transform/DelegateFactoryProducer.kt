/*
 * Supplies a view model factory on demand, preferring the default factory of the lazily resolved
 * owner when it has one. Otherwise it uses the fragment's default factory, so a plain
 * ViewModelStoreOwner still gets a usable factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("UNCHECKED_CAST")
class DelegateFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
	
	override fun invoke(): ViewModelProvider.Factory {
		return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
			?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
	}
}
