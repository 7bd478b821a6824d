/*
 * Returns the frame track height from the clip view's resources, rounded up to whole pixels on
 * every call.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.vidma.editor.R
import kotlin.math.ceil

class RankVideoClipFrameHeightProvider(private val clipView: RankVideoClipView) : () -> Int {
    override fun invoke(): Int = ceil(clipView.resources.getDimension(R.dimen.frame_track_height)).toInt()
}
