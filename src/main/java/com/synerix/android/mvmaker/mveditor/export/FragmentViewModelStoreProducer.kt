package com.synerix.android.mvmaker.mveditor.export

import androidx.lifecycle.ViewModelStore

/** Makes the ViewModelStore that ExportActivity keeps in its lazy holder (a new, empty store). */
internal object FragmentViewModelStoreProducer : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ViewModelStore()
}
