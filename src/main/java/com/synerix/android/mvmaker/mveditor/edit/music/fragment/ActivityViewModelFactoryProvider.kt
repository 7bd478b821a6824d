/*
 * Each call asks AdjustFragmentUtils.activityViewModelFactory for the wrapped fragment, so the
 * factory is looked up when invoked rather than when constructed.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke() =
        AdjustFragmentUtils.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
