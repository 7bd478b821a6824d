/*
 * Supplies the keyframe view width in whole pixels, read from the track layout's resources and
 * rounded up, so 12.3 px gives 13.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.vidma.editor.R
import kotlin.math.ceil

class KeyframeViewWidthProvider(private val trackLayout: BaseTimelineTrackLayout) : () -> Int {
    override operator fun invoke(): Int = ceil(trackLayout.resources.getDimension(R.dimen.keyframe_view_width)).toInt()
}
