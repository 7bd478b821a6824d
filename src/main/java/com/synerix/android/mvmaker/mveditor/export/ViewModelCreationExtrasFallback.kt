package com.synerix.android.mvmaker.mveditor.export

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

final class ViewModelCreationExtrasFallback(val activity: ComponentActivity) :
    () -> CreationExtras {
    // No custom producer is supplied, so the activity's defaults are used
    val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // extrasProducer is always null, so the activity's default extras are always returned.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
