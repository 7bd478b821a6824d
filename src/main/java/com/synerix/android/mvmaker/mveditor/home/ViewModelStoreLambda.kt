/*
 * Returns the activity's ViewModelStore as a no-argument function, read on each call.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.ComponentActivity

class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> Any {
    override fun invoke(): Any = activity.viewModelStore
}
