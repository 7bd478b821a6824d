/*
 * Supplies ViewModel creation extras for a fragment, falling back to the host activity's default
 * extras when no producer is set.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(private val fragment: Fragment): () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
