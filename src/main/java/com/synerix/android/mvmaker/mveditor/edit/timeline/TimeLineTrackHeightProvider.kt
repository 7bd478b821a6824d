/*
 * Returns the track height from the track layout's resources, rounded up to whole pixels, so 47.25
 * px gives 48.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.vidma.editor.R
import kotlin.math.ceil

class TimeLineTrackHeightProvider(private val trackLayout: BaseTimelineTrackLayout) : () -> Int {
    override operator fun invoke(): Int = ceil(trackLayout.resources.getDimension(R.dimen.track_height)).toInt()
}
