/*
 * Supplies ViewModel creation extras for a fragment: extras from extrasProducer when it is set,
 * otherwise the host activity's default creation extras.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(private val this_activityViewModels: Fragment) :
    () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        // requireActivity throws if the fragment is not attached to an activity.
        return function0?.invoke()
            ?: this_activityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
