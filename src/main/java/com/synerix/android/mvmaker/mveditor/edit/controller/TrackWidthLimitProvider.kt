package com.synerix.android.mvmaker.mveditor.edit.controller

/**
 * The widest a track may scroll past the playhead: half the screen, since the playhead sits in
 * the middle of the timeline.
 */
class TrackWidthLimitProvider(private val controller: BaseCaptionController) : () -> Int {
    override fun invoke(): Int = controller.activity.resources.displayMetrics.widthPixels / 2
}
