package com.synerix.android.mvmaker.mveditor.export

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

final class FragmentCreationExtrasProducer(val fragment: Fragment) :
    () -> CreationExtras {
    // No custom producer is supplied, so the host activity's defaults are used
    val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // Uses the host activity's extras, not the fragment's; requireActivity throws while the
        // fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
