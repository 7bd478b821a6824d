/*
 * Supplies the host activity's default view model factory for a fragment as a no-argument
 * function, matching the factory lambdas LocalMusicFragment passes inline.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ViewModelFactoryProducer2(private val owner: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return AdjustFragmentUtils.getDefaultFactory(owner, "requireActivity().defaultViewModelProviderFactory")
    }
}
