/*
 * Supplies, on each call, the ViewModelStore of the activity hosting the given fragment, so view
 * models are activity-scoped.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
