/*
 * Supplies the CreationExtras used when building a view model, falling back to the activity's
 * defaults.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 获取默认 ViewModel 创建 CreationExtras
 */
internal class DefaultExtrasProducer(private val activity: ComponentActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // extrasProducer is declared null here, so the elvis branch yields
        // activity.defaultViewModelCreationExtras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
