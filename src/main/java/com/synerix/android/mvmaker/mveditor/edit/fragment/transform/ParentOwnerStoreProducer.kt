/*
 * Exposes the fragment from a FragmentSelfProducer as a view model store owner, calling it on each
 * invoke.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.ViewModelStoreOwner

class ParentOwnerStoreProducer(private val ownerProducer: FragmentSelfProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
