/*
 * Creates a new TrackLayoutAdjuster bound to the given track view on every call; no instance is
 * cached.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TrackLayoutAdjuster

class TrackViewTrackComponentFactory(private val trackView: TrackView) : () -> TrackLayoutAdjuster {

    override operator fun invoke(): TrackLayoutAdjuster = TrackLayoutAdjuster(trackView)
}
