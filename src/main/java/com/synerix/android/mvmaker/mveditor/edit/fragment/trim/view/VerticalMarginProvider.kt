/*
 * Reads the template trim mask vertical margin, rounded to whole pixels by getDimensionPixelSize,
 * as a Float.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import com.vidma.editor.R

class VerticalMarginProvider(private val view: ClipTrimUEView) : Function0<Float> {
    override fun invoke(): Float = view.context.resources.getDimensionPixelSize(R.dimen.template_trim_mask_vertical_margin).toFloat()
}
