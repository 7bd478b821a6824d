/*
 * Returns the track height dimension from the track view's resources, rounded up to a whole pixel
 * count.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.vidma.editor.R
import kotlin.math.ceil

class TrackViewHeightProvider(private val trackView: TrackView) : () -> Int {
    override operator fun invoke(): Int = ceil(trackView.resources.getDimension(R.dimen.track_height)).toInt()
}
