/*
 * Supplies view-model creation extras for an activity: a set producer takes precedence, otherwise
 * the activity's default creation extras are returned.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke() =
        (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
}
