/*
 * Returns the host activity's ViewModelStore, and throws if the fragment has no activity.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.fragment.app.Fragment

class ViewModelStoreProvider(private val fragment: Fragment) : () -> Any {

    override fun invoke(): Any {
        return fragment.requireActivity().viewModelStore
    }

}
