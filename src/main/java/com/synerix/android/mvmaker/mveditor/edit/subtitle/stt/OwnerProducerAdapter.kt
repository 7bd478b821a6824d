/*
 * Wraps FragmentProducer and casts its fragment to ViewModelStoreOwner, which androidx Fragment
 * implements, so a delegate can use the fragment as owner.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducerAdapter(ownerProducer: FragmentProducer) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    private val ownerProducer: () -> Any = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
