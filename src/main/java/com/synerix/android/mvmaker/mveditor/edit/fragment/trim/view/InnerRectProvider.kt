/*
 * Produces the center rectangle shrunk on every side by the trim rect stroke width, within the
 * middle half and the mask margins.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.graphics.RectF

class InnerRectProvider(private val view: ClipTrimUEView) : Function0<RectF> {
    /**
     * Example: width 400, height 200, margin 20, stroke 4 gives RectF(104, 24, 296, 176).
     */
    override fun invoke(): RectF = RectF(
        (view.width / 4f + ClipTrimUEView.trimRectStrokeWidthOf(view)),
        ClipTrimUEView.maskVerticalMarginOf(view) + (ClipTrimUEView.trimRectStrokeWidthOf(view)),
        ((view.width * 3f) / 4f - ClipTrimUEView.trimRectStrokeWidthOf(view)),
        ((view.height - ClipTrimUEView.trimRectStrokeWidthOf(view)) - ClipTrimUEView.maskVerticalMarginOf(view))
    )
}
