/*
 * Returns AdjustFragmentUtils.activityViewModelStore's result for the fragment, with the same text
 * label as ViewModelStoreFetcher but a nullable declared return type.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import functions.Block0

class ViewModelStoreGetter(private val fragment: Fragment): Block0 {
    override fun invoke():Any?{
        return AdjustFragmentUtils.activityViewModelStore(
            fragment, "requireActivity().viewModelStore"
        )
    }
}
