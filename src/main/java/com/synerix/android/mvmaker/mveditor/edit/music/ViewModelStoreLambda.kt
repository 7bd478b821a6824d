/*
 * Returns the activity's ViewModelStore, where its scoped view models are kept.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun viewModelStoreLambda(host: ComponentActivity): ViewModelStore {
    return host.viewModelStore
}
