/*
 * Supplies the CreationExtras for a view-model lookup: the non-null result of extrasProducer if
 * there is one, otherwise the host activity's default creation extras.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

final class CreationExtrasProducer2(
    private val fragment: Fragment
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity yet.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
