/*
 * Returns the size fragment's parent fragment; requireParentFragment throws when there is none.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.fragment.app.Fragment

class ParentFragmentProducer(private val fragment: TransformSizeFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment.requireParentFragment()
}
