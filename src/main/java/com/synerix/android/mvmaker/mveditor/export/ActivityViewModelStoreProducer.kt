/*
 * Returns the host activity's ViewModelStore, so view models resolved through it are shared with
 * the activity and outlive this fragment.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

final class ActivityViewModelStoreProducer(val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
