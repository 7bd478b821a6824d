/*
 * Returns the fragment it was built with, for use as the owner producer in a ViewModel lookup.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
