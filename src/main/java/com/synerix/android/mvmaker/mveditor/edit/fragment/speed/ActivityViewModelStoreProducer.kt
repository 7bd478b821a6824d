/*
 * Produces the ViewModelStore of a fragment's host activity, so view models looked up with it are
 * shared at activity scope.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

public class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
  /**
   * Delegates to AdjustFragmentUtils with the fragment and a label string.
   */
  override fun invoke(): ViewModelStore =
      AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
}
