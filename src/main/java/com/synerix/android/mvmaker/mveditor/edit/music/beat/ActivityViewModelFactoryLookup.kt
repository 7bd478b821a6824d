/*
 * Supplies a ViewModelProvider.Factory by calling AdjustFragmentUtils.getDefaultFactory with the
 * fragment and a label naming the activity's default view-model factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

internal class ActivityViewModelFactoryLookup(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory =
        AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
