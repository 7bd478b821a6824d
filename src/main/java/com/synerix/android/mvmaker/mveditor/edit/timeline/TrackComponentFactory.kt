/*
 * Each call builds a new TimelineTrackSynchronizer for the same track view, so no two calls return
 * the same instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineTrackSynchronizer

class TrackComponentFactory(private val trackView: TrackView) : () -> TimelineTrackSynchronizer {

    override fun invoke(): TimelineTrackSynchronizer = TimelineTrackSynchronizer(trackView)
}
