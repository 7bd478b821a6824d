/*
 * Provides view model creation extras: extrasProducer if it is set, otherwise the activity's
 * defaults. extrasProducer is a val set to null, so the activity's defaults are returned.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(val fragment:Fragment):()->CreationExtras{
    val extrasProducer:(()->CreationExtras)? = null
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
