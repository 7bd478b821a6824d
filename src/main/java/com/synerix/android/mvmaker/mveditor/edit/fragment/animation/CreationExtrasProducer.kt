package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelCreationExtras

/**
 * Creation extras of a view model: the fragment's activity's defaults, or (made with a lazy owner)
 * the owner's defaults, empty extras for an owner without a default factory.
 */
class CreationExtrasProducer private constructor(
    private val fragment: Fragment?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>?
) : Function0<Any> {

    constructor(fragment: Fragment) : this(fragment, null)

    constructor(ownerDelegate: Lazy<ViewModelStoreOwner>) : this(null, ownerDelegate)

    private val extrasProducer: Function0<ViewModelCreationExtras>? = null

    override fun invoke(): Any {
        // extrasProducer is always null, so the activity's default creation extras are always
        // returned.
        extrasProducer?.let { producer ->
            producer()?.let { return it }
        }
        val owner = ownerDelegate ?: return fragment!!.requireActivity().defaultViewModelCreationExtras
        val value = owner.value
        return if (value is HasDefaultViewModelProviderFactory) {
            value.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory get empty extras instead of failing.
            CreationExtras.Empty
        }
    }
}
