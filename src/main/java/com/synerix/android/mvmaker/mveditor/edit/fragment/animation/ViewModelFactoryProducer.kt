/*
 * Returns the factory used to build a view model. The source depends on whether a lazy owner was
 * given at construction, and reading ownerDelegate.value resolves that owner on the first call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>? = null
) : Function0<Any> {

    override fun invoke(): Any {
        // Made with a lazy owner: the owner's default factory, else the fragment's own.
        if (ownerDelegate != null) {
            return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
        // Without an owner, the fragment and a label text go to
        // AdjustFragmentUtils.getDefaultFactory, and its result is returned unchanged.
        return AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
