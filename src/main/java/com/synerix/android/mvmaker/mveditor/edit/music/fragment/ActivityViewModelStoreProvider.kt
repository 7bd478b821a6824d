/*
 * Each call returns AdjustFragmentUtils.activityViewModelStore for the wrapped fragment, looked up
 * when invoked rather than when constructed.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke() = AdjustFragmentUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
}
