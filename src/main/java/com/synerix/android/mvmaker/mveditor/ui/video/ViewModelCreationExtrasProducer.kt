/*
 * Supplies ViewModel creation extras. Because the optional extras producer always returns null,
 * every call falls back to the activity's default creation extras.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)?
        get() = null

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
