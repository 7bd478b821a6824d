/*
 * Supplies the activity's default ViewModelProvider.Factory, read anew on each call instead of
 * once at construction.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(
    private val activity: ComponentActivity
):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
