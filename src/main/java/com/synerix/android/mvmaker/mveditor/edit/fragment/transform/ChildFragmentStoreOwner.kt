/*
 * Supplies the ViewModelStoreOwner for opacity view models: the parent fragment that
 * ParentFragmentLookup returns, cast to that type.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.ViewModelStoreOwner

class ChildFragmentStoreOwner(
    private val ownerProducer: ParentFragmentLookup
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
