/*
 * Supplies the parent fragment of a position panel on demand; requireParentFragment throws if the
 * fragment has no parent at that moment.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import androidx.fragment.app.Fragment

class ParentFragmentProvider2(private val owner: com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformPositionFragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return owner.requireParentFragment()
    }
}
