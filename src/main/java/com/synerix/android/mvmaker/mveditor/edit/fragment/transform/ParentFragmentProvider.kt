/*
 * Returns the parent of the TransformRotationFragment; requireParentFragment throws
 * IllegalStateException when it has none.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.fragment.app.Fragment

class ParentFragmentProvider(
    private val fragment: TransformRotationFragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment.requireParentFragment()
    }
}
