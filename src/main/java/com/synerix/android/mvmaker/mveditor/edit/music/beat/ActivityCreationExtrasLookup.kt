/*
 * Supplies CreationExtras for view models: the optional producer's result when it is non-null,
 * otherwise the host activity's default extras.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasLookup(
    private val fragment: Fragment
) : Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while it has an activity.
        return this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }

    private val extrasProducer: Function0<CreationExtras?>? = null
}
