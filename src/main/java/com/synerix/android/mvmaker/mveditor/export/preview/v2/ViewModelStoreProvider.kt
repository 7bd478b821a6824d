/*
 * Returns the activity's own ViewModelStore on each call, so view models created through it share
 * the activity's scope.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider (private val activity: ComponentActivity) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
