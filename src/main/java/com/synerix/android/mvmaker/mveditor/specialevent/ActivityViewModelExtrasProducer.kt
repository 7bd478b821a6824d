package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.fragment.app.Fragment

class ActivityViewModelExtrasProducer(
    private val fragment: Fragment
) : () -> i1.b_2 {
    /**
     * extrasProducer is always null here, so the activity's default creation extras are returned.
     */
    private val extrasProducer: (() -> i1.b_2?)? = null
    override fun invoke(): i1.b_2 {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
