/*
 * Supplies view-model creation extras for a fragment, using the host activity's default extras
 * whenever extrasProducer yields none.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProducer(
    private val f : Fragment
) : () -> CreationExtras {
  private val extrasProducer: (() -> CreationExtras)? = null

  override fun invoke(): CreationExtras {
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity.
    return extrasProducer?.invoke() ?: f.requireActivity().defaultViewModelCreationExtras
  }
}
