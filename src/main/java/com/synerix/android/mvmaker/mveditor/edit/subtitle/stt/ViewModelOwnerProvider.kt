/*
 * Adapts a lambda into a function object that calls it on every invoke, so the owner is resolved
 * lazily.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
