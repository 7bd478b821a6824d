/*
 * Supplies ViewModel creation extras from the host activity's defaults unless a producer yields
 * some; the fragment must be attached, or requireActivity throws.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProducer(
    private val fragment: Fragment,
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
