/*
 * Supplies CreationExtras for an activity-scoped ViewModel. extrasProducer is fixed to null, so
 * invoke returns the host activity's default extras and throws if the fragment is not attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
  private val fragment: Fragment
) : Function0<CreationExtras> {
  private val extrasProducer: (() -> CreationExtras?)? = null

  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
