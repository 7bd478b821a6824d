/*
 * Supplies the activity's ViewModelStore, reading it at each invoke, so it must be invoked only
 * once the activity can provide one.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ExportViewModelStoreLambda(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
  override fun invoke() = activity.viewModelStore
}
