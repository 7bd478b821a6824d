package com.synerix.android.mvmaker.mveditor.edit.timeline

// The ruler's scale and size in the call forms the tracks write.

fun TimeLineView.getTimelinePixelsPerMs(): Float = timelinePixelsPerMs

fun TimeLineView.getTimelineMsPerPixel(): Float = timelineMsPerPixel

fun TimeLineView.getTimelineClipMinWidth(): Int = timelineClipMinWidth

/** Redraws the ruler (after the clips or the scale changed). */
fun TimeLineView.invalidateRuler() = refresh()

/** Takes a new total duration for the ruler; see applyDuration. */
fun TimeLineView.updateDuration(durationMs: Long, mode: Int, updateFrameByScale: Boolean): Boolean =
    applyDuration(durationMs, mode, updateFrameByScale)

/**
 * Widens the ruler to at least widthPx (a clip dragged past the end): its duration grows to what
 * that width shows at the current scale; the frames are left as they are (mode 10).
 */
fun TimeLineView.setTimelineWidth(widthPx: Int) {
    if (widthPx > width) {
        val durationMs = (timelineMsPerPixel * widthPx).toLong()
        if (durationMs > this.durationMs) {
            applyDuration(durationMs, 10, false)
        }
    }
}

fun TimeLineView.updateTimelineWidth(widthPx: Int) = setTimelineWidth(widthPx)
