/*
 * Supplies the ViewModelProvider.Factory for an activity-scoped ViewModel by passing the fragment
 * and a description string to AdjustFragmentUtils.getDefaultFactory, and returns whatever that
 * call produces.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelFactoryLambda(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return AdjustFragmentUtils.getDefaultFactory(
            this.fragment,
            "requireActivity().defaultViewModelProviderFactory"
        )
    }
}
