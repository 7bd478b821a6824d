/*
 * Supplies the host activity's ViewModelStore, so stored view models outlive this fragment;
 * requireActivity throws if detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
