/*
 * Yields the host activity's defaultViewModelCreationExtras as view-model creation extras, because
 * the producer never supplies a value; calling it before the fragment is attached throws.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import functions.Block0
import viewmodel.ViewModelCreationExtras

class CreationExtrasProvider(private val fragment: Fragment): Block0{
    private val extrasProducer: Block0? = null
    // extrasProducer is null
    override fun invoke(): ViewModelCreationExtras {
        return extrasProducer?.invoke() as ViewModelCreationExtras?
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
