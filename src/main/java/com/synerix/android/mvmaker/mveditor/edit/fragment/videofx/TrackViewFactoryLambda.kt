/*
 * Builds a new VideoFxTrackTrimmer around the fragment's trackView each time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import kotlin.jvm.internal.Lambda

class TrackViewFactoryLambda(
    private val fragment: VideoFxBottomPanelFragment
) : Lambda<VideoFxTrackTrimmer>(0), () -> VideoFxTrackTrimmer {
    override fun invoke(): VideoFxTrackTrimmer = VideoFxTrackTrimmer(fragment.trackView)
}
