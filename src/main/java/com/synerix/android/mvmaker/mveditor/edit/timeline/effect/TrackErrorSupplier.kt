/*
 * Supplies a fixed illegal-track error message for index 0, or a pixel width for any other index.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import display.TimelineUtils

class TrackErrorSupplier(private val index: Int) : () -> Any {

    companion object {
        val errorMessage = TrackErrorSupplier(0)
        val trackOffset = TrackErrorSupplier(1)
    }

    override fun invoke(): Any {
        return when(index) {
            0 -> "addEffectView, error, illegal track 0, maxTrack: 5"
            else -> TimelineUtils.timelineWidth() - TimelineUtils.dpToPx(40F)
        }
    }
}
