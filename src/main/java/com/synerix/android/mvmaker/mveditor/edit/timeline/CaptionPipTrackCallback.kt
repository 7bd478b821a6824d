/*
 * Turns timeline gestures on one track layout into view geometry and clip timing. The
 * constructor's type picks either the caption layout rlText with textRangeSlider (type 0) or the
 * picture-in-picture layout rlPip with pipRangeSlider (any other value), and every override
 * branches on it. A trim runs beginTrim, then resizeClip or onEdgeScroll for each step, then
 * commitTrim. beginTrim saves the clip's range in rangeStartMs and rangeEndMs, and commitTrim
 * feeds those values to the keyframe and animation updates, so beginTrim must run first. Moves use
 * getDragBounds for their limits and sticky points, moveClip for each step, and applyClipLayout to
 * write positions and tracks back to the clip data. Resizes and moves both seek the player and
 * widen the timeline to the clip's end plus one slider thumb.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditEventObjects
import com.synerix.android.mvmaker.mveditor.edit.controller.EditViewControllerManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.EventLogger
import com.bumptech.glide.d_2
import com.google.common.base.m_2
import com.vidma.editor.R
import app.timeline.TrackClip
import kotlin.math.round
import core.BeatPosition
import app.databinding.EditorPanelBinding
import app.databinding.FrameTextBinding2
import app.databinding.TrackViewBinding
import timeformat.TimeFormatter
import x5.ClipTimelineCallback

/**
 * Drag, trim and reorder callbacks of the timeline for the caption track (type 0)
 * or the picture-in-picture track (any other type).
 */
