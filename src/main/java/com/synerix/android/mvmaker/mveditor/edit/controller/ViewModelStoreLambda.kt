/*
 * Supplies the activity's ViewModelStore, reading the property on each call rather than once at
 * construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val store = activity.viewModelStore
        return store
    }
}
