/*
 * Supplies a ViewModelStore for a fragment by delegating to
 * AdjustFragmentUtils.getActivityViewModelStore, passing the fragment and a fixed label string.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentViewModelStoreProducer(val f : Fragment) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return AdjustFragmentUtils.getActivityViewModelStore(f
      , "requireActivity().viewModelStore")
  }
}
