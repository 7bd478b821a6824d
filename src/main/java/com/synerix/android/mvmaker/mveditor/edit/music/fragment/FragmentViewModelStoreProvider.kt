/*
 * Each call makes the same lookup as ActivityViewModelStoreProvider,
 * AdjustFragmentUtils.activityViewModelStore for the wrapped fragment, at call time.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke() = AdjustFragmentUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
}
