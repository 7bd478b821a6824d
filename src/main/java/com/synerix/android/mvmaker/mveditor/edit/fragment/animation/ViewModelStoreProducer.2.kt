/*
 * Returns the ViewModelStore of the owner held in the lazy, which resolves that owner the first
 * time this runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
