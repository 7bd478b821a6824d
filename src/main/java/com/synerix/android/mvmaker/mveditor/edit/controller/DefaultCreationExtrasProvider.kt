/*
 * Supplies CreationExtras for ViewModel creation, based on the host activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(private val hostActivity: ComponentActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * Uses the producer's extras when a producer exists and returns non-null; otherwise it falls
     * back to the activity's default ViewModel creation extras.
     */
    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        val localCreationExtras: CreationExtras = producer?.invoke() ?: hostActivity.defaultViewModelCreationExtras
        return localCreationExtras
    }
}
