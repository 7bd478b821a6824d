/*
 * Supplies view-model creation extras, using the host activity's default extras when no producer
 * supplies any; requireActivity throws once the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(
    private val fragment: Fragment
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
