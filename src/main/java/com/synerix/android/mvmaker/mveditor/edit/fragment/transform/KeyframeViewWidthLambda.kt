/*
 * Turns the keyframe_view_width dimension from the track layout's resources into whole pixels,
 * rounding up.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import com.vidma.editor.R
import kotlin.math.ceil

internal class KeyframeViewWidthLambda(
    private val trackLayout: TransformTrackLayout
) : () -> Int {
    override fun invoke(): Int {
        return ceil(trackLayout.resources.getDimension(R.dimen.keyframe_view_width)).toInt()
    }
}
