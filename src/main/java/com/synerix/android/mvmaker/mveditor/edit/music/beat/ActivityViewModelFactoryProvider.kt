/*
 * Hands back a ViewModelProvider.Factory obtained from AdjustFragmentUtils.getDefaultFactory,
 * given this fragment plus a label string for the activity's default view-model provider factory.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        AdjustFragmentUtils.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
