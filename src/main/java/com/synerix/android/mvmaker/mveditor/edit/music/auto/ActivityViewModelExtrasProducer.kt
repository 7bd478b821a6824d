/*
 * Supplies creation extras for a view model owned by the fragment's host activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(val fragment: Fragment) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        // requireActivity throws while the fragment is detached, so invoke this only once it is
        // attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
