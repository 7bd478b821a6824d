/*
 * Supplies view-model creation extras for an activity and falls back to the activity's default
 * extras.
 */
package com.synerix.android.mvmaker.mveditor.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val activity: ComponentActivity) : () -> CreationExtras {
    /**
     * This is always null, so invoke always returns the activity's default extras.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
