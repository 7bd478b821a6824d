/*
 * Each call returns creation extras for a view model. It uses those from extrasProducer when that
 * is set and yields non-null, and otherwise the hosting activity's defaults; requireActivity
 * throws if the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(private val fragment: Fragment) : () -> Any {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): Any {
        val producer = extrasProducer
        val extras: CreationExtras?
        if (producer != null) {
            extras = producer()

            if (extras != null) {
                return extras
            }
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
