package com.synerix.android.mvmaker.mveditor.edit.pip

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the host activity's extras, so the fragment must be attached when the view model is first
 * created.
 */
class ActivityCreationExtrasSupplier(private val fragment: Fragment) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    // Falls back to the activity's default extras when no producer gives any.
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
