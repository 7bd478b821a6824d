/*
 * Supplies creation extras for view models built for the activity, falling back to the activity's
 * default extras.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ClipLoadingContinuation(
    private val activity: ComponentActivity
) : Function0<CreationExtras?> {
    /**
     * Declared null and never assigned, so invoke always returns the activity's defaults.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null
    override fun invoke(): CreationExtras? {
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
