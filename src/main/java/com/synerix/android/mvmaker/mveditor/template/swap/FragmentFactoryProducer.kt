/*
 * Supplies a ViewModelProvider.Factory for a fragment by delegating to
 * AdjustFragmentUtils.getDefaultFactory, passing the fragment and a fixed label string.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentFactoryProducer(val f : Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return AdjustFragmentUtils.getDefaultFactory(f
      , "requireActivity().defaultViewModelProviderFactory")
  }
}
