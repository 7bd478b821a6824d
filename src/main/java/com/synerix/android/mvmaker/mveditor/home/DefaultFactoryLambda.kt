/*
 * Supplies the host activity's default ViewModel factory to a fragment; requireActivity throws if
 * the fragment is not yet attached.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

internal class DefaultFactoryLambda(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
