/*
 * Returns the track view's timeLineView, typed only as Any to callers.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

internal class TrackBindingBProvider(private val fragment: VideoFxBottomPanelFragment) :
    Function0<Any> by { fragment.trackView.childrenBinding.timeLineView }
