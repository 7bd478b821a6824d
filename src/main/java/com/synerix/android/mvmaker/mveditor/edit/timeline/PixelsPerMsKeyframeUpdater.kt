/*
 * Applies a pixels-per-ms change to the PIP track range slider. It first passes the new and old
 * values to the slider's thumb positioning, then repositions its keyframes using the scale the
 * track view reports.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import app.databinding.TimelineTracksBinding

class PixelsPerMsKeyframeUpdater(
    private val binding: TimelineTracksBinding,
    private val trackView: TrackView
) : (Float, Int) -> Unit {
    override fun invoke(
        newPixelsPerMs: Float,
        oldPixelsPerMs: Int,
    ) {
        binding.pipTrackRangeSlider.setThumbPositions(newPixelsPerMs, oldPixelsPerMs)
        binding.pipTrackRangeSlider.updateKeyframePositions(trackView.getPixelsPerMs())
    }
}
