/*
 * Returns the host activity's default view-model creation extras for a fragment, as a no-argument
 * function that fits where a CreationExtras producer lambda is expected.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(private val fragment: Fragment) :
    Function0<CreationExtras?> {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override operator fun invoke(): CreationExtras? {
        val result1 = extrasProducer?.invoke()
        if (result1 != null) {
            return result1
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke this only while the fragment has an activity.
        val requireActivity: FragmentActivity = fragment.requireActivity()
        val defaultViewModelCreationExtras: CreationExtras = requireActivity.defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
