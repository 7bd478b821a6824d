/*
 * Supplies the activity's default ViewModel factory, reading it when invoked rather than when the
 * lambda is built.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ExportViewModelFactoryLambda(private val activity: ComponentActivity) : Lambda<Any>(0), () -> Any {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
