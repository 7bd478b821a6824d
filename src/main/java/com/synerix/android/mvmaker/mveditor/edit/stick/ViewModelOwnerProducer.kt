/*
 * Exposes the fragment from FragmentProducer as the ViewModelStoreOwner, adding no logic of its
 * own.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(private val ownerProducer: FragmentProducer) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
