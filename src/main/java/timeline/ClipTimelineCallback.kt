package timeline

import app.timeline.TrackClip
import core.BeatPosition

/**
 * The effect track's side of a range slider (VideoFxTrackCallbacks), under its own step names;
 * each of the slider track's steps (x5.ClipTimelineCallback) hands on to the matching one.
 */
interface ClipTimelineCallback : x5.ClipTimelineCallback {
    /** The clips of the track with their track and position. */
    fun getClips(): List<TrackClip>

    /** The clips after a long-press reorder. */
    fun onClipsLongPressed(clips: ArrayList<TrackClip>)

    fun onDragResize(leftDelta: Float, rightDelta: Float, dragLeft: Boolean)

    /** A long press starts a reorder: the track keeps what it needs to tell what moved. */
    fun saveIndices()

    fun onScrollStateChanged(newState: Int)

    fun getDragRange(): Pair<Float, Float>

    fun onDragMove(dx: Float, headMode: Boolean)

    fun getMaxWidth(): Float

    /** A thumb was pressed: showTime is true for the left (start) thumb. */
    fun refresh(showTime: Boolean)

    fun onFlingScroll(flingLeft: Boolean, firstDx: Float, secondDx: Float, dragEnd: Boolean)

    fun isSnapEnabled(): Boolean

    fun onDragEnd()

    override val maxBound: Float
        get() = getMaxWidth()

    override fun getClipBeans(): List<TrackClip> = getClips()

    override fun applyClipLayout(clips: ArrayList<TrackClip>) = onClipsLongPressed(clips)

    override fun resizeClip(deltaLeft: Float, deltaRight: Float, isStartHandle: Boolean) =
        onDragResize(deltaLeft, deltaRight, isStartHandle)

    /** x5 hands a long press's start on to onDragFinish and its end to onLongPress. */
    override fun onDragFinish() = saveIndices()

    override fun smoothScrollTo2(scrollX: Int) = onScrollStateChanged(scrollX)

    override fun getDragBounds(): BeatPosition<Float, Float> =
        getDragRange().let { BeatPosition(it.first, it.second) }

    override fun moveClip(offsetInPixels: Float, keepHold: Boolean) = onDragMove(offsetInPixels, keepHold)

    override fun beginTrim(isStartHandle: Boolean) = refresh(isStartHandle)

    override fun onEdgeScroll(isStartHandle: Boolean, deltaLeft: Float, deltaRight: Float, keepHold: Boolean) =
        onFlingScroll(isStartHandle, deltaLeft, deltaRight, keepHold)

    override fun isFixedWidth(): Boolean = isSnapEnabled()

    override fun onLongPress() = onDragEnd()
}
