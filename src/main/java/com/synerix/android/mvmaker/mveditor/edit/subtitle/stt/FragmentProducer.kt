/*
 * Returns the fragment it was built with on every call, and serves as the owner source that
 * OwnerProducerAdapter casts.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProducer(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
