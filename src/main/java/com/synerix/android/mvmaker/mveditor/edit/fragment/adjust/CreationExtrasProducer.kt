/*
 * Supplies creation extras for view models. extrasProducer is always null, so the host activity's
 * default extras are used, and requireActivity throws if the fragment has no activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val fragment: Fragment) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
