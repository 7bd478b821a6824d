/*
 * Casts the fragment from the wrapped producer to ViewModelStoreOwner. A null fragment makes the
 * cast throw.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentProducer) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
