/*
 * Picks the view model factory: the lazily resolved owner's default factory when that owner offers
 * one, otherwise the given fragment's own default factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class AutoTextFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // For example, an owner that is only a ViewModelStoreOwner without defaults falls back to
        // the fragment's factory, so some factory is always returned.
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
