/*
 * Lets the audio track take the slider track's callback under its own step names: implementers
 * write the twelve methods declared here, and each step of x5.ClipTimelineCallback is a default
 * method that passes its arguments, unchanged and in the same order, to its match.
 */
package callback

import app.timeline.TrackClip
import core.BeatPosition

/**
 * The audio track's side of a range slider (TrackViewClipCallback), under its own step names; each
 * of the slider track's steps (x5.ClipTimelineCallback) hands on to the matching one.
 */
interface ClipTimelineCallback : x5.ClipTimelineCallback {
    fun isLocked(): Boolean

    fun onDragStart(isTrimIn: Boolean)

    fun onMoveClip(distance: Float, isScrollNecessary: Boolean)

    fun onResizeClip(startX: Float, endX: Float, isLeft: Boolean)

    fun onTouchFinished(isLeft: Boolean)

    fun onSelectEnd()

    fun smoothScrollToPosition(pos: Int)

    fun getMaxPosition(): Float

    fun getSnapRange(): BeatPosition<Float, Float>

    fun onLongPressComplete()

    fun onScrollResize(isLeft: Boolean, startX: Float, endX: Float, isScrollNecessary: Boolean)

    fun layoutClips(clips: ArrayList<TrackClip>)

    override fun getMaxRangeX(): Float = getMaxPosition()

    override fun getDragBounds(): BeatPosition<Float, Float> = getSnapRange()

    /**
     * The slider's fixed-width question is answered by isLocked, so a locked clip reports a fixed
     * width.
     */
    override fun isFixedWidth(): Boolean = isLocked()

    override fun beginTrim(isStartHandle: Boolean) = onDragStart(isStartHandle)

    override fun applyClipLayout(clips: ArrayList<TrackClip>) = layoutClips(clips)

    /**
     * The two values the slider names deltaLeft and deltaRight arrive as startX and endX, and the
     * handle flag becomes isLeft.
     */
    override fun resizeClip(deltaLeft: Float, deltaRight: Float, isStartHandle: Boolean) =
        onResizeClip(deltaLeft, deltaRight, isStartHandle)

    override fun moveClip(offsetInPixels: Float, keepHold: Boolean) = onMoveClip(offsetInPixels, keepHold)

    override fun commitTrim(isStartHandle: Boolean) = onTouchFinished(isStartHandle)

    override fun onDragFinish() = onSelectEnd()

    override fun onEdgeScroll(isStartHandle: Boolean, deltaLeft: Float, deltaRight: Float, keepHold: Boolean) =
        onScrollResize(isStartHandle, deltaLeft, deltaRight, keepHold)

    override fun onLongPress() = onLongPressComplete()

    /**
     * The slider's scrollX is handed on as the position to scroll to.
     */
    override fun smoothScrollTo2(scrollX: Int) = smoothScrollToPosition(scrollX)
}
