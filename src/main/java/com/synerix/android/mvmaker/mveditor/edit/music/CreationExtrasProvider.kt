/*
 * Supplies ViewModel creation extras, taking them from the producer when one is set and otherwise
 * from the activity's defaults.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
