/*
 * Returns the track_height dimension in pixels; requireActivity throws if the fragment is
 * detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.vidma.editor.R

internal class TrackHeightProvider(private val fragment: VideoFxBottomPanelFragment) :
    Function0<Int> by { fragment.requireActivity().resources.getDimensionPixelSize(R.dimen.track_height) }
