/*
 * Supplies CreationExtras for view model creation, using a custom producer if one is set and
 * otherwise the host activity's defaults.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProducer(private val fragment: Fragment) : () -> CreationExtras {

    /**
     * Never assigned here, so invoke always falls back.
     */
    val extrasProducer: (() -> CreationExtras?)? = null

    // Falls back to the activity's default creation extras
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
