/*
 * Returns the CreationExtras that extrasProducer yields when it is non-null, and otherwise the
 * host activity's defaultViewModelCreationExtras, read again on every call.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel的额外参数提供者
 */
class ViewModelExtrasProvider(
    private val hostActivity: ComponentActivity,
) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? =
        null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: hostActivity.defaultViewModelCreationExtras
    }
}
