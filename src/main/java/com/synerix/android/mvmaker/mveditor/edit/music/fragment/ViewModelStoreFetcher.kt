/*
 * Returns the store that AdjustFragmentUtils.activityViewModelStore yields for the fragment,
 * passing along a text label; unlike ViewModelStoreGetter, its declared return type is non-null
 * Any.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import functions.Block0

class ViewModelStoreFetcher(private val fragment: Fragment): Block0{
    override fun invoke(): Any{
        return AdjustFragmentUtils.activityViewModelStore(
            fragment,
            "requireActivity().viewModelStore"
        )
    }
}
