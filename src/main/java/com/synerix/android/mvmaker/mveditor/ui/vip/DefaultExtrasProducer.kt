/*
 * Supplies view model creation extras, taking them from the optional producer and falling back to
 * the host activity's defaults.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import androidx.fragment.app.Fragment
import viewmodel.ViewModelCreationExtras

class DefaultExtrasProducer(private val fragment: Fragment) : () -> ViewModelCreationExtras {
    private val extrasProducer: (() -> Any?)? = null

    /**
     * A null producer, or one that returns null, leads to the activity fallback.
     */
    override fun invoke(): ViewModelCreationExtras {
        val producer = extrasProducer
        var extras: ViewModelCreationExtras?
        if (producer != null) {
            extras = producer.invoke() as ViewModelCreationExtras?
            if (extras != null) {
                return extras
            }
        }
        // requireActivity throws if the fragment is not attached to an activity.
        extras = fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
