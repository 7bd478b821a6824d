/*
 * Puts under "type" the name the fragment's view model gives for position, looked up each time the
 * bundle is filled.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.os.Bundle

class PositionTypeBundleSetter(
    private val fragment: com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationFragment,
    private val position: Int
) : Function1<Bundle, Unit> {

    override fun invoke(logEvent: Bundle) {
        logEvent.putString(
            "type",
            fragment.viewModel.getTypeName(position)
        )
    }
}
