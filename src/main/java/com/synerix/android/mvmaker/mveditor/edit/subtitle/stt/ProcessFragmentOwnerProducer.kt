/*
 * Chooses the view model owner for the process fragment: its parent fragment when present,
 * otherwise the process fragment itself.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ProcessFragmentOwnerProducer(private val fragment: AutoTextProcessFragment) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        val parentFragment = fragment.parentFragment
        return parentFragment ?: fragment
    }
}
