/*
 * Supplies view model creation extras, using an optional producer first and the host activity's
 * default extras otherwise.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProducer(
    private val hostActivity: ComponentActivity,
) : () -> CreationExtras {

    /**
     * Fixed at null, so invoke returns the host activity's default creation extras.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: hostActivity.defaultViewModelCreationExtras
    }
}
