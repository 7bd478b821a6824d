/*
 * Returns the activity's default ViewModelProvider.Factory, for building view models scoped to it.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun defaultFactoryLambda(host: ComponentActivity): ViewModelProvider.Factory {
    return host.defaultViewModelProviderFactory
}
