/*
 * Supplies creation extras for a fragment's view models from its host activity, because the
 * producer field is null.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProducerAlt(private val fragment: Fragment) : () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras)? = null

    /**
     * requireActivity throws if the fragment is not attached to an activity when this runs.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
