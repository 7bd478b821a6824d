/*
 * Gives a fragment the host activity's ViewModelStore, so view models land in the activity's
 * store.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.run { requireActivity().viewModelStore }
    }
}
