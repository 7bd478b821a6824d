/*
 * Takes the owner from the fragment producer and casts it to ViewModelStoreOwner, throwing if it
 * is not one.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentOwnerProducer) : () -> Any {
	public override fun invoke(): Any {
		return ownerProducer.invoke() as ViewModelStoreOwner
	}
}
