/*
 * Produces the value of AdjustFragmentUtils.getActivityViewModelStore for the held fragment with
 * the label "requireActivity().viewModelStore", the same call ActivityViewModelStoreLambda makes.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentViewModelStoreLambda(private val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
