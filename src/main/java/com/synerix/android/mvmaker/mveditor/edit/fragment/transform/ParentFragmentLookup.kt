/*
 * Returns the parent of the TransformOpacityFragment; requireParentFragment throws
 * IllegalStateException when it has none.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.fragment.app.Fragment

class ParentFragmentLookup(
    private val fragment: TransformOpacityFragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment.requireParentFragment()
    }
}
