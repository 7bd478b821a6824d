/*
 * Creates a new ClipFrameListManager for the track view and its current clipInfos list each time
 * it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ClipFrameListManager

class TrackViewComponentFactory(private val trackView: TrackView) : () -> ClipFrameListManager {

    override operator fun invoke(): ClipFrameListManager = ClipFrameListManager(trackView, trackView.clipInfos)
}
