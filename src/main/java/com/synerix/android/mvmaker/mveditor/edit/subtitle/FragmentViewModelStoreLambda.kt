/*
 * Supplies, on each call, the view model store of the activity hosting the wrapped fragment,
 * through a zero-argument block that delegates to AdjustFragmentUtils.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreLambda(private val fragment : Fragment) : Lambda<Any>(0), wg.Block0 {
    override fun invoke(): Any {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
