/*
 * Supplies the activity's default ViewModelProvider.Factory on each call, as the factory argument
 * for lazy view-model lookups.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
