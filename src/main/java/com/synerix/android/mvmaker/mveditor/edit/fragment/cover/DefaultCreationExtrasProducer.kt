/*
 * Supplies view-model creation extras for a fragment, falling back to its host activity's
 * defaults; requireActivity throws if the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProducer(
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * Nothing here assigns this, so invoke uses the activity defaults.
     */
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
