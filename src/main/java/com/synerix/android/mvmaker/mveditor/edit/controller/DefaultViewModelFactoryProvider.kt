/*
 * Returns the host activity's default ViewModelProvider.Factory, read from the activity afresh
 * each time this function is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel的默认工厂提供者
 */
class DefaultViewModelFactoryProvider(
    private val hostActivity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return hostActivity.defaultViewModelProviderFactory
    }
}
