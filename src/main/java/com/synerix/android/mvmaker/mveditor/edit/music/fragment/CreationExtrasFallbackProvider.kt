/*
 * Returns view-model creation extras. extrasProducer is always null, so the activity's
 * defaultViewModelCreationExtras is used, and requireActivity throws if the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import functions.Block0
import viewmodel.ViewModelCreationExtras

class CreationExtrasFallbackProvider(private val fragment: Fragment): Block0 {
    private val extrasProducer: Block0? = null

    override fun invoke(): ViewModelCreationExtras{
        return extrasProducer?.invoke() as ViewModelCreationExtras?
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
