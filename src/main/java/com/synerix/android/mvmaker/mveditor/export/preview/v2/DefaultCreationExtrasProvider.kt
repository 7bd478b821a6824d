/*
 * Supplies ViewModel creation extras, asking an optional producer first and falling back to the
 * activity's default extras.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasProvider(private val activity: ComponentActivity) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // A non-null producer result wins; a null producer or a null result falls through to the
        // default.
        extrasProducer?.invoke()?.let { return it }
        return activity.defaultViewModelCreationExtras
    }

    private val extrasProducer: Function0<CreationExtras?>? = null
}
