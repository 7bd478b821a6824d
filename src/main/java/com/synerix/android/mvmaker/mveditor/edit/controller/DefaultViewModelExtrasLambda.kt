/*
 * Supplies view model creation extras, using a producer's result when it gives one and otherwise
 * the activity's defaults.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultViewModelExtrasLambda(val activity: ComponentActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val producer2 = extrasProducer
        if (producer2 != null) {
            val extras = producer2.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reached when there is no producer or when it returns null.
        return activity.defaultViewModelCreationExtras
    }
}
