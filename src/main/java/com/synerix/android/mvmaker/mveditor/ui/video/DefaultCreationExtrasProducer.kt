/*
 * Returns CreationExtras from extrasProducer when it is set and yields non-null, otherwise the
 * host activity's defaultViewModelCreationExtras; requireActivity throws if the fragment is
 * detached.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class DefaultCreationExtrasProducer(
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
