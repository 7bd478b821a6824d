/*
 * Returns the activity's default view model factory, read when invoked rather than when this
 * object is built.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
