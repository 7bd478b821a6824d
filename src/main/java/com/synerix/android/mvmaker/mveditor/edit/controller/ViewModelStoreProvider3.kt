/*
 * Returns the activity's ViewModelStore each time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider3(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = this.activity.viewModelStore
}
