/*
 * Returns the host activity's default creation extras, not the fragment's own.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import androidx.fragment.app.Fragment

public class FragmentCreationExtrasProducer(private val fragment: Fragment) : Function0<Any?> {
    public override fun invoke(): Any? {
        // requireActivity throws if the fragment is not attached, so call this only after
        // attachment.
        return fragment.requireActivity().getDefaultViewModelCreationExtras()
    }
}
