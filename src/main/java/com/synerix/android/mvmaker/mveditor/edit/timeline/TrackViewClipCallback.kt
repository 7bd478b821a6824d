/*
 * Handles the timeline callbacks for audio clips: dragging a clip sideways, resizing either edge,
 * moving it between layers after a long press, and the touch end that commits the change. Each
 * handler works on the clip view currently selected in llAudioContainer. It turns pixel positions
 * into the media info's in/out points and trim values using the timeline's ms-per-pixel scale,
 * then widens the timeline, seeks playback and notifies the view model and clip listener. The
 * trimInMs field carries the clip's trim-in from onDragStart to onTouchFinished, so a drag must
 * begin through onDragStart for the keyframe update to use the right value.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import callback.ClipTimelineCallback
import com.synerix.android.lib.log.LogCollector
import com.synerix.android.mvmaker.mveditor.edit.EditEvent
import com.synerix.android.mvmaker.mveditor.edit.controller.EditViewControllerManager
import com.synerix.android.mvmaker.mveditor.edit.music.DragEventLogger
import com.synerix.android.mvmaker.mveditor.edit.music.LevelChangeEventLogger
import com.synerix.android.mvmaker.mveditor.edit.music.LevelChangeEventLoggerCopy
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame as ThumbnailClipInfo
import com.bumptech.glide.d_2
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.MusicWaveBinding
import com.synerix.android.lib.log.AppLogger
import core.BeatPosition
import app.timeline.TrackClip
import util.TimeFormatter
import java.util.LinkedHashSet
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.round

/**
 * Every call is forwarded to the given TrackView and its binding, so this class keeps no view
 * state of its own beyond trimInMs.
 */
