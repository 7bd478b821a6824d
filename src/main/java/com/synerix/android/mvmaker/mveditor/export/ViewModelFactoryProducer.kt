/*
 * Returns the activity's default ViewModelProvider.Factory on each call, so view models are
 * constructed the way the activity itself would.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

final class ViewModelFactoryProducer(val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
