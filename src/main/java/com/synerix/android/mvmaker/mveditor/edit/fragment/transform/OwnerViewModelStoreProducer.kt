/*
 * Adapts a fragment producer into a view model store owner producer, calling the wrapped producer
 * on every call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(private val ownerProducer: () -> Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
