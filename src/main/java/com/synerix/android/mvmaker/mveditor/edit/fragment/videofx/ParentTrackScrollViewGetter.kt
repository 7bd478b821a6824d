/*
 * Returns the track view's parent as a VideoFxTrackScrollView; the cast throws if the parent is
 * missing or of another type.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

internal class ParentTrackScrollViewGetter(private val trimmer: VideoFxTrackTrimmer) :
    Function0<VideoFxTrackScrollView> {
    override fun invoke(): VideoFxTrackScrollView {
        return trimmer.trackView.parent as VideoFxTrackScrollView
    }
}
