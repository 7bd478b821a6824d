/*
 * Returns the Fragment from FragmentOwnerProvider typed as ViewModelStoreOwner; the cast holds
 * because Fragment implements that interface.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel存储所有者提供者
 * 将ownerProducer的结果作为ViewModelStoreOwner返回
 */
class ViewModelStoreOwnerProvider(private val ownerProducer: FragmentOwnerProvider) : () -> Any? {
    override fun invoke(): Any? {
        return ownerProducer() as ViewModelStoreOwner
    }
}
