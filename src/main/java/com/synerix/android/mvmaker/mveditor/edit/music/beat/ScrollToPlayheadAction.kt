/*
 * Scrolls the beat panel's scroll view so the playhead's position within the clip maps onto the
 * audio track width.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import com.synerix.android.media.editorbase.meishe.PlayProgress
import com.synerix.android.media.editorbase.meishe.StreamingContextController

class ScrollToPlayheadAction(
    val fragment: BeatPanelFragment,
    val audioTrackWidth: Int
) : Function1<PlayProgress, Unit> {
    override fun invoke(playProgress: PlayProgress) {
        // Runs only while playback is active or before the first update; it clears initialized, so
        // a paused, initialized panel ignores later progress.
        if (StreamingContextController.isPlaying() || !fragment.initialized) {
            fragment.let {
                it.initialized = false
            }
        } else {
            return
        }
        val clampedPos = run {
            fragment.let { fragment ->
                val clip = fragment.clip ?: return@run 0.0
                // Fraction of the visible clip already played, e.g. 3,000,000 µs with inPoint 1000
                // ms and 4000 ms visible gives 0.5, scrolling to 400 on an 800-px track.
                val raw = (playProgress.positionUs / 1000.0 - clip.inPointMs) / clip.visibleDurationMs
                if (raw < 0.0) {
                    return@run 0.0
                }
                // Values above 0.993 snap to 1.0 so the view reaches the very end; negatives clamp
                // to 0, as does a missing clip.
                if (raw > 0.993) {
                    return@run 1.0
                }
                return@run raw
            }
        }
        fragment.binding.scrollView.smoothScrollTo((this.audioTrackWidth * clampedPos).toInt(), 0)
    }
}
