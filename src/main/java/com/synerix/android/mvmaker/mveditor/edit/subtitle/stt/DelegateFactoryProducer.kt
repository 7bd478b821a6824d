/*
 * Chooses the ViewModel factory. It uses the lazily resolved owner's default factory when the
 * owner provides one, and otherwise the fragment's own default factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DelegateFactoryProducer(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    /**
     * Reading owner.value here forces the lazy owner to resolve.
     */
    override fun invoke() = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
