/*
 * Returns the wrapped fragment unchanged; ViewModelOwnerProducer uses it as the store owner.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
