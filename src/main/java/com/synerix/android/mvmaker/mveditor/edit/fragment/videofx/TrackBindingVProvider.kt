/*
 * Returns the frame layout from the track view's children binding on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

internal class TrackBindingVProvider(private val fragment: VideoFxBottomPanelFragment) :
    Function0<android.widget.FrameLayout> by { fragment.trackView.childrenBinding.frame }
