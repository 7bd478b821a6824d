/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are stored and
 * shared at activity scope.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
