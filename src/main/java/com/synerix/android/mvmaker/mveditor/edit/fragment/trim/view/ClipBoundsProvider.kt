/*
 * Builds the full-width rectangle of a ClipTrimUEView, trimmed top and bottom by the mask vertical
 * margin.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.graphics.RectF

class ClipBoundsProvider(private val view: ClipTrimUEView) : Function0<RectF> {
    override fun invoke(): RectF {
        // A new RectF on each call follows the current size.
        return RectF(0f, ClipTrimUEView.maskVerticalMarginOf(view), view.width.toFloat(), (view.height - ClipTrimUEView.maskVerticalMarginOf(view)).toFloat())
    }
}
