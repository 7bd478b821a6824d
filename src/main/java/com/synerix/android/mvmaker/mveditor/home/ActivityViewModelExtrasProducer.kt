package com.synerix.android.mvmaker.mveditor.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(private val fragment: Fragment)
        : () -> CreationExtras {
    // Always null here, so the activity's default extras are used.
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
