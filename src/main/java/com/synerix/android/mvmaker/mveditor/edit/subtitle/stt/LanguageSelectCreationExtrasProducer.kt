/*
 * Resolves creation extras for the language-selection view model in order: a non-null value from
 * the extras producer, then the lazy owner's default extras, then CreationExtras.Empty.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LanguageSelectCreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<CreationExtras>(0), () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // The owner is taken from the lazy delegate here, so it is resolved no later than the
        // first extras request.
        val owner = ownerDelegate.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // Owners lacking HasDefaultViewModelProviderFactory get the empty extras instead of null.
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
