/*
 * Produces creation extras for ViewModel lookup, preferring extrasProducer and otherwise falling
 * back to the activity's defaultViewModelCreationExtras, which needs an attached fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val host = fragment
        return extrasProducer?.invoke()
            ?: host.requireActivity().defaultViewModelCreationExtras
    }
}
