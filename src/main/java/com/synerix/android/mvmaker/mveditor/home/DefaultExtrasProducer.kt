/*
 * Supplies CreationExtras for a view model lookup: those of the optional producer when one is set,
 * or else the activity's default creation extras.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProducer(
    private val thisViewModels: ComponentActivity
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