internal class CaptionPipTrackCallback(private val trackView: TrackView, private val type: Int) :
    ClipTimelineCallback {
    /**
     * Range captured by beginTrim and read back by commitTrim. For captions it holds the caption's
     * inPointUs; for pip clips it holds trimInMs, or 0 when no pip clip is selected.
     */
    private var rangeStartMs: Long = 0
    /**
     * Partner of rangeStartMs, set in the same beginTrim call. It holds durationMs for captions
     * and trimOutMs for pip clips, or 0 when no pip clip is selected.
     */
    private var rangeEndMs: Long = 0

    /**
     * Tells the edit controller that a caption trim started, passing 0 for the caption track. It
     * then reapplies the selected caption's range to its streaming caption object, from 0 to the
     * project duration, and seeks the player to the edge being edited.
     */
    fun updateCaptionTrack(fromStart: Boolean, fromUser: Boolean) {
        val binding = trackView.binding
        val timelineMsPerPixel = binding.timeLineView.timelineMsPerPixel
        (trackView.onClipListener as EditViewControllerManager?)?.onClipTrimStart(0, fromUser)
        val curLayout = binding.rlText
        // Falls back to 0 when no project is open, so the range given to applyTimeRangeToFx ends
        // at 0.
        val clipEndUs = StreamingProjectManager.currentProject?.durationUs ?: 0L
        curLayout.curCaptionInfo?.let { captionInfo ->
            curLayout.curNvsCaption?.let {
                // Runs only when both the caption info and its streaming caption object exist;
                // otherwise only the seek below happens.
                CaptionTrackContainer.applyTimeRangeToFx(captionInfo, it, 0L, clipEndUs)
            }
        }
        // The start handle seeks through timeToX and any other handle through xToTime. Both
        // receive the current ms-per-pixel scale, so the seek follows the zoom level.
        if (fromStart) {
            trackView.seekToTime(curLayout.timeToX(timelineMsPerPixel, null))
        } else {
            trackView.seekToTime(curLayout.xToTime(timelineMsPerPixel, null))
        }
    }

    /**
     * Pip counterpart of updateCaptionTrack. It reports trim start with 4 instead of 0 and seeks
     * by the same start-or-end rule, but it does not touch any streaming object.
     */
    fun updatePipTrack(fromStart: Boolean, fromUser: Boolean) {
        val binding = trackView.binding
        val timelineMsPerPixel = binding.timeLineView.timelineMsPerPixel
        (trackView.onClipListener as EditViewControllerManager?)?.onClipTrimStart(4, fromUser)
        if (fromStart) {
            val curLayout = binding.rlPip
            trackView.seekToTime(curLayout.timeToX(timelineMsPerPixel, null))
        } else {
            val curLayout = binding.rlPip
            trackView.seekToTime(curLayout.xToTime(timelineMsPerPixel, null))
        }
    }

    /**
     * Gives the horizontal pixel range the selected clip may move in, bounded by its nearest
     * neighbours on the same track row. It also loads the sticky snap points into the range slider
     * before computing the bounds.
     */
    override fun getDragBounds(): BeatPosition<Float, Float> {
        var left = 0f
        var right = Float.MAX_VALUE
        when (type) {
            0 -> {
                val binding = trackView.binding
                // Adds the trackView's sticky clip points and every beat position to the set
                // returned by the layout's stickySet. The combined set is then given to the slider
                // as its snap targets.
                val sticky = binding.rlText.stickySet
                sticky.addAll(trackView.stickyClipSet)
                binding.vBeats.collectBeatsNotIn(null).forEach {
                    sticky.add(it.toFloat())
                }
                binding.textRangeSlider.setStickyPoints(sticky)
                val thumbWidth = binding.textRangeSlider.thumbWidth
                val curLayout = binding.rlText
                // With no selected caption view, the range starts at 0 and has no upper limit.
                val curView = curLayout.curSelectedView ?: return BeatPosition(0f, right)
                val curInfo = curView.getTag(R.id.tag_effect) as BaseCaptionInfo
                for (child in d_2.o(curLayout)) {
                    // Skips the dragged view itself and any child whose tag is not caption info.
                    if (child == curView || child.getTag(R.id.tag_effect) !is BaseCaptionInfo) {
                        continue
                    }
                    // Only captions on the same track row can block the drag.
                    if (curInfo.track != (child.getTag(R.id.tag_effect) as BaseCaptionInfo).track) {
                        continue
                    }
                    // A neighbour ending at or before the selected view's left edge raises the
                    // left bound to its own right edge. The nearest such neighbour wins. Example:
                    // neighbours ending at 120 and 250, with the view at 300, give a left bound of
                    // 250.
                    if (child.x + child.width <= curView.x) {
                        if (child.x + child.width >= left) {
                            left = child.x + child.width
                        }
                    }
                    // A neighbour starting at or after the selected view's right edge caps the
                    // right bound at its x plus the thumb width. The closest neighbour wins.
                    // Example: a neighbour at 500 with a 40-pixel thumb gives a right bound of
                    // 540.
                    if (child.x >= curView.x + curView.width) {
                        if (child.x + thumbWidth <= right) {
                            right = child.x + thumbWidth
                        }
                    }
                }
                return BeatPosition(left, right)
            }

            else -> {
                val binding = trackView.binding
                val sticky = binding.rlPip.stickySet
                sticky.addAll(trackView.stickyClipSet)
                binding.vBeats.collectBeatsNotIn(null).forEach {
                    sticky.add(it.toFloat())
                }
                binding.pipRangeSlider.setStickyPoints(sticky)
                val timelinePixelsPerMs = binding.timeLineView.timelinePixelsPerMs
                val thumbWidth = binding.pipRangeSlider.thumbWidth
                val curLayout = binding.rlPip
                // With no selected pip view, the range starts at 0 and has no upper limit.
                val curView = curLayout.currentSelectedView ?: return BeatPosition(0f, right)
                // Unlike the caption branch, the pip bounds start from the selected clip's own
                // pixel edges, computed from the pixels-per-ms scale. The right bound starts one
                // thumb width past the clip's end.
                var curStartX =
                    curLayout.getSelectedClipStart(timelinePixelsPerMs).toFloat()
                val curEndX =
                    curLayout.getSelectedClipEnd(timelinePixelsPerMs).toFloat()
                var curEndXWithThumb = curEndX + thumbWidth
                // The right bound starts at Float.MAX_VALUE, so this cap applies only if the end
                // plus the thumb width goes past it.
                if (curEndXWithThumb > right) {
                    curEndXWithThumb = right
                }
                val curInfo = curView.getTag(R.id.tag_media) as MediaInfo
                for (child in d_2.o(curLayout)) {
                    if (child == curView || child.getTag(R.id.tag_media) !is MediaInfo) {
                        continue
                    }
                    val childInfo = child.getTag(R.id.tag_media) as MediaInfo
                    // Only pip clips on the same UI track row can block the drag.
                    if (curInfo.pipUITrack != childInfo.pipUITrack) {
                        continue
                    }
                    // A left neighbour replaces the start bound only when its right edge is at or
                    // beyond the current start, so this bound never moves left.
                    if (child.x + child.width <= curView.x) {
                        if (child.x + child.width >= curStartX) {
                            curStartX = child.x + child.width
                        }
                    }
                    // A right neighbour replaces the end bound only when its x plus the thumb
                    // width is at or below the current end, so this bound never moves right.
                    if (child.x >= curView.x + curView.width) {
                        if (child.x + thumbWidth <= curEndXWithThumb) {
                            curEndXWithThumb = child.x + thumbWidth
                        }
                    }
                }
                return BeatPosition(curStartX, curEndXWithThumb)
            }
        }
    }

    /**
     * This callback sets no upper limit on positions.
     */
    override val maxBound: Float
        get() = Float.MAX_VALUE

    /**
     * Returns the clip list kept by the layout that matches the type, either the caption layout or
     * the pip layout.
     */
    override fun getClipBeans(): List<TrackClip> {
        return when (type) {
            0 -> {
                binding.rlText.getClipBeans()
            }

            else -> {
                binding.rlPip.clipBeans
            }
        }
    }

    /**
     * Clips on these tracks may change width, which resizeClip relies on.
     */
    override fun isFixedWidth(): Boolean {
        return false
    }

    /**
     * Read from trackView on every access, so it always gives the trackView's current binding.
     */
    private val binding: app.databinding.TimelineTracksBinding
        get() = trackView.binding

    /**
     * Both branches return the same value: the horizontal scroll of the shared scroll view.
     */
    override fun getScrollOffset(): Float {
        return when (type) {
            0 -> {
                trackView.scrollView.scrollX.toFloat()
            }

            else -> {
                trackView.scrollView.scrollX.toFloat()
            }
        }
    }

    /**
     * Starts a trim. It saves the clip's range for commitTrim, reports trim start with fromUser
     * false, and posts TrimStart. It then shows the clip indicator, which commitTrim hides again,
     * and updates the slider time text and the range-slider adjuster.
     */
    override fun beginTrim(isStartHandle: Boolean) {
        when (type) {
            0 -> {
                // If no caption is selected, the two range fields keep the values from the last
                // trim.
                binding.rlText.curCaptionInfo?.let { captionInfo ->
                    rangeStartMs = captionInfo.inPointUs
                    rangeEndMs = captionInfo.durationMs
                }
                updateCaptionTrack(isStartHandle, false)
                trackView.editViewModel.postEvent(EditEventObjects.TrimStart)
                binding.llClipIndicator.visibility = View.VISIBLE
                val rangeSlider = binding.textRangeSlider
                val trackLayout = binding.rlText
                trackView.updateTextSliderTime(isStartHandle, rangeSlider, trackLayout)
                trackView.scrollClipInfoOf.adjustForMode(0)
            }

            else -> {
                // If no pip clip is selected, both range fields become 0.
                rangeStartMs = binding.rlPip.selectedPipClipInfo?.trimInMs ?: 0L
                rangeEndMs = binding.rlPip.selectedPipClipInfo?.trimOutMs ?: 0L
                updatePipTrack(isStartHandle, false)
                trackView.editViewModel.postEvent(EditEventObjects.TrimStart)
                binding.llClipIndicator.visibility = View.VISIBLE
                val rangeSlider = binding.pipRangeSlider
                val trackLayout = binding.rlPip
                trackView.updateTextSliderTime(isStartHandle, rangeSlider, trackLayout)
                trackView.scrollClipInfoOf.adjustForMode(4)
            }
        }
    }

    /**
     * Writes the layout produced by a drag back to the views and the clip data. For each clip it
     * sets the row through topMargin, where track is counted from 1. For example, track 3 with a
     * track height of 40 gives a top margin of 80. The layout grows by a row when a clip lands on
     * a track higher than the current count.
     */
    override fun applyClipLayout(clips: ArrayList<TrackClip>) {
        when (type) {
            0 -> {
                val timeLineView = binding.timeLineView
                val timelineMsPerPixel: Float = timeLineView.timelineMsPerPixel
                val audioRangeF = trackView.lastVideoClipEndPoint
                val trackLayout = binding.rlText
                for (item in clips) {
                    // Items without a view, or whose view does not carry caption info, are
                    // skipped.
                    val child = item.clipView ?: continue
                    val captionInfo = child.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: continue
                    child.x = item.positionX.toFloat()
                    val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = (item.track - 1) * trackLayout.trackHeight
                    child.layoutParams = layoutParams
                    // For the selected item, the caption's old track is compared with its new
                    // track before applyTrack overwrites it. If that order were reversed, the
                    // direction would always come out null.
                    if (item.selected) {
                        val direction = when {
                            captionInfo.track > item.track -> EventLogger.dragUpText
                            captionInfo.track < item.track -> EventLogger.dragDownText
                            else -> null
                        }
                        if (direction != null) {
                            m_2.l0("ve_2_2_clips_level_change", direction)
                        }
                    }
                    captionInfo.applyTrack(item.track)
                    val startX = item.positionX
                    val endX = item.positionX + item.width
                    // Only the selected caption snaps its end to the last video clip's end point.
                    // When its end pixel matches that point exactly, the stored end is used
                    // instead of the value converted from pixels, which avoids rounding drift.
                    if (child == trackLayout.curSelectedView) {
                        // Pixels are turned into microseconds by multiplying by ms-per-pixel and
                        // then by 1,000. Example: startX 100 at 10 ms per pixel gives 100 × 10 ×
                        // 1,000 = 1,000,000.
                        val inUs = (startX * timelineMsPerPixel * 1_000).toLong()
                        val outUs = if (audioRangeF?.first == endX.toFloat()) {
                            audioRangeF.second * 1_000L
                        } else {
                            (endX * timelineMsPerPixel * 1_000).toLong()
                        }
                        CaptionTrackContainer.applyTimeRange(captionInfo, inUs, outUs)
                    } else {
                        val inUs = (startX * timelineMsPerPixel * 1_000).toLong()
                        val outUs = (endX * timelineMsPerPixel * 1_000).toLong()
                        CaptionTrackContainer.applyTimeRange(captionInfo, inUs, outUs)
                    }
                    // A clip dropped below the last row raises the row count to its track, and the
                    // layout height is set to rows × trackHeight. For example, 3 rows at 40 pixels
                    // give a height of 120.
                    if (item.track > trackLayout.tracks) {
                        trackLayout.tracks = item.track
                        val layoutParams = trackLayout.layoutParams
                        val trackHeight: Int = trackLayout.trackHeight
                        layoutParams.height = trackLayout.tracks * trackHeight
                        trackLayout.layoutParams = layoutParams
                        m_2.l0("ve_2_5_texttrack_add", EventLogger.levelChangeText)
                        // This extra call happens only when the new row count equals the layout's
                        // maxTracks.
                        if (trackLayout.tracks == trackLayout.maxTracks) {
                            m_2.l0("ve_2_5_texttrack_add_to5", EventLogger.levelChangeTextAlt)
                        }
                    }
                }
            }

            else -> {
                val timeLineView = binding.timeLineView
                val timelineMsPerPixel: Float = timeLineView.timelineMsPerPixel
                val audioRangeF = trackView.lastVideoClipEndPoint
                val trackLayout = binding.rlPip
                var needRefresh = false
                var offsetX = 0L
                for (item in clips) {
                    val child = item.clipView ?: continue
                    val mediaInfo = child.getTag(R.id.tag_media) as? MediaInfo ?: continue
                    // Pip clips change only their row here. Their x is not written from
                    // item.positionX the way captions are.
                    val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = (item.track - 1) * trackLayout.trackHeight
                    child.layoutParams = layoutParams
                    // offsetX is taken only from the selected pip view. If none is selected, it
                    // stays 0 and nothing is moved at the end.
                    if (child == trackLayout.curSelectedView) {
                        val curEndX = child.x + child.layoutParams.width
                        val inUs: Long
                        val outUs: Long
                        // When the selected clip's right edge matches the last video clip's end
                        // point exactly, the offset is measured from that point's stored value to
                        // the clip's outPointMs. Otherwise it is measured from the view's x,
                        // converted to ms, to inPointMs.
                        if (audioRangeF?.first == curEndX) {
                            inUs = audioRangeF.second.toLong()
                            outUs = mediaInfo.outPointMs
                        } else {
                            inUs = (child.x * timelineMsPerPixel).toLong()
                            outUs = mediaInfo.inPointMs
                        }
                        offsetX = inUs - outUs
                        val direction = when {
                            mediaInfo.pipUITrack > item.track -> EventLogger.dragUpSticker
                            mediaInfo.pipUITrack < item.track -> EventLogger.dragDownSticker
                            else -> null
                        }
                        if (direction != null) {
                            m_2.l0("ve_2_2_clips_level_change", direction)
                        }
                    }
                    // Any clip whose UI track changed marks the layout for a full refresh below.
                    if (mediaInfo.pipUITrack != item.track) {
                        mediaInfo.pipUITrack = item.track
                        needRefresh = true
                    }
                    if (item.track > trackLayout.tracks) {
                        trackLayout.tracks = item.track
                        val layoutParams = trackLayout.layoutParams
                        val trackHeight: Int = trackLayout.trackHeight
                        layoutParams.height = trackLayout.tracks * trackHeight
                        trackLayout.layoutParams = layoutParams
                        m_2.l0("ve_2_4_stickertrack_add", EventLogger.levelChangeSticker)
                        if (trackLayout.tracks == trackLayout.maxTracks) {
                            m_2.l0("ve_2_4_stickertrack_add_to5", EventLogger.levelChangeStickerAlt)
                        }
                    }
                }
                // Without a current project the method returns here. The row margins and track
                // numbers set above stay applied, but offsetX is not.
                val curProject = StreamingProjectManager.currentProject ?: return
                // After a track change, the selected clip's in and out points are both shifted by
                // offsetX, so its length is kept. The project is then told the pip track changed
                // and the layout recalculates its tracks. Without a track change, a nonzero offset
                // goes through moveInPipClip instead.
                if (needRefresh) {
                    trackLayout.selectedPipClipInfo?.let {
                        it.inPointMs += offsetX
                        it.outPointMs += offsetX
                        curProject.notifyPipTrackChanged()
                        trackLayout.recalculateTracks()
                    }
                } else if (offsetX != 0L) {
                    trackLayout.selectedPipClipInfo?.let {
                        curProject.moveInPipClip(offsetX, it)
                    }
                }
            }
        }
    }

    /**
     * Applies one step of a trim. The left edge moves by deltaLeft and the right edge by
     * deltaRight, so the new width is old width − deltaLeft + deltaRight. Example: width 200,
     * deltaLeft 30 and deltaRight 0 give width 170 and x + 30, which leaves the right edge where
     * it was.
     */
    override fun resizeClip(deltaLeft: Float, deltaRight: Float, isStartHandle: Boolean) {
        when (type) {
            0 -> {
                val timeLineView = binding.timeLineView
                val timelineMsPerPixel: Float = timeLineView.timelineMsPerPixel
                val trackLayout = binding.rlText
                val curView = trackLayout.curSelectedView
                val endX: Int
                if (curView == null) {
                    endX = 0
                } else {
                    val newWidth = (curView.layoutParams.width - deltaLeft + deltaRight).toInt()
                    val layoutParams = curView.layoutParams
                    layoutParams.width = newWidth
                    curView.layoutParams = layoutParams
                    curView.x = curView.x + deltaLeft
                    // The duration label on the caption view is the new width times ms-per-pixel,
                    // formatted by TimeFormatter.
                    val durationTime =
                        TimeFormatter.formatDuration((newWidth * timelineMsPerPixel).toLong())
                    DataBindingUtil.getBinding<FrameTextBinding2>(curView)?.firstText?.text =
                        durationTime
                    endX = (curView.x + newWidth).toInt()
                }
                val rightWidth = binding.textRangeSlider.thumbWidth
                // The timeline stays one thumb width wider than the clip's end, so the right
                // handle still fits. With no selected view, endX is 0 and the width is just the
                // thumb width.
                binding.timeLineView.setTimelineWidth(endX + rightWidth)
                if (isStartHandle) {
                    trackView.seekToTime(trackLayout.timeToX(timelineMsPerPixel, null))
                } else {
                    trackView.seekToTime(trackLayout.xToTime(timelineMsPerPixel, null))
                }
                val rangeSlider = binding.textRangeSlider
                val trackLay = binding.rlText
                trackView.updateTextSliderTime(isStartHandle, rangeSlider, trackLay)
                trackView.scrollClipInfoOf.adjustForMode(0)
                // The duration text comes from the slider's range width rather than from the
                // caption view.
                val durationMs = (binding.textRangeSlider.rangeWidth * timelineMsPerPixel).toLong()
                binding.textRangeSlider.setDurationText(durationMs)
            }

            else -> {
                val timeLineView = binding.timeLineView
                val timelineMsPerPixel: Float = timeLineView.timelineMsPerPixel
                val audioRangeF = trackView.lastVideoClipEndPoint
                val trackLayout = binding.rlPip
                val curView = trackLayout.curSelectedView
                // Stays 0 unless the selected view carries its media info.
                var endX = 0
                if (curView != null) {
                    val newWidth = (curView.layoutParams.width - deltaLeft + deltaRight).toInt()
                    val layoutParams = curView.layoutParams
                    layoutParams.width = newWidth
                    curView.layoutParams = layoutParams
                    curView.x = curView.x + deltaLeft

                    val mediaInfo = curView.getTag(R.id.tag_media) as? MediaInfo
                    mediaInfo?.let { info ->
                        val speed = info.mediaSpeed
                        val newEndX = curView.x + newWidth
                        if (isStartHandle) {
                            info.trimInMs += round(deltaLeft * timelineMsPerPixel * speed).toLong()
                            info.inPointMs = round(curView.x * timelineMsPerPixel).toLong()
                        } else {
                            // When the right edge lands exactly on the last video clip's end
                            // point, outPointMs is set to that point's value. trimOutMs is then
                            // rebuilt from trimInMs plus the timeline length times speed. Example:
                            // in 2,000, out 5,000 and speed 1.5 give trimOutMs = trimInMs + 4,500.
                            if (audioRangeF?.first == newEndX) {
                                info.outPointMs = audioRangeF.second.toLong()
                                val duration = round((info.outPointMs - info.inPointMs) * speed).toLong()
                                info.trimOutMs = info.trimInMs + duration
                            } else {
                                info.trimOutMs += round(deltaRight * timelineMsPerPixel * speed).toLong()
                                info.outPointMs = round((curView.x + newWidth) * timelineMsPerPixel).toLong()
                            }
                        }
                        // The visible duration is read after the trim fields change. The view's
                        // title is updated only when the title is currently visible.
                        val visibleDurationMs = info.visibleDurationMs
                        trackLayout.curSelectedView?.let { selectedView ->
                            val viewBinding = DataBindingUtil.getBinding<EditorPanelBinding>(selectedView)
                            if (viewBinding != null) {
                                viewBinding.tvTitle?.let { tv ->
                                    if (tv.isVisible) {
                                        tv.text = visibleDurationMs.run { TimeFormatter.formatDuration(this) }
                                    }
                                }
                            }
                        }
                        endX = (curView.x + newWidth).toInt()
                    }
                }
                val rightWidth = binding.pipRangeSlider.thumbWidth
                binding.timeLineView.setTimelineWidth(endX + rightWidth)
                // Unlike the caption branch, the pip branch updates the range-slider adjuster
                // before the seek and sets no duration on the slider itself. Instead, the
                // formatted range duration is written into the slider's info view title.
                trackView.scrollClipInfoOf.adjustForMode(4)
                if (isStartHandle) {
                    trackView.seekToTime(binding.rlPip.timeToX(timelineMsPerPixel, null))
                } else {
                    trackView.seekToTime(binding.rlPip.xToTime(timelineMsPerPixel, null))
                }
                val rangeSlider = binding.pipRangeSlider
                val trackLayout1 = binding.rlPip
                trackView.updateTextSliderTime(isStartHandle, rangeSlider, trackLayout1)
                val durationMs = (binding.pipRangeSlider.rangeWidth * timelineMsPerPixel).toLong()
                val rangeSlider1 = binding.pipRangeSlider
                val infoView: View = rangeSlider1.infoView
                val viewBinding1 = DataBindingUtil.getBinding<EditorPanelBinding>(infoView)
                if (viewBinding1 != null) {
                    viewBinding1.tvTitle.text = durationMs.run { TimeFormatter.formatDuration(this) }
                }
            }
        }
    }

    /**
     * Moves the selected view by offsetInPixels and widens the timeline to the view's new right
     * edge plus one thumb. When keepHold is true, the scroll view scrolls by the same amount, so
     * the clip stays under the finger.
     */
    override fun moveClip(offsetInPixels: Float, keepHold: Boolean) {
        when (type) {
            0 -> {
                val timeLineView = binding.timeLineView
                val timelineMsPerPixel: Float = timeLineView.timelineMsPerPixel
                val trackLayout = binding.rlText
                val curView = trackLayout.curSelectedView
                val endX: Int
                if (curView == null) {
                    endX = 0
                } else {
                    curView.x += offsetInPixels
                    endX = (curView.x + curView.width).toInt()
                }
                val rightWidth = binding.textRangeSlider.thumbWidth
                binding.timeLineView.setTimelineWidth(endX + rightWidth)
                if (keepHold) {
                    trackView.scrollView.scrollBy(offsetInPixels.toInt(), 0)
                }
                // Caption moves to the right seek through xToTime, and all other caption moves
                // seek through timeToX.
                if (offsetInPixels > 0) {
                    trackView.seekToTime(binding.rlText.xToTime(timelineMsPerPixel, null))
                } else {
                    trackView.seekToTime(binding.rlText.timeToX(timelineMsPerPixel, null))
                }
                trackView.scrollClipInfoOf.adjustAllRangeSliders()
            }

            else -> {
                val timeLineView = binding.timeLineView
                val timelineMsPerPixel: Float = timeLineView.timelineMsPerPixel
                val trackLayout = binding.rlPip
                val curView = trackLayout.curSelectedView
                val endX: Int
                if (curView == null) {
                    endX = 0
                } else {
                    curView.x += offsetInPixels
                    endX = (curView.x + curView.width).toInt()
                }
                val rightWidth = binding.pipRangeSlider.thumbWidth
                binding.timeLineView.setTimelineWidth(endX + rightWidth)
                if (keepHold) {
                    trackView.scrollView.scrollBy(offsetInPixels.toInt(), 0)
                }
                // Pip moves always seek through timeToX, whatever the direction.
                trackView.seekToTime(binding.rlPip.timeToX(timelineMsPerPixel, null))
                trackView.scrollClipInfoOf.adjustAllRangeSliders()
            }
        }
    }

    /**
     * Finishes a trim using the range beginTrim saved. It also reverses beginTrim's visible state:
     * it posts TrimEnd and hides the clip indicator.
     */
    override fun commitTrim(isStartHandle: Boolean) {
        when (type) {
            0 -> {
                val timeLineView = binding.timeLineView
                val timelineMsPerPixel: Float = timeLineView.timelineMsPerPixel
                val audioRangeF = trackView.lastVideoClipEndPoint
                // The project duration is checked against the caption's end time before
                // updateEffectInfo writes the caption's new times.
                trackView.editProject?.ensureTimelineDuration(
                    binding.rlText.xToTime(timelineMsPerPixel, audioRangeF),
                    "touch_caption"
                )
                binding.rlText.updateEffectInfo(timelineMsPerPixel, audioRangeF)
                binding.rlText.curCaptionInfo?.let {
                    // Keyframes are shifted by rangeStartMs, and onTimeChanged receives
                    // rangeEndMs. Both were captured before the trim, so a commitTrim without an
                    // earlier beginTrim uses values left over from an older trim.
                    it.shiftKeyframes(rangeStartMs)
                    it.onTimeChanged(rangeEndMs)
                    trackView.updateCaptionTrackClip()
                }
                trackView.editProject?.updateEmptyVideoClip("touch_caption")
                (trackView.onClipListener as EditViewControllerManager?)?.onClipTrimComplete(0, false)
                trackView.post(TrackViewTask(trackView, 5))
                trackView.editViewModel.postEvent(EditEventObjects.TrimEnd)
                binding.llClipIndicator.visibility = View.INVISIBLE
                trackView.scrollClipInfoOf.adjustForMode(0)
                trackView.updateScrollRange(8, true)
                binding.rlText.curCaptionInfo?.durationMs?.let { time ->
                    binding.textRangeSlider.setDurationText(time)
                }
            }

            else -> {
                trackView.editProject?.updateEmptyVideoClip("touch_pip")
                binding.rlPip.selectedPipClipInfo?.let { info ->
                    info.updateKeyframeListAfterTrim(rangeStartMs)
                    // These steps compare the trim points before and after the trim, then fit the
                    // animation from the pre-trim length to the new visible length. Example: the
                    // saved trim is 1,000..8,000 and the new trim is 1,500..7,000, at speed 1 with
                    // a visible duration of 5,500. This gives −500, then −500 + 7,000 − 8,000 =
                    // −1,500, then 5,500 + 1,500 = 7,000. Both lengths are multiplied by 1,000
                    // before fitToDuration.
                    val inPointUs = rangeStartMs - info.trimInMs
                    val durationUs = inPointUs + info.trimOutMs - rangeEndMs
                    val videoDuration = info.visibleDurationMs - durationUs / info.mediaSpeed
                    info.animationInfo?.fitToDuration(info.visibleDurationMs.times(1_000), (videoDuration * 1_000).toLong())
                }
                (trackView.onClipListener as EditViewControllerManager?)?.onClipTrimComplete(4, false)
                trackView.post(TrackViewTask(trackView, 6))
                trackView.editViewModel.postEvent(EditEventObjects.TrimEnd)
                binding.llClipIndicator.visibility = View.INVISIBLE
                trackView.scrollClipInfoOf.adjustForMode(4)
                trackView.updateScrollRange(8, true)
                trackView.updatePipTrackClip(false)
            }
        }
    }

    /**
     * Calls the track's update method with fromUser true, which reports trim start to the
     * controller. It then posts LongPressStart, the event that onLongPress later closes with
     * LongPressEnd, and realigns all range sliders.
     */
    override fun onDragFinish() {
        when (type) {
            0 -> {
                updateCaptionTrack(fromStart = true, fromUser = true)
                trackView.editViewModel.postEvent(EditEventObjects.LongPressStart)
                trackView.scrollClipInfoOf.adjustAllRangeSliders()
            }

            else -> {
                updatePipTrack(fromStart = true, fromUser = true)
                trackView.editViewModel.postEvent(EditEventObjects.LongPressStart)
                trackView.scrollClipInfoOf.adjustAllRangeSliders()
            }
        }
    }

    /**
     * Resizes while the handle is held at the screen edge, then scrolls by the change of the
     * dragged edge. Example: a start-handle step with deltaLeft −20 and deltaRight 0 scrolls by
     * −20. An end-handle step with deltaRight 15 scrolls by 15.
     */
    override fun onEdgeScroll(
        isStartHandle: Boolean,
        deltaLeft: Float,
        deltaRight: Float,
        keepHold: Boolean
    ) {
        when (type) {
            0 -> {
                resizeClip(deltaLeft, deltaRight, isStartHandle)
                val scrollOffset = if (isStartHandle) deltaLeft - deltaRight else deltaRight - deltaLeft
                trackView.scrollView.scrollBy(scrollOffset.toInt(), 0)
            }

            else -> {
                resizeClip(deltaLeft, deltaRight, isStartHandle)
                val scrollOffset = if (isStartHandle) deltaLeft - deltaRight else deltaRight - deltaLeft
                trackView.scrollView.scrollBy(scrollOffset.toInt(), 0)
            }
        }
    }

    /**
     * Finishes a long-press move. For captions it checks the project duration against the
     * caption's end time, then normalizes the track indices, updates the effect times and updates
     * the layout, in that order. It then moves the range slider onto the selected clip's row and
     * posts LongPressEnd.
     */
    override fun onLongPress() {
        when (type) {
            0 -> {
                val timeLineView = binding.timeLineView
                val timelineMsPerPixel: Float = timeLineView.timelineMsPerPixel
                val audioRangeF = trackView.lastVideoClipEndPoint
                trackView.editProject?.ensureTimelineDuration(
                    binding.rlText.xToTime(timelineMsPerPixel, audioRangeF),
                    "long_press_caption"
                )
                binding.rlText.run {
                    normalizeTrackIndices()
                    updateEffectInfo(timelineMsPerPixel, audioRangeF)
                    updateTrackLayout()
                }
                trackView.editProject?.updateEmptyVideoClip("long_press_caption")
                (trackView.onClipListener as EditViewControllerManager?)?.onClipTrimComplete(0, true)
                binding.rlText.curCaptionInfo?.let { info ->
                    val rangeSlider = binding.textRangeSlider
                    val lp = rangeSlider.layoutParams as ViewGroup.MarginLayoutParams
                    // The slider's top margin follows the same 1-based row formula as the clip
                    // views, using trackView's track height.
                    lp.topMargin = (info.track - 1) * trackView.trackHeight
                    rangeSlider.layoutParams = lp
                    trackView.post(TrackViewTask(trackView, 4))
                    trackView.editViewModel.postEvent(EditEventObjects.LongPressEnd)
                    val adjuster = trackView.scrollClipInfoOf
                    adjuster.adjustTextItems()
                    adjuster.adjustTextRangeSlider()
                    trackView.updateScrollRange(8, true)
                }
            }

            else -> {
                // The pip branch does not call ensureTimelineDuration or updateEffectInfo. It only
                // refreshes the empty video clip, reports completion with 4 and updates the layout
                // before moving the slider.
                trackView.editProject?.updateEmptyVideoClip("long_press_pip")
                (trackView.onClipListener as EditViewControllerManager?)?.onClipTrimComplete(4, true)
                binding.rlPip.updateTrackLayout()
                binding.rlPip.selectedPipClipInfo?.let { info ->
                    val rangeSlider = binding.pipRangeSlider
                    val lp = rangeSlider.layoutParams as ViewGroup.MarginLayoutParams
                    // For pip, the row comes from pipUITrack rather than a caption track.
                    lp.topMargin = (info.pipUITrack - 1) * trackView.trackHeight
                    rangeSlider.layoutParams = lp
                    trackView.post(TrackViewTask(trackView, 7))
                    trackView.editViewModel.postEvent(EditEventObjects.LongPressEnd)
                    val adjuster = trackView.scrollClipInfoOf
                    adjuster.adjustPipItems()
                    adjuster.adjustPipRangeSlider()
                    trackView.updateScrollRange(8, true)
                }
            }
        }
    }

    /**
     * Both branches scroll the shared scroll view smoothly to scrollX, keeping the vertical
     * position at 0.
     */
    override fun smoothScrollTo2(scrollX: Int) {
        when (type) {
            0 -> {
                trackView.scrollView.smoothScrollTo(scrollX, 0)
            }

            else -> {
                trackView.scrollView.smoothScrollTo(scrollX, 0)
            }
        }
    }
}
