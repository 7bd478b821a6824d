/*
 * Returns the activity's default view-model factory on each call, so it can be passed wherever a
 * function producing a factory is expected.
 */
package com.synerix.android.mvmaker.mveditor.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
