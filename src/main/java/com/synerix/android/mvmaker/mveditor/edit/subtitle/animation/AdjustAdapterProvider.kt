/*
 * Function object that builds a new SwitchTouchListener for the container view, passing the fixed
 * argument 3, on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.SwitchTouchListener

internal final class AdjustAdapterProvider(val view: TextAnimationContainerView) :
    Function0<SwitchTouchListener> {
    operator override fun invoke(): SwitchTouchListener {
        return SwitchTouchListener(view, 3)
    }
}
