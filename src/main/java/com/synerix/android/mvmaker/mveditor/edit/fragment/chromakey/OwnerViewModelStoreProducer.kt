/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving that owner on first use.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
