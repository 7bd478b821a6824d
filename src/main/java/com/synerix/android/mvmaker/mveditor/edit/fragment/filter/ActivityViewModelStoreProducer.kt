/*
 * Returns the host activity's ViewModelStore, so fragments share activity-scoped ViewModels; call
 * it only while the fragment is attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
