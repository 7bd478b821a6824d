/*
 * Supplies the activity's own ViewModelStore, reading it from the activity on every call.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val this_viewModels: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = this_viewModels.viewModelStore
}
