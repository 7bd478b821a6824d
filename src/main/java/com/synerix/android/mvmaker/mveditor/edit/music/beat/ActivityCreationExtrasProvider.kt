/*
 * Returns CreationExtras from the optional producer if that yields non-null, else the default
 * view-model creation extras of the fragment's activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val fragment: Fragment
) : Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        // Evaluated on each call, so the fragment must be attached to an activity when invoked.
        return this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }

    private val extrasProducer: Function0<CreationExtras?>? = null
}
