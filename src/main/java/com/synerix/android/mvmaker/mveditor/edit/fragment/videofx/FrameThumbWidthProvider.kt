/*
 * Gives the frame thumbnail width in whole pixels by reading the frame_thumb_width dimension from
 * the track view's resources and rounding it up.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.vidma.editor.R
import kotlin.math.ceil

internal class FrameThumbWidthProvider(private val view: VideoFxTrackView) :
    Function0<Int> {
    override fun invoke(): Int {
        return ceil(view.context.resources.getDimension(R.dimen.frame_thumb_width)).toInt()
    }
}
