/*
 * Returns the activity's ViewModelStore on each call, so lookups through it reach activity-scoped
 * view models.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(
    private val host: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = host.viewModelStore
}
