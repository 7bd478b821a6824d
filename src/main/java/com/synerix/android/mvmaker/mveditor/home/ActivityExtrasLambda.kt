/*
 * Supplies ViewModel creation extras for a fragment, using the producer when one is set.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasLambda(private val fragment: Fragment) :
    () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Otherwise it falls back to the host activity's defaults, and requireActivity throws if the
     * fragment is not attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
