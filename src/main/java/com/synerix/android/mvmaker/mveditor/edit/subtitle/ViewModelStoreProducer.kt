/*
 * Resolves the lazy owner and returns its viewModelStore; a null or non-owner value makes the cast
 * throw.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProducer(private val ownerDelegate: Lazy<*>) : () -> Any {
	public override fun invoke(): Any {
		return (this.ownerDelegate.value as ViewModelStoreOwner).viewModelStore
	}
}
