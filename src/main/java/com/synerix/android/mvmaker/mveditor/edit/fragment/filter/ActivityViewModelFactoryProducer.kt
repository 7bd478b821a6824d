/*
 * Supplies the host activity's default ViewModelProvider.Factory, so ViewModels requested from a
 * fragment are built with the activity's factory; requireActivity throws if the fragment is
 * detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
