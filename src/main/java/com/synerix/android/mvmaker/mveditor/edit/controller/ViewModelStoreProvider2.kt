/*
 * Returns the activity's ViewModelStore, reading the property again on each call instead of
 * caching it.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
