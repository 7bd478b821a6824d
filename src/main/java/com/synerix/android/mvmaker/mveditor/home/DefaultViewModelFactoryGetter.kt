/*
 * Exposes an activity's default ViewModel factory as a no-argument function, read on each call.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.ComponentActivity

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> Any {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
