package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.os.Bundle

class PositionTypeLogBundleSetter(
    private val fragment: com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationFragment,
    private val position: Int
) : Function1<Bundle, Unit> {

    /**
     * getTypeName(position) is evaluated when the bundle is filled, not at construction.
     */
    override fun invoke(logEvent: Bundle) {
        logEvent.putString(
            "type",
            fragment.viewModel.getTypeName(position)
        )
    }
}
