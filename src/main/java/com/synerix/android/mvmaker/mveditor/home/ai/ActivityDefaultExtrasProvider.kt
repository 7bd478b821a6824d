/*
 * Supplies ViewModel creation extras taken from the fragment's host activity, so view models built
 * with it get the activity's defaults.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityDefaultExtrasProvider(private val fragment: Fragment) :
    Function0<CreationExtras> {

    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {

        val producer = extrasProducer
        // With no producer, or one that returns null, the activity's defaults are used;
        // requireActivity throws if the fragment is not attached.
        return if (producer == null) {
            fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            producer.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

}
