package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.fragment.app.Fragment
import lifecycle.ViewModelCreationExtras

class CreationExtrasProducer(
    private val fragment: Fragment
) : Function0<Any> {

    private val extrasProducer: Function0<ViewModelCreationExtras>? = null

    override fun invoke(): Any {
        // extrasProducer is always null, so the activity's default creation extras are always
        // returned.
        extrasProducer?.let { producer ->
            producer()?.let { return it }
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
