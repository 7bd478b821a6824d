/*
 * Wraps a fragment as a function that returns that same fragment instance.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
