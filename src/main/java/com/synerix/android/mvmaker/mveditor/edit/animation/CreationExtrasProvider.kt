/*
 * Supplies the activity's default view-model creation extras on demand; EditGuideController passes
 * it to its ViewModelLazy.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val host: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = host.defaultViewModelCreationExtras
}
