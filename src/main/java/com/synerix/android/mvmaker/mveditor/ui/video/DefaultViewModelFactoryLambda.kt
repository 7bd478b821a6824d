/*
 * Supplies an activity's default ViewModelProvider.Factory, reading it from the activity on every
 * call.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLambda(private val this_viewModels: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        this_viewModels.defaultViewModelProviderFactory
}
