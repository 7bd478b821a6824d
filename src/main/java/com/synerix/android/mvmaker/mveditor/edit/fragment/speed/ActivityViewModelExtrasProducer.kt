/*
 * Produces CreationExtras for an activity-scoped view model looked up from a fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityViewModelExtrasProducer(
    private val fragment: Fragment
  ) : () -> CreationExtras {
  private val extrasProducer: (() -> CreationExtras)? = null

  /**
   * extrasProducer is never assigned, so this takes the host activity's default extras;
   * requireActivity throws if the fragment is detached.
   */
  override fun invoke(): CreationExtras =
      extrasProducer?.invoke() ?: fragment.requireActivity().getDefaultViewModelCreationExtras()
}
