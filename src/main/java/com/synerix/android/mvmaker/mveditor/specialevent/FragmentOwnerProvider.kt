/*
 * Returns the same Fragment on every call, so it can serve as a lazily produced ViewModel owner.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.fragment.app.Fragment

/**
 * Fragment所有者提供者
 * 用于提供Fragment实例作为ViewModel的所有者
 */
class FragmentOwnerProvider(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment
    }
}
