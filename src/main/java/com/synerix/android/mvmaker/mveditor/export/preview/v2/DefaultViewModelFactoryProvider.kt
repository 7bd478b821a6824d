/*
 * Returns the activity's default ViewModel factory on each call, as a function usable wherever a
 * factory producer is expected.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
