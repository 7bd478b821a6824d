/*
 * Returns the activity's own ViewModelStore, so view models resolved through it are kept for as
 * long as that store is.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

final class ViewModelStoreProducer(val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
