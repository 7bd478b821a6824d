/*
 * Reads the lazy owner, which resolves it on first use, and returns its viewModelStore; a value
 * that is not a ViewModelStoreOwner fails the cast.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStore提供者
 * 用于提供ViewModelStore，管理ViewModel的生命周期
 */
class ViewModelStoreProvider2(private val ownerDelegate: Lazy<*>) : () -> Any? {
    override fun invoke(): Any? {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
