/*
 * Supplies a ViewModelProvider.Factory on demand by passing the fragment and the label
 * requireActivity().defaultViewModelProviderFactory to AdjustFragmentUtils.getDefaultFactory.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

public final class ActivityViewModelFactoryProducer(private val fragment2: Fragment) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory =
    AdjustFragmentUtils.getDefaultFactory(fragment2, "requireActivity().defaultViewModelProviderFactory")
}
