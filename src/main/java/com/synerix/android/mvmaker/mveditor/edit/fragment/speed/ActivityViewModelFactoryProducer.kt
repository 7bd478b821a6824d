/*
 * Produces the view-model factory for a fragment's host activity, in the function shape that lazy
 * view-model lookups accept.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

public class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
  /**
   * Both the fragment and the label string go straight to AdjustFragmentUtils.getDefaultFactory.
   */
  override fun invoke(): ViewModelProvider.Factory = AdjustFragmentUtils.getDefaultFactory(fragment,
      "requireActivity().defaultViewModelProviderFactory")
}
