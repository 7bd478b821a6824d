/*
 * Returns the fragment's scaled touch slop in pixels; requireContext throws if the fragment is not
 * attached.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.view.ViewConfiguration

class TouchSlopProvider(private val fragment: UnlockFeatureFragment) : () -> Int {

    override operator fun invoke(): Int {
        val touchSlop = ViewConfiguration.get(fragment.requireContext()).scaledTouchSlop
        return touchSlop
    }
}
