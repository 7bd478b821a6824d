/*
 * extrasProducer is a private val fixed to null, so invoke always returns the host activity's
 * default creation extras. requireActivity throws when the fragment is not attached.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val fragment: Fragment
) : Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
