/*
 * Returns the fragment binding's trackScroll view, re-read on every call.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

internal class BindingQProvider(private val fragment: VideoFxBottomPanelFragment) : Function0<VideoFxTrackScrollView> by {
    fragment.binding.trackScroll
}
