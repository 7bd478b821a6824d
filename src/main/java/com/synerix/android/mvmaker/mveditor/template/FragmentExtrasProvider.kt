/*
 * Supplies creation extras through a fragment: a set producer wins, otherwise the host activity's
 * defaults are used; requireActivity throws if the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.template

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
