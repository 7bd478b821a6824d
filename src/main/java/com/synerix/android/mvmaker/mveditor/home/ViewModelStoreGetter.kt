/*
 * Supplies the activity's ViewModelStore when called, so view models kept in it share the
 * activity's scope.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity
):Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
