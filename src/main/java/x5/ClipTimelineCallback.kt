package x5

import app.timeline.TrackClip
import core.BeatPosition

/**
 * What a timeline range slider (TrackRangeSlider: the caption, pip and audio sliders) tells the
 * track it edits, and asks of it. The slider calls the first group of members; each hands on by
 * default to the track's own step, the second group, which the track callbacks implement
 * (CaptionPipTrackCallback; the audio track through callback.ClipTimelineCallback).
 */
interface ClipTimelineCallback {
    // As the slider calls them.

    /** Where the playhead line is, in the slider's coordinates (a snap point for the thumbs). */
    fun getIndicatorLineX(): Float = getScrollOffset()

    /** How far right the range may be moved. */
    fun getMaxRangeX(): Float = maxBound

    /** The track's own limit for how far right a clip may go (none by default). */
    val maxBound: Float
        get() = Float.MAX_VALUE

    /** The left and right limits of the thumbs while one is dragged. */
    fun getMoveBounds(): BeatPosition<Float, Float>? = getDragBounds()

    fun onThumbPressed(isLeft: Boolean) = beginTrim(isLeft)

    fun onThumbMove(deltaLeft: Float, deltaRight: Float, isLeft: Boolean) = resizeClip(deltaLeft, deltaRight, isLeft)

    fun onThumbAutoScroll(isLeft: Boolean, deltaLeft: Float, deltaRight: Float, keepHold: Boolean) =
        onEdgeScroll(isLeft, deltaLeft, deltaRight, keepHold)

    fun onThumbReleased(isLeft: Boolean) = commitTrim(isLeft)

    /** The whole range was dragged by distance; autoScroll while it sits at a screen edge. */
    fun onRangeMoved(distance: Float, autoScroll: Boolean) = moveClip(distance, autoScroll)

    /** The clips after a long-press reorder (track and position of each). */
    fun onTracksChanged(clips: ArrayList<TrackClip>) = applyClipLayout(clips)

    /** The clips of the track, as a long press starts a reorder. */
    fun collectTrackItems(): List<TrackClip> = getClipBeans()

    /**
     * A long press on the selected clip started a reorder: the track's onDragFinish (the caption,
     * pip and audio tracks post their long-press start there).
     */
    fun onLongPressStart() = onDragFinish()

    /** The long-press drag of the range ended: the track's onLongPress commits the move and its undo step. */
    fun onRangeDragEnd() = onLongPress()

    // The track's steps.

    fun getDragBounds(): BeatPosition<Float, Float>

    fun getClipBeans(): List<TrackClip>

    fun isFixedWidth(): Boolean

    fun getScrollOffset(): Float

    fun beginTrim(isStartHandle: Boolean)

    fun applyClipLayout(clips: ArrayList<TrackClip>)

    fun resizeClip(deltaLeft: Float, deltaRight: Float, isStartHandle: Boolean)

    fun moveClip(offsetInPixels: Float, keepHold: Boolean)

    fun commitTrim(isStartHandle: Boolean)

    fun onDragFinish()

    fun onEdgeScroll(isStartHandle: Boolean, deltaLeft: Float, deltaRight: Float, keepHold: Boolean)

    fun onLongPress()

    fun smoothScrollTo2(scrollX: Int)

    /** A keyframe of the slider was tapped: the timeline scrolls to its x position. */
    fun onClickPosition(x: Int) = smoothScrollTo2(x)
}
