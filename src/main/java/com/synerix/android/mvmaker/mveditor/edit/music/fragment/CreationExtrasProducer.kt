/*
 * Supplies CreationExtras for creating a view model. The activity fallback goes through
 * requireActivity, which throws IllegalStateException when the fragment is not attached, so invoke
 * this only while the fragment is attached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProducer(private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        // Falls back to the activity's extras when no producer gives any
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
