/*
 * Supplies the track height in whole pixels by rounding up the track_height dimension from the
 * synchronizer's track view resources.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import com.vidma.editor.R
import kotlin.math.ceil

class TrackHeightProvider(
    private val synchronizer: TimelineTrackSynchronizer
) : () -> Int {
    override fun invoke(): Int {
        return ceil(
            synchronizer.trackView.resources.getDimension(
                R.dimen.track_height
            )
        ).toInt()
    }
}
