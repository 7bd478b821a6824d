/*
 * Supplies CreationExtras for ViewModel creation by trying three sources in order: the
 * extrasProducer result, then the owner's defaultViewModelCreationExtras when the lazily resolved
 * owner implements HasDefaultViewModelProviderFactory, and finally CreationExtras.Empty.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 默认创建额外参数提供者
 * 用于提供ViewModel创建时的额外参数
 */
class DefaultCreationExtrasProvider(private val ownerDelegate: Lazy<*>) : () -> Any? {
    private val extrasProducer: (() -> Any?)? = null
    
    override fun invoke(): Any? {
        return extrasProducer?.invoke() as CreationExtras?
            ?: (ownerDelegate.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.run {
                defaultViewModelCreationExtras
            } ?: CreationExtras.Empty
    }
}