class TrackViewClipCallback(val trackView: TrackView) :
    ClipTimelineCallback {
    /**
     * 左侧修剪前的裁剪点
     */
    var trimInMs: Long = 0

    /**
     * Returns the parent scroller's horizontal offset, letting the caller convert touch
     * coordinates into timeline coordinates.
     */
    override fun getScrollOffset(): Float {
        val parentView = TrackView.parentViewOf(trackView)
        return parentView.scrollX.toFloat()
    }

    /**
     * Always returns false, so audio clips can always be dragged and resized through these
     * callbacks.
     */
    override fun isLocked(): Boolean {
        return false
    }

    /**
     * Drag setup: save the trim-in, load beat marks into the slider, seek to the edge being
     * trimmed, then show the indicator and time label.
     */
    override fun onDragStart(isTrimIn: Boolean) {
        val audioBinding = trackView.binding
        val mediaInfo = audioBinding.llAudioContainer.getCurrentMediaInfo()
        // Saved so that onTouchFinished can shift keyframes by how far the trim-in moved; with no
        // current media info it falls back to 0.
        trimInMs = mediaInfo?.trimInMs ?: 0L
        // Beats are cut to whole pixels before being stored, and the LinkedHashSet drops
        // duplicates: 12.7 and 12.2 both become 12.0 and are kept once, in first-seen order.
        val beatPos = audioBinding.vBeats
            .collectBeatsNotIn(null)
            .mapTo(LinkedHashSet()) { it.toInt().toFloat() }
        audioBinding.audioRangeSlider.beats.addAll(beatPos)
        // The false flag marks this as a plain drag rather than a long press when onClipTrimStart
        // is told.
        refreshClipLayout(isTrimIn, false)
        TrackView.editViewModelOf(trackView).dispatchEvent(EditEvent.DRAG_START)
        audioBinding.llClipIndicator.visibility = View.VISIBLE
        TrackView.updateTextSliderTime(
            trackView,
            isTrimIn,
            audioBinding.audioRangeSlider,
            audioBinding.llAudioContainer
        )
        TrackView.scrollClipInfoOf(trackView).adjustTrackLayout(3)
    }

    /**
     * Moves the selected clip by distance pixels and works out new in/out points from its new x
     * position. Only the timeline position changes here; trim values are left as they are.
     */
    override fun onMoveClip(distance: Float, isScrollNecessary: Boolean) {
        val audioBinding = trackView.binding
        // The view's offset is converted to a time with this scale after the move, and the result
        // is what playback seeks to.
        val msPerPixel = audioBinding.timeLineView.getTimelineMsPerPixel()
        // A pair of (x, time); a clip whose right edge lands exactly on its x snaps its out point
        // to that time.
        val lastVideoClip = trackView.getLastVideoClipEndPoint()
        var maxX = 0
        audioBinding.llAudioContainer.getCurSelectedView()?.let { selectedView ->
            selectedView.x += distance
            (selectedView.getTag(R.id.tag_media) as? ThumbnailClipInfo)?.mediaInfo?.let { mediaInfo ->
                DataBindingUtil.getBinding<MusicWaveBinding>(selectedView)?.let { musicWave ->
                    val durationRate = mediaInfo.durationMs / mediaInfo.mediaSpeed /
                            musicWave.waveformView.width
                    // 更新拖动时的clipInfo的inPoint和outPoint
                    val selectedViewRight = selectedView.x + selectedView.width
                    // Exact float equality: this branch runs only when the right edge sits
                    // precisely on the stored x, as after a snap.
                    if (lastVideoClip?.first == selectedViewRight) {
                        mediaInfo.outPointMs = lastVideoClip!!.second.toLong()
                        // Working back from the snapped out point keeps the visible duration
                        // exact, with no rounding drift between in and out.
                        mediaInfo.inPointMs = mediaInfo.outPointMs - mediaInfo.visibleDurationMs
                    } else {
                        // durationRate is milliseconds per waveform pixel, e.g. 10000 ms at speed
                        // 2 over 500 px gives 10 ms/px, so x = 100 yields inPoint 1000.
                        mediaInfo.inPointMs =
                            round(selectedView.x * durationRate)
                                .toLong()
                        mediaInfo.outPointMs =
                            round((selectedView.x + selectedView.width) * durationRate)
                                .toLong()
                    }
                    // Stays 0 when there is no selected view, binding or media info, and the
                    // timeline width then shrinks to just the thumb width.
                    maxX = (selectedView.x + selectedView.width).toInt()
                }
            }
        }
        // Adding the thumb width leaves room for the range slider's handle past the clip's right
        // end.
        val totalWidth = maxX + audioBinding.audioRangeSlider.getThumbWidth()
        audioBinding.timeLineView.updateTimelineWidth(totalWidth)

        // Scrolling by the same distance keeps the clip under the finger when the drag reaches the
        // edge of the viewport.
        if (isScrollNecessary) {
            TrackView.parentViewOf(trackView).scrollBy(distance.toInt(), 0)
        }
        // The result of timeToX on the container is used as the seek time for playback.
        val timeMs = audioBinding.llAudioContainer
            .timeToX(msPerPixel, null)
        trackView.seekToTime(timeMs)
        audioBinding.audioRangeSlider.updateState(false)
        TrackView.scrollClipInfoOf(trackView).adjustLayout()
    }

    /**
     * Resizes the selected clip: startX moves the left edge and endX the right edge, both in
     * pixels.
     */
    override fun onResizeClip(startX: Float, endX: Float, isLeft: Boolean) {
        val audioBinding = trackView.binding
        val msPerPixel = audioBinding.timeLineView.getTimelineMsPerPixel()
        val lastVideoClip = trackView.getLastVideoClipEndPoint()
        var maxX = 0
        audioBinding.llAudioContainer.getCurSelectedView()?.let { selectedView ->
            DataBindingUtil.getBinding<MusicWaveBinding>(selectedView)?.let { musicWave ->
                val width = (selectedView.layoutParams.width - startX + endX).toInt()
                // New width is old width minus startX plus endX; e.g. width 200 with startX 10 and
                // endX 0 gives 190.
                selectedView.updateLayoutParams { this.width = width }
                // Shifting the view right by startX while moving the waveform and beats left by
                // the same amount keeps the audio fixed on screen, so only the visible window
                // changes.
                selectedView.x += startX
                // 拖动给定范围后，更改波形
                musicWave.waveformView.x -= startX
                // Beats move with the waveform so beat marks stay lined up with the audio.
                musicWave.beatsView.x -= startX
                (selectedView.getTag(R.id.tag_media) as? ThumbnailClipInfo)?.mediaInfo?.let { mediaInfo ->
                    val rate = mediaInfo.mediaSpeed
                    // How far the waveform has moved left inside the clip view, i.e. how many
                    // pixels of audio are trimmed from the start.
                    val percentX = abs(musicWave.waveformView.x)
                    if (isLeft) {
                        // Trim is in source time, so it scales with speed: 10 px at 5 ms/px and
                        // speed 1 gives trimIn 50 ms; the in point uses timeline time with no
                        // speed factor.
                        mediaInfo.trimInMs = round(percentX * msPerPixel * rate).toLong()
                        mediaInfo.inPointMs = round(selectedView.x * msPerPixel).toLong()
                    } else {
                        val targetX = selectedView.x + width
                        // Right edge on the stored x: the out point takes the stored time, and
                        // trimOut is trimIn plus the timeline span scaled by speed.
                        if (lastVideoClip?.first == targetX) {
                            mediaInfo.outPointMs =
                                lastVideoClip!!.second.toLong()
                            // For example an in point of 2000 ms, an out point of 6000 ms, speed
                            // 1.5 and trimIn 500 give trimOut 500 + 6000 = 6500 ms.
                            mediaInfo.trimOutMs =
                                mediaInfo.trimInMs + round((mediaInfo.outPointMs - mediaInfo.inPointMs) * rate).toLong()
                        } else {
                            // Source end is the trimmed-off left pixels plus the new width,
                            // converted to ms and scaled by speed.
                            mediaInfo.trimOutMs =
                                round((percentX + width) * msPerPixel * rate).toLong()
                            mediaInfo.outPointMs =
                                round((selectedView.x + width) * msPerPixel).toLong()
                        }
                    }
                    // Updates the duration shown for the selection after both trim values are set.
                    audioBinding.llAudioContainer.updateSelectedDuration(mediaInfo.visibleDurationMs)
                    maxX = (selectedView.x + width).toInt()
                }
            }
        }
        // Widens the timeline so its width matches the clip's new right edge plus the slider
        // thumb.
        val totalWidth = maxX + audioBinding.audioRangeSlider.getThumbWidth()
        audioBinding.timeLineView.updateTimelineWidth(totalWidth)

        TrackView.scrollClipInfoOf(trackView).adjustTrackLayout(3)
        // Seeks to whichever edge is being moved so the preview shows the frame at that edge.
        if (isLeft) {
            val timeMs = audioBinding.llAudioContainer
                .timeToX(msPerPixel, null)
            trackView.seekToTime(timeMs)
        } else {
            val timeMs = audioBinding.llAudioContainer
                .xToTime(msPerPixel, null)
            trackView.seekToTime(timeMs)
        }
        TrackView.updateTextSliderTime(
            trackView,
            isLeft, audioBinding.audioRangeSlider,
            audioBinding.llAudioContainer
        )
        // The slider's range width turned into milliseconds is shown as the end time label of the
        // slider's info view.
        val timeMs = (audioBinding.audioRangeSlider.getRangeWidth() * msPerPixel).toLong()
        audioBinding.audioRangeSlider.updateState(false)
        // Skipped when the slider's info view has no MusicWaveBinding.
        DataBindingUtil.getBinding<MusicWaveBinding>(audioBinding.audioRangeSlider.infoView)?.run {
            timeEnd.text = TimeFormatter.formatDuration(timeMs)
        }
    }

    /**
     * Commits a drag or resize once the finger lifts; nothing happens when no media info is
     * selected.
     */
    override fun onTouchFinished(isLeft: Boolean) {
        val audioBinding = trackView.binding
        val mediaInfo = audioBinding.llAudioContainer.getCurrentMediaInfo() ?: return
        // Uses the trim-in saved in onDragStart, so keyframes move by the change in trim made
        // during this gesture.
        mediaInfo.updateKeyframeListAfterTrim(trimInMs)
        TrackView.editProjectOf(trackView)?.updateEmptyVideoClip("touch_audio")
        (trackView.onClipListener as EditViewControllerManager?)?.onClipTrimComplete(3, false)
        TrackView.editViewModelOf(trackView).dispatchEvent(EditEvent.TOUCH_END)
        audioBinding.llClipIndicator.visibility = View.INVISIBLE
        TrackView.scrollClipInfoOf(trackView).adjustTrackLayout(3)
        trackView.updateScrollRange(8, true)
        trackView.updateAudioTrackClip()
        // Queued with post so this task runs after the current layout and event work has finished.
        trackView.post(TrackViewTask(trackView, 9))
    }

    /**
     * Runs when a clip becomes selected: loads beat marks that are not part of that clip into the
     * slider, then seeks to its start as a long-press trim.
     */
    override fun onSelectEnd() {
        val audioBinding = trackView.binding
        val selectMediaInfo = audioBinding.llAudioContainer.getCurrentMediaInfo()
        // Passing the selected media info leaves out that clip's own beats, unlike onDragStart,
        // which passes null.
        val beatPos = audioBinding.vBeats
            .collectBeatsNotIn(selectMediaInfo)
            .mapTo(LinkedHashSet()) { it.toInt().toFloat() }
        audioBinding.audioRangeSlider
            .beats
            .addAll(beatPos)
        // isLeft true seeks to the clip's start; fromLongPress true is passed on to
        // onClipTrimStart.
        refreshClipLayout(true, true)
        TrackView.editViewModelOf(trackView).dispatchEvent(EditEvent.SELECT_END)
        TrackView.scrollClipInfoOf(trackView).adjustLayout()
    }

    /**
     * Scrolls the parent to a horizontal pixel position; the vertical position is always 0.
     */
    override fun smoothScrollToPosition(pos: Int) {
        val parentView = TrackView.parentViewOf(trackView)
        parentView.smoothScrollTo(pos, 0)
    }

    override fun getClipBeans(): List<TrackClip> =
        trackView.binding.llAudioContainer.getClipBeans()

    /**
     * No upper limit on clip position; the caller gets Float.MAX_VALUE.
     */
    override fun getMaxPosition(): Float = Float.MAX_VALUE

    /**
     * Gives the slider its snap points and returns the left and right pixel limits the selected
     * clip may be dragged to.
     */
    override fun getSnapRange(): BeatPosition<Float, Float> {
        val audioBinding = trackView.binding
        val steps = audioBinding.llAudioContainer
            .getStickySet()
        // Adds the track view's own sticky points to the container's set before both go to the
        // slider as snap targets.
        steps.addAll(TrackView.stickyClipSetOf(trackView))
        audioBinding.audioRangeSlider.setStickyPoints(steps)
        val pixelsPerMs = audioBinding.timeLineView.getTimelinePixelsPerMs()
        val thumbWidth = audioBinding.audioRangeSlider.getThumbWidth()
        val audioTrackContainer = audioBinding.llAudioContainer
        // With nothing selected the range is left open, from 0 to Float.MAX_VALUE.
        val selectedView = audioTrackContainer.getCurrentSelectedView()
            ?: return BeatPosition(0.0f, Float.MAX_VALUE)
        // 当前左右盘允许的最小最大范围
        var moveRangeLeft = audioTrackContainer
            .getSelectedClipStartX(pixelsPerMs)
        var moveRangeRight = audioTrackContainer.getSelectedClipEndX(pixelsPerMs)
        // With maxX at Float.MAX_VALUE, the min below always keeps the end X plus thumb width.
        var maxX = Float.MAX_VALUE
        // 先默认left和right的范围为滑动块的范围
        moveRangeRight = min(maxX, moveRangeRight + thumbWidth)
        val mediaFrame = selectedView.getTag(R.id.tag_media) as ThumbnailClipInfo
        // Only views on the same layer as the selected clip can narrow the range; views on other
        // layers are passed over.
        d_2.o(audioTrackContainer).forEach {
            if (it != selectedView) {
                val frameInfo = it.getTag(R.id.tag_media)
                if (frameInfo is ThumbnailClipInfo) {
                    val trackType = mediaFrame.layerCount
                    if (trackType == frameInfo.layerCount) {
                        // A same-layer view that ends at or before the selected clip's start
                        // raises the left limit to its right edge, if that edge is not below the
                        // current limit.
                        if (it.x + it.width <= selectedView.x && it.x + it.width >= moveRangeLeft) {
                            moveRangeLeft = it.x + it.width
                        }
                        // A same-layer view that starts at or after the selected clip's end lowers
                        // the right limit to its x plus thumb width, if that is not above the
                        // current limit.
                        if (it.x >= selectedView.x + selectedView.width && it.x + thumbWidth <= moveRangeRight) {
                            moveRangeRight = it.x + thumbWidth
                        }
                    }
                }
            }
        }
        // Left and right limits in timeline pixels, with the thumb width counted into the right
        // one.
        return BeatPosition(moveRangeLeft, moveRangeRight)
    }

    /**
     * Ends a long-press move: commits the trim, rebuilds clip views, moves the slider onto the
     * clip's layer and logs the clip's times.
     */
    override fun onLongPressComplete() {
        TrackView.editProjectOf(trackView)?.updateEmptyVideoClip("long_press_audio")
        (trackView.onClipListener as EditViewControllerManager?)?.onClipTrimComplete(3, true)
        val audioBinding = trackView.binding
        audioBinding.llAudioContainer.updateClipViews()
        // Stops here with no current clip info, after the trim has already been reported and the
        // views rebuilt.
        val frameInfo = audioBinding.llAudioContainer.getCurrClipInfo() ?: return
        // 设置slider的偏移值
        val sliderSetting = audioBinding.audioRangeSlider
        val params = sliderSetting.layoutParams as ViewGroup.MarginLayoutParams
        // Layers count from 1, so layer 1 gives margin 0 and layer 3 gives two track heights.
        params.topMargin = (frameInfo.layerCount - 1) * TrackView.trackHeightOf(trackView)
        sliderSetting.layoutParams = params
        val mediaInfo = frameInfo.mediaInfo
        // The log text is only built when AppLogger allows it, and it is also copied to
        // LogCollector when file logging is on.
        if (AppLogger.isLoggable(3)) {
            val msg = "onLongPressComplete.inPoint: ${mediaInfo.inPointMs}" +
                    " outPoint: ${mediaInfo.outPointMs} trimIn: ${mediaInfo.trimInMs}" +
                    " trimOut: ${mediaInfo.trimOutMs}"
            val tag = "[TrackView]"
            Log.d(tag, msg)
            if (AppLogger.fileLogEnabled) {
                LogCollector.append(tag, msg)
            }
        }
        // Posted so the task runs after the slider's new layout params are applied.
        trackView.post(TrackViewTask(trackView, 8))
        TrackView.scrollClipInfoOf(trackView).prepareLongPress()
        TrackView.scrollClipInfoOf(trackView).applyLongPress()
        TrackView.editViewModelOf(trackView).dispatchEvent(EditEvent.LONG_PRESS_COMPLETE)
        trackView.updateScrollRange(8, true)
    }

    /**
     * Resizes as in onResizeClip, then scrolls the parent so the moving edge keeps up with the
     * auto-scroll.
     */
    override fun onScrollResize(
        isLeft: Boolean,
        startX: Float,
        endX: Float,
        isScrollNecessary: Boolean
    ) {
        // The resize runs first so the clip's width and position are updated before the scroll.
        onResizeClip(startX, endX, isLeft)
        // Left edge scrolls by startX - endX, right edge by endX - startX; e.g. a right resize
        // with startX 0 and endX 15 scrolls 15 px right.
        val scrollX = if (isLeft) (startX - endX) else (endX - startX)
        TrackView.parentViewOf(trackView).scrollBy(scrollX.toInt(), 0)
    }

    /**
     * Places clips after a move between layers and sets their layer, track index and in/out
     * points, growing or shrinking the container's height.
     */
    override fun layoutClips(clips: ArrayList<TrackClip>) {
        val audioBinding = trackView.binding
        val msPerPixel = audioBinding.timeLineView.getTimelineMsPerPixel()
        val lastVideoClip = trackView.getLastVideoClipEndPoint()
        val audioTrackContainer = audioBinding.llAudioContainer
        // The old track count is kept to spot new tracks and to decide whether the height needs to
        // change.
        val maxTracks = audioTrackContainer.tracks
        // Reset to 1 and raised to the highest clip.track below, so the count shrinks when upper
        // tracks empty out.
        audioTrackContainer.tracks = 1
        clips.forEach { clip ->
            val clipView = clip.clipView ?: return@forEach
            val frameInfo = clipView.getTag(R.id.tag_media) as? ThumbnailClipInfo
                ?: return@forEach
            clipView.x = clip.positionX.toFloat()
            val params =
                clipView.layoutParams as ViewGroup.MarginLayoutParams
            // Tracks count from 1: clip.track 3 gives a top margin of two track heights.
            params.topMargin = (clip.track - 1) * audioTrackContainer.getTrackHeight()
            clipView.layoutParams = params
            // A level change event is sent only for the selected clip, comparing its old layer
            // with the new track.
            if (clip.selected) {
                if (frameInfo.layerCount > clip.track) {
                    m_2.l0("ve_2_2_clips_level_change", DragEventLogger.DRAG_UP)
                } else if (frameInfo.layerCount < clip.track) {
                    m_2.l0("ve_2_2_clips_level_change", DragEventLogger.DRAG_DOWN)
                }
            }
            // Stored after the comparison above so the old layer can still be read there.
            frameInfo.layerCount = clip.track
            // 更改inpointandoutpoint
            val left = clip.positionX

            // Exact integer-to-float match with the stored x decides the snap to that x's time, as
            // in onMoveClip.
            val right = left + clip.width
            // audioTrackIndex is zero-based, so clip.track 3 becomes index 2 in both branches.
            if (lastVideoClip?.first == right.toFloat()) {
                frameInfo.mediaInfo.outPointMs = lastVideoClip!!.second.toLong()
                frameInfo.mediaInfo.inPointMs =
                    frameInfo.mediaInfo.outPointMs - frameInfo.mediaInfo.visibleDurationMs
                frameInfo.mediaInfo.audioTrackIndex = clip.track - 1
            } else {
                // Only the position is derived from pixels; the out point keeps the visible
                // duration unchanged.
                frameInfo.mediaInfo.inPointMs = round(left * msPerPixel).toLong()
                frameInfo.mediaInfo.outPointMs = frameInfo.mediaInfo.inPointMs +
                        frameInfo.mediaInfo.visibleDurationMs
                frameInfo.mediaInfo.audioTrackIndex = clip.track - 1
            }
            // Raises the track count so it matches the highest track any clip now uses.
            if (audioTrackContainer.tracks < clip.track) {
                audioTrackContainer.tracks = clip.track
            }
            // A clip placed beyond the old track count sends a track-added event tagged with its
            // audio type.
            if (clip.track > maxTracks) {
                val recordState = frameInfo.mediaInfo.audioType
                m_2.l0(
                    "ve_2_3_musictrack_add",
                    LevelChangeEventLogger(recordState)
                )
                // A second event is sent when the track count reaches exactly 5.
                if (audioTrackContainer.tracks == 5) {
                    m_2.l0(
                        "ve_2_3_musictrack_add_to3",
                        LevelChangeEventLoggerCopy(recordState)
                    )
                }
            }
        }
        // 重新计算布局
        if (audioTrackContainer.tracks != maxTracks) {
            // Height is track height times the track count, set only when the count changed so no
            // layout pass runs otherwise.
            audioTrackContainer.updateLayoutParams {
                height = audioTrackContainer.getTrackHeight() * audioTrackContainer.tracks
            }
        }
    }

    /**
     * Reports trim start to the clip listener and seeks to the clip edge being worked on.
     */
    fun refreshClipLayout(isLeft: Boolean, fromLongPress: Boolean) {
        val audioBinding = trackView.binding

        val msPerPixel = audioBinding.timeLineView.getTimelineMsPerPixel()
        (trackView.onClipListener as EditViewControllerManager?)?.onClipTrimStart(3, fromLongPress)
        val audioTrackContainer = audioBinding.llAudioContainer
        // isLeft seeks with timeToX on the container, otherwise with xToTime, matching the edge
        // used in onResizeClip.
        if (isLeft) {
            val timeMs = audioTrackContainer.timeToX(msPerPixel, null)
            trackView.seekToTime(timeMs)
        } else {
            val timeMs = audioTrackContainer.xToTime(msPerPixel, null)
            trackView.seekToTime(timeMs)
        }
    }
}
