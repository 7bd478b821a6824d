/*
 * Chooses the ViewModel creation extras for an activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun creationExtrasLambda(host: ComponentActivity, extrasProducer: (() -> CreationExtras)? = null): CreationExtras {
    // With no producer, the activity's defaults are used; otherwise the producer's result is used.
    return extrasProducer?.invoke() ?: host.defaultViewModelCreationExtras
}
