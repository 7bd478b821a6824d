/*
 * Lazily supplies the activity's default ViewModelProvider.Factory, reading it on each invocation.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryAction(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
