/*
 * Wraps LanguageSelectOwnerProducer and casts the fragment it yields to ViewModelStoreOwner, which
 * androidx Fragment implements, so view model delegates get an owner.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class LanguageSelectViewModelOwnerProducer(ownerProducer: LanguageSelectOwnerProducer) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    private val ownerProducer: () -> Any = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
