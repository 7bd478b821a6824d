/*
 * Returns the activity's default view-model factory; EditGuideController uses it as the factory
 * source for its ViewModelLazy.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val host: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = host.defaultViewModelProviderFactory
}
