/*
 * Supplies ViewModel creation extras for a fragment by returning the
 * defaultViewModelCreationExtras of the activity hosting it.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public final class ActivityExtrasProducer(private val fragment2: Fragment) : kotlin.jvm.functions.Function0<CreationExtras> {
  private val extrasProducer: Function0<CreationExtras>? = null

  override fun invoke(): CreationExtras {
    val extrasProducer = this.extrasProducer
    val invoke = extrasProducer?.invoke()
    if (invoke != null) return invoke
    // requireActivity() throws IllegalStateException when the fragment is not attached, so this
    // works only while it is attached.
    val invoke2 = this.fragment2.requireActivity().defaultViewModelCreationExtras
    return invoke2
  }
}
