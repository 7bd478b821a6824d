package com.synerix.android.mvmaker.mveditor.export

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

final class ViewModelCreationExtrasProducer(val activity: ComponentActivity) :
    () -> CreationExtras {
    // No custom producer is supplied, so the activity's defaults are used
    val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // extrasProducer is always null, so this always returns the activity's default creation
        // extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
