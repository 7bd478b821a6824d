package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.os.Bundle

class PositionTypeExposeBundleSetter(
    private val fragment: com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationFragment,
    private val position: Int
) : Function1<Bundle, Unit> {

    /**
     * getTypeName(position) is evaluated on each invoke, not when the setter is built.
     */
    override fun invoke(logEvent: Bundle) {
        logEvent.putString(
            "type",
            fragment.viewModel.getTypeName(position)
        )
    }
}
