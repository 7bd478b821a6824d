/*
 * Supplies ViewModel creation extras by first asking an optional extras producer, and otherwise
 * returning the hosting activity's default extras.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val fragment: Fragment) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // requireActivity throws if the fragment is not attached to an activity, so this should be
        // invoked only after attachment.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
