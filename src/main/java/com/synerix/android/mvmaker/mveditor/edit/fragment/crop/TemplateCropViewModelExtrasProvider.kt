/*
 * Supplies template crop ViewModel creation extras, using the host activity's defaults when
 * extrasProducer is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import androidx.fragment.app.Fragment
import functions.Block0

class TemplateCropViewModelExtrasProvider(private val fragment: Fragment) : Block0 {
    private val extrasProducer: Block0? = null

    override fun invoke() =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
