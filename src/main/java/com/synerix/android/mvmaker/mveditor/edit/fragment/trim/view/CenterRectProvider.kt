/*
 * Computes the middle half of a ClipTrimUEView's width, inset top and bottom by its mask vertical
 * margin.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.graphics.RectF

class CenterRectProvider(private val view: ClipTrimUEView) : Function0<RectF> {
    override fun invoke(): RectF {
        // Example: width 400, height 200, margin 20 gives RectF(100, 20, 300, 180).
        return RectF(
            view.width / 4f,
            ClipTrimUEView.maskVerticalMarginOf(view),
            (view.width * 3f) / 4f,
            (view.height - ClipTrimUEView.maskVerticalMarginOf(view)).toFloat()
        )
    }
}
