/*
 * Supplies CreationExtras for a fragment's view models by taking the host activity's default
 * extras; calling it before the fragment is attached throws from requireActivity.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val fragment: Fragment
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            val extras = fragment.requireActivity().defaultViewModelCreationExtras
            extras
        }
    }
}
