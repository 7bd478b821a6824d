/*
 * Supplies CreationExtras for an activity-scoped ViewModel; the producer field is used first if it
 * returns non-null, otherwise the host activity's default extras, which throws if the fragment is
 * not attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(private val fragment: Fragment) : Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
