/*
 * Supplies view-model creation extras. Because extrasProducer is a private val fixed at null, it
 * always returns the host activity's defaultViewModelCreationExtras, and it throws if the fragment
 * is detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import functions.Block0
import viewmodel.ViewModelCreationExtras

class CreationExtrasDefaultProvider(private val fragment: Fragment): Block0 {
    // default is null
    private val extrasProducer: Block0? = null

    override fun invoke(): ViewModelCreationExtras {
        return extrasProducer?.invoke() as ViewModelCreationExtras?
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
