/*
 * Returns the host activity's ViewModelStore on each call, so callers share the store owned by
 * that activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val hostActivity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return hostActivity.viewModelStore
    }
}
