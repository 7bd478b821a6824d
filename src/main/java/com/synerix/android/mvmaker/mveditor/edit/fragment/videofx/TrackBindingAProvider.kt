/*
 * Returns the track view's rlVfx clip container, read afresh on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

internal class TrackBindingAProvider(private val fragment: VideoFxBottomPanelFragment) :
    Function0<VideoFxTrackClipContainer> by { fragment.trackView.childrenBinding.rlVfx }
