/*
 * Adapts ProcessFragmentOwnerProducer into a ViewModelStoreOwner producer. The cast throws if the
 * produced value is not a ViewModelStoreOwner.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: ProcessFragmentOwnerProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
