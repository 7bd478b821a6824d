/*
 * Supplies CreationExtras for a ViewModel lookup, preferring extrasProducer when set and otherwise
 * the host activity's default extras.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(private val fragment: Fragment) :
    Function0<CreationExtras> {

    @JvmField
    val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            return extrasProducer()
        }
        // requireActivity throws when the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
