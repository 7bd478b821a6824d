/*
 * Supplies a ViewModelStore by passing the fragment and the label requireActivity().viewModelStore
 * to AdjustFragmentUtils.getActivityViewModelStore each time the lambda is invoked.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

public final class ActivityViewModelStoreProducer2(private val fragment2: Fragment) : kotlin.jvm.functions.Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore =
      AdjustFragmentUtils.getActivityViewModelStore(fragment2, "requireActivity().viewModelStore")
}
