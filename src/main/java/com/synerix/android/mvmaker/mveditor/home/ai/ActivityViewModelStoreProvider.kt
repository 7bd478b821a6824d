/*
 * Supplies the host activity's ViewModelStore, so view models taken from it are activity-scoped.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws when the fragment has no attached activity.
        return fragment.requireActivity().viewModelStore
    }
}
