/*
 * Supplies the activity's ViewModelStore through a no-argument function, reading it from the
 * activity on each call.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
