/*
 * Supplies the rotation fragment's parent as a ViewModelStoreOwner; the cast holds because every
 * Fragment implements ViewModelStoreOwner.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.lifecycle.ViewModelStoreOwner

class ParentFragmentStoreOwner(
    private val ownerProducer: ParentFragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
