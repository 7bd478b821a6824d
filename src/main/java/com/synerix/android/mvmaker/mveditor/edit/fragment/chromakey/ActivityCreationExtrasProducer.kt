/*
 * Supplies ViewModel creation extras taken from the fragment's host activity, as a function that a
 * ViewModel lookup calls.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(private val fragment: Fragment) : Function0<CreationExtras> {

    private val extrasProducer: Function0<CreationExtras>? = null

    /**
     * Uses extrasProducer's result when it is non-null; otherwise it reads the activity, and
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
