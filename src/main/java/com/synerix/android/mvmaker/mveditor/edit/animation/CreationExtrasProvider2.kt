/*
 * Supplies the activity's default view-model creation extras each time it is invoked, for lazy
 * view-model lookup.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider2(
    private val host: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = host.defaultViewModelCreationExtras
}
