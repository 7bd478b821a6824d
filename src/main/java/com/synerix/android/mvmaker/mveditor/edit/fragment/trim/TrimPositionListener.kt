/*
 * Maps each playback progress tick onto the trim dialog. The position is converted from
 * microseconds to milliseconds and made relative to the clip's in point, and that value drives the
 * time text. Its offset past the scroll time, divided by the visible duration, drives the progress
 * marker.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim

import com.synerix.android.media.editorbase.meishe.PlayProgress

class TrimPositionListener(private val fragment: TemplateVideoTrimFragment) :
    Function1<PlayProgress, Unit> {
    override fun invoke(playProgress: PlayProgress) {
        val mediaInfo = fragment.mediaInfo
        if (mediaInfo != null) {
            val time = (playProgress.positionUs / 1000) - mediaInfo.inPointMs
            val time2 = (((playProgress.positionUs / 1000) - mediaInfo.inPointMs) - fragment.getScrollTimeMs()).toFloat()
            val visibleDurationMs = fragment.visibleDurationMs.toFloat()
            // For example, a position of 5,000,000 µs, an in point of 1000, a scroll of 2000 and a
            // visible duration of 4000 give 0.5; values outside 0..1 are clamped by setProgress.
            fragment.getClipTrimView().setProgress(time2 / visibleDurationMs)
            fragment.updateTimeText(time)
        }
    }
}
