/*
 * Supplies the activity's ViewModelStore, so view models obtained through it are scoped to that
 * activity's store.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 获取 ViewModelStore
 */
internal class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
