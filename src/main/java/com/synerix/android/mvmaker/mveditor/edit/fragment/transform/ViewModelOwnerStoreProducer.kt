/*
 * Returns the parent fragment from a ParentFragmentProducer as a view model store owner, on each
 * call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerStoreProducer(private val ownerProducer: ParentFragmentProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
