/*
 * Supplies view-model creation extras, preferring extrasProducer and falling back to the host
 * activity's defaults.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(private val fragment: Fragment) : () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras)? = null
    override operator fun invoke(): CreationExtras {
        // requireActivity throws while the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
