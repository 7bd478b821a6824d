/*
 * Returns the activity's view-model store on each call, serving as a store-producing function for
 * view-model lookups.
 */
package com.synerix.android.mvmaker.mveditor.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
