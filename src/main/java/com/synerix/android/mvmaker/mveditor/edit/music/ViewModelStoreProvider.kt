/*
 * Returns the activity's ViewModelStore on every call, so ViewModels created with it share the
 * activity's scope.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
