/*
 * Supplies view-model creation extras: the extras from extrasProducer when it returns a non-null
 * value, otherwise the activity's default creation extras.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(private val owner: ComponentActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        return owner.defaultViewModelCreationExtras
    }
}
