/*
 * Returns the fragment's host activity default ViewModel factory, read on each invocation.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.fragment.app.Fragment

class ActivityViewModelFactoryLambda(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment.requireActivity().defaultViewModelProviderFactory
}
