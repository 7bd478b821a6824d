/*
 * Supplies the host activity's ViewModelStore on demand for the wrapped fragment by delegating to
 * AdjustFragmentUtils.getActivityViewModelStore.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return AdjustFragmentUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
