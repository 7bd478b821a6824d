/*
 * Produces a view model store on demand: it passes the fragment and a text label naming the
 * activity's store to AdjustFragmentUtils.getActivityViewModelStore and returns the result as is.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer2(private val fragment: Fragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
