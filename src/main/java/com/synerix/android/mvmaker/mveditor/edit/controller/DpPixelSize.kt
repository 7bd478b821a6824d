/*
 * Returns the dp_2 dimension from the controller's activity resources as pixels, rounded up, so
 * 5.25 becomes 6.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.vidma.editor.R
import kotlin.math.ceil
import wg.Block0

class DpPixelSize(
    private val controller: BaseCaptionController,
) : Block0 {
    override fun invoke(): Int {
        return ceil(controller.activity.resources.getDimension(R.dimen.dp_2)).toInt()
    }
}
