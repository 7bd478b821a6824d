/*
 * Supplies ViewModel creation extras taken lazily from the fragment's host activity;
 * requireActivity throws IllegalStateException while the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val fragment: Fragment
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
