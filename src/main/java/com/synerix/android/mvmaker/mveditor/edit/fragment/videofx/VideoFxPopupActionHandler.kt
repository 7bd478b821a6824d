package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import app.databinding.VideoFxTrackBinding
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ClipSide

/**
 * The effect popup's move and trim buttons: the track's views, the mode being edited and the trim
 * step (VideoFxTrackTrimmer) of the panel's track view.
 */
class VideoFxPopupActionHandler(val fragment: VideoFxBottomPanelFragment) {
    private val trimmer by lazy { VideoFxTrackTrimmer(fragment.trackView) }

    val trackView: VideoFxTrackView
        get() = fragment.trackView

    val trackBinding: VideoFxTrackBinding
        get() = trimmer.binding

    /** The scroll view the track sits in; its scrollX is the playhead's place on the track. */
    val scrollView: VideoFxTrackScrollView
        get() = trimmer.scrollView.value

    var mode: VfxMode
        get() = trimmer.selectedItem
        set(value) {
            trimmer.selectedItem = value
        }

    /** Moves the selected clip's left or right edge to the playhead. */
    fun trimOrExtend(side: ClipSide) = trimmer.trimSelectedClip(side)
}
