/*
 * Supplies CreationExtras for a view model, using extrasProducer's result when it gives one and
 * otherwise the activity's default creation extras.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLambda(
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()
        return result ?: activity.defaultViewModelCreationExtras
    }
}
