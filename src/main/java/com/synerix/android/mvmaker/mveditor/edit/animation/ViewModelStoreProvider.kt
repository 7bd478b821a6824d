/*
 * Supplies the activity's ViewModelStore, so view models resolved through it share the activity's
 * scope.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val host: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = host.viewModelStore
}
