package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ViewModelStoreProducer private constructor(
    private val fragment: Fragment?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>?
) : Function0<Any> {

    constructor(fragment: Fragment) : this(fragment, null)

    constructor(ownerDelegate: Lazy<ViewModelStoreOwner>) : this(null, ownerDelegate)

    override fun invoke(): Any {
        // Made with a lazy owner: that owner's store (the owner is resolved once, on first use).
        if (ownerDelegate != null) return ownerDelegate.value.viewModelStore
        // Nothing is cached here; each invoke asks AdjustFragmentUtils for the store again.
        return AdjustFragmentUtils.getActivityViewModelStore(fragment!!, "requireActivity().viewModelStore")
    }
}
