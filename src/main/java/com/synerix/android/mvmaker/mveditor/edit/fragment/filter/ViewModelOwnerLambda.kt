/*
 * Casts the producer's result to ViewModelStoreOwner on each call; with FragmentOwnerLambda this
 * is the fragment, and any non-owner result throws.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(ownerProducer: FragmentOwnerLambda) :
    Function0<ViewModelStoreOwner> {
    private val ownerProducer: Function0<Any?> = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}
