/*
 * Returns the fragment given at construction, which may be null, on every call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.fragment.app.Fragment

class FragmentProducer(val f: Fragment?) : Function0<Fragment?> {
    override fun invoke(): Fragment? = f
}
