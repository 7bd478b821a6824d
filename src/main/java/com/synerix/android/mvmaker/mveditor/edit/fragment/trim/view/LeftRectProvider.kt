/*
 * Gives a full-height strip at the view's left edge, as wide as the progress rect stroke width.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.graphics.RectF

class LeftRectProvider(private val view: ClipTrimUEView) : Function0<RectF> {
    override fun invoke(): RectF {
        // Example: stroke 6, height 200 gives RectF(0, 0, 6, 200).
        return RectF(
            0f,
            0f,
            ClipTrimUEView.progressRectStrokeWidthOf(view),
            view.height.toFloat()
        )
    }
}
