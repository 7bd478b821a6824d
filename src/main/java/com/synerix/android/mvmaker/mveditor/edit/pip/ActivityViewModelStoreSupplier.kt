/*
 * Returns the host activity's ViewModelStore, so ViewModels built through it are shared with the
 * activity and its other fragments.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
