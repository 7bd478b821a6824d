/*
 * Scrolls the fx track in step with playback, turning the play position into a pixel offset on the
 * timeline.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.meishe.PlayProgress
import com.synerix.android.media.editorbase.meishe.StreamingContextController

internal class ScrollToClipPosition(private val fragment: VideoFxBottomPanelFragment) :
    (PlayProgress) -> Unit {
    override fun invoke(playProgress: PlayProgress) {
        // Paused updates are ignored until one update gets through; after that firstShow stays
        // false, and paused updates scroll too.
        if (!StreamingContextController.isPlaying() && fragment.firstShow) {
            return
        }
        fragment.firstShow = false
        val timelineWidth = fragment.trackView.timelineWidth.toDouble()
        val percent: Double
        val clip = (fragment.clipMode as? ClipVfxMode)?.clip
        // For example, 3,000,000 µs is 3000 ms; an in point of 1000 ms and a visible duration of
        // 4000 ms give 0.5, so an 800 px timeline scrolls to 400.
        if (clip != null) {
            // Progress within the clip, clamped to [0, 1]
            percent =
                (playProgress.positionUs / 1000.0 - clip.inPointMs).div(clip.visibleDurationMs)
                    .coerceIn(0.0, 1.0)
        } else {
            val durationUs = playProgress.durationUs
            percent = playProgress.positionUs.toDouble() / durationUs
        }
        val scrollPos = (timelineWidth * percent).toInt()
        fragment.trackScrollView.smoothScrollTo(scrollPos, 0)
    }
}
