/*
 * Supplies the host activity's view model store for a fragment as a no-argument function, matching
 * the store lambdas LocalMusicFragment passes inline.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewStoreProducer(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
