/*
 * Implements ClipTimelineCallback for the fx track. Gesture calls move or resize the selected clip
 * view and its VideoFxInfo, scroll the timeline and seek to a position. The two commit points,
 * commitTrim and onDragEnd, write the result to ClipStore and the undo history, post a
 * VideoFxTrackRunnable and log two events. Behaviour splits on the mode: with ClipVfxMode the fx
 * belongs to one clip and bounds come from the container width; otherwise the project's
 * filterInfos are edited and the timeline duration is ensured first. saveIndices fills
 * originalIndices before a move so that onDragEnd can compare tracks against it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.bumptech.glide.d_2
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.VideoFxTrackItemBinding as DualTextBinding2
import history.UndoRecord
import kotlin.math.rint
import app.editor.persist.ClipStore
import timeformat.TimeFormatter
import timeline.ClipTimelineCallback

/**
 * Gesture callbacks of the fx track: applies drags, trims and moves of the selected clip
 * to the track view, the project and the undo history.
 */
class VideoFxTrackCallbacks(val trackView: VideoFxTrackView) : ClipTimelineCallback {

    // track index per fx uuid, saved before a drag to find the clips that changed track
    val originalIndices: MutableMap<String, Int> = mutableMapOf()

    override fun getClips(): List<IpicBean> = trackView.clipContainer.clipBeans

    override fun onClipsLongPressed(clips: ArrayList<IpicBean>) {
        val msPerPixel = trackView.timeLineView.timelineMsPerPixel
        val mode = trackView.mode

        // outside clip mode, the project is made long enough for the clips' end
        val range = if (mode is DefaultVfxMode) {
            // In default mode the project is lengthened first, and the same range is then handed
            // to applyDragResult.
            val frameRange = trackView.getFrameSizeAndEnd(true)
            val intendedDuration = trackView.clipContainer.xToTime(msPerPixel, frameRange)
            trackView.editProject.ensureTimelineDuration(intendedDuration, "long_press_vfx")
            frameRange
        } else {
            trackView.getFrameSizeAndEnd(false)
        }
        trackView.clipContainer.applyDragResult(clips, msPerPixel, range)
    }

    override fun onDragResize(leftDelta: Float, rightDelta: Float, dragLeft: Boolean) {
        val msPerPixel = trackView.timeLineView.timelineMsPerPixel
        val isDefaultMode = trackView.mode is DefaultVfxMode
        val range = trackView.getFrameSizeAndEnd(isDefaultMode)
        var endX = 0

        trackView.clipContainer.curSelectedView?.let { view ->
            val lp = view.layoutParams
            // A left delta both shifts x and shrinks the width by the same amount, so the right
            // edge stays put. For example, width 200 and leftDelta 10 give width 190 with x moved
            // 10 right.
            lp.width = (lp.width - leftDelta + rightDelta).toInt()
            view.layoutParams = lp
            view.x += leftDelta
            val bean = view.getTag(R.id.tag_vfx) as? VideoFxInfo
            bean?.let { ipic ->
                if (dragLeft) {
                    // rint rounds halves to even: x 12.25 at 2 ms/px gives 24.5, stored as 24 ms.
                    ipic.uiInPointMs = rint(view.x * msPerPixel).toLong()
                } else {
                    // When the right edge lands exactly on range.first, the out point is taken
                    // from range.second instead of from pixels. A null range compares unequal, so
                    // the !! is only reached when range is non-null.
                    ipic.uiOutPointMs = if (range?.first == view.x + lp.width) {
                        range!!.second.toLong()
                    } else {
                        rint((view.x + lp.width) * msPerPixel).toLong()
                    }
                }
                val targetDur = ipic.visibleDurationMs
                // The duration label is only rewritten when the selected view has a data binding.
                trackView.clipContainer.curSelectedView?.let { tag ->
                    DataBindingUtil.getBinding<DualTextBinding2>(tag)?.let { dtb ->
                        dtb.firstText.text = TimeFormatter.format(targetDur)
                    }
                }
                // endX is only set when the view carries a VideoFxInfo tag. Otherwise it stays 0,
                // and the scroll target below is just the thumb width.
                endX = (view.x + lp.width).toInt()
            }
        }
        val scrollDx = endX + trackView.rangeSlider.getThumbWidth()
        if (trackView.mode is DefaultVfxMode) {
            trackView.timeLineView.scrollToPixel(scrollDx)
        }
        // Left-edge drags seek through timeToX and right-edge drags through xToTime, the same
        // pairing seekToClipEdge uses.
        if (dragLeft) {
            trackView.seekToTimeMs(
                trackView.clipContainer.timeToX(msPerPixel, null)
            )
        } else {
            trackView.seekToTimeMs(
                trackView.clipContainer.xToTime(msPerPixel, null)
            )
        }
        // The slider label is derived from the slider's pixel width, truncated. For example, 150
        // px at 20 ms/px gives 3000 ms.
        val curDuration = (trackView.rangeSlider.rangeWidth * msPerPixel).toLong()
        trackView.rangeSlider.updateTimeLabel(curDuration)
    }

    override fun saveIndices() {
        originalIndices.clear()
        // In clip mode the map is left empty, so onDragEnd only uses it in the other modes.
        val clip = (trackView.mode as? ClipVfxMode)?.clip
        if (clip == null) {
            trackView.editProject.filterInfos.forEach { info ->
                originalIndices[info.uuid] = info.uiTrack
            }
        }
        seekToClipEdge(true)
    }

    override fun commitTrim(dragLeft: Boolean) {
        // Without a selected fx nothing is committed, recorded or logged.
        val selectedVfxClip = trackView.clipContainer.selectedVfxClipInfo ?: return
        val scale = trackView.timeLineView.timelineMsPerPixel
        val clip = (trackView.mode as? ClipVfxMode)?.clip
        if (clip != null) {
            val endPx = trackView.getFrameSizeAndEnd(false)
            trackView.clipContainer.updateSelectedClip(scale, endPx)
            ClipStore.recordClipsReorder(listOf(clip))
            m_2.H0(UndoType.PIPFxTrimmed, clip)
        } else {
            // The duration is ensured before updateSelectedClip runs with the same end range. Only
            // the selected info is recorded, unlike a move.
            val endPx = trackView.getFrameSizeAndEnd(true)
            val intendedDuration = trackView.clipContainer.xToTime(scale, endPx)
            trackView.editProject.ensureTimelineDuration(intendedDuration, "touch_vfx")
            trackView.clipContainer.updateSelectedClip(scale, endPx)
            trackView.editProject.updateEmptyVideoClip("touch_vfx")

            ClipStore.recordClipsRemoval(listOf(selectedVfxClip))
            SnapshotManager.addSnapshot(UndoRecord(UndoType.VideoFxTrimmed, null, 6))
        }

        // Runs later on the view's queue, after this method returns; onDragEnd posts the same
        // runnable with 2.
        trackView.post(VideoFxTrackRunnable(trackView, 1))
        trackView.setDuration4Placeholder(true)
        // Replaces the pixel-based label set during dragging with the bean's own visible duration.
        trackView.rangeSlider.updateTimeLabel(selectedVfxClip.visibleDurationMs)
        m_2.l0(
            "ve_2_1_5_fxclips_trim", VideoFxTrimEventParams(selectedVfxClip)
        )
        // The same event name is logged by onDragEnd, but with fxOther instead of fxTap.
        m_2.l0(
            "ve_2_1_5_clips_trim", FxEventBundleFiller.fxTap
        )
    }

    override fun onScrollStateChanged(newState: Int) {
    }

    override fun getDragRange(): Pair<Float, Float> {
        val trackWidth = trackView.clipContainer.getStickySet()
        trackWidth.addAll(trackView.getStickyClipSet())
        // Beat indices join the container's and track's sticky points as plain floats.
        trackView.binding.vBeats.collectBeatsNotIn(null).forEach { index ->
            trackWidth.add(index.toFloat())
        }
        trackView.rangeSlider.setStickyPoints(trackWidth)
        val dragContainer = trackView.clipContainer
        val thumbWidth = trackView.rangeSlider.getThumbWidth()
        // in clip mode the range ends at the container's width plus the thumb
        var maxWidth = if (dragContainer.vfxMode is ClipVfxMode) {
            thumbWidth + dragContainer.width.toFloat()
        } else {
            Float.MAX_VALUE
        }

        val selectedView = dragContainer.getCurrentSelectedView()
        if (selectedView == null) {
            return Pair(0f, maxWidth)
        }
        var minHeadX = 0f
        // The selected view is expected to carry a VideoFxInfo under tag_vfx, because this cast is
        // not a safe cast.
        val info = selectedView.getTag(R.id.tag_vfx) as VideoFxInfo
        d_2.o(dragContainer).forEach { child ->
            if (child != selectedView) {
                val tag = child.getTag(R.id.tag_vfx)
                if (tag is VideoFxInfo) {
                    // Only children on the same uiTrack narrow the range, and edges that touch
                    // count because both comparisons are inclusive. For example, with the selected
                    // clip at x 300 and width 100, neighbours ending at 250 and starting at 450,
                    // and thumb 20, the result is (250, 470).
                    if (info.uiTrack == tag.uiTrack) {
                        if (child.x + child.width <= selectedView.x) {
                            if (child.x + child.width >= minHeadX) {
                                minHeadX = child.x + child.width
                            }
                        }
                        if (child.x >= selectedView.x + selectedView.width) {
                            if (child.x + thumbWidth <= maxWidth) {
                                maxWidth = child.x + thumbWidth
                            }
                        }
                    }
                }
            }
        }
        return Pair(minHeadX, maxWidth)
    }

    override fun onDragMove(dx: Float, headMode: Boolean) {
        val scale = trackView.timeLineView.timelineMsPerPixel
        var endX = 0
        trackView.clipContainer.curSelectedView?.let {
            // The whole view moves by dx, so its width and duration are unchanged.
            it.x += dx
            endX = (it.x + it.width).toInt()
        }

        val scrollDx = endX + trackView.rangeSlider.getThumbWidth()
        if (trackView.mode is DefaultVfxMode) {
            trackView.timeLineView.scrollToPixel(scrollDx)
        }
        if (headMode) {
            // In head mode the parent scrolls by dx truncated to whole pixels, keeping the clip
            // head in place on screen.
            trackView.parentView.scrollBy(dx.toInt(), 0)
        }
        // A dx of exactly 0 takes the timeToX branch.
        if (dx > 0) {
            trackView.seekToTimeMs(
                trackView.clipContainer.xToTime(scale, null)
            )
        } else {
            trackView.seekToTimeMs(
                trackView.clipContainer.timeToX(scale, null)
            )
        }
    }

    override fun getMaxWidth(): Float {
        // Mirrors the initial bound in getDragRange, but tests trackView.mode rather than the
        // container's vfxMode.
        val canvas = if (trackView.mode is ClipVfxMode) {
            trackView.clipContainer.width.toFloat() + trackView.rangeSlider.getThumbWidth()
        } else {
            Float.MAX_VALUE
        }
        return canvas
    }

    override fun refresh(showTime: Boolean) {
        seekToClipEdge(showTime)
    }

    fun seekToClipEdge(toStart: Boolean) {
        // The local holds milliseconds per pixel, despite its name.
        val fps = trackView.timeLineView.timelineMsPerPixel
        if (toStart) {
            trackView.seekToTimeMs(
                trackView.clipContainer.timeToX(fps, null)
            )
        } else {
            trackView.seekToTimeMs(
                trackView.clipContainer.xToTime(fps, null)
            )
        }
    }

    override fun onFlingScroll(flingLeft: Boolean, firstDx: Float, secondDx: Float, dragEnd: Boolean) {
        // A fling is applied as a resize, and the parent then scrolls by the gap between the
        // deltas. For example, flingLeft with 30 and 10 scrolls by 20.
        onDragResize(firstDx, secondDx, flingLeft)
        val scrollDelta = if (flingLeft) firstDx - secondDx else secondDx - firstDx
        trackView.parentView.scrollBy(scrollDelta.toInt(), 0)
    }

    override fun getScrollOffset(): Float = trackView.parentView.scrollX.toFloat()

    override fun isSnapEnabled(): Boolean = false

    override fun onDragEnd() {
        // Relayout uses pixels per ms, unlike the other methods, and runs even when nothing is
        // selected.
        val scale = trackView.timeLineView.timelinePixelsPerMs
        trackView.clipContainer.relayoutClips(scale)
        val selectedVfxClip = trackView.clipContainer.selectedVfxClipInfo ?: return
        val clip = (trackView.mode as? ClipVfxMode)?.clip
        if (clip != null) {
            ClipStore.recordClipsReorder(listOf(clip))
            m_2.H0(UndoType.PIPFxMoved, clip)
        } else {
            trackView.editProject.updateEmptyVideoClip("long_press_vfx")
            // Collects infos whose uuid was not saved or whose track changed. For example, with
            // saved {a:1, b:2}, current a:1, b:3 and a new c, the list is [b, c], and the selected
            // fx is appended if missing.
            val overlap = trackView.editProject.filterInfos.mapNotNull { info ->
                val savedTrack = originalIndices[info.uuid]
                if (savedTrack == null || savedTrack != info.uiTrack) info else null
            }.toMutableList()
            if (!overlap.contains(selectedVfxClip)) {
                overlap.add(selectedVfxClip)
            }
            ClipStore.recordClipsRemoval(overlap)
            SnapshotManager.addSnapshot(UndoRecord(UndoType.VideoFxMoved, null, 6))
        }
        // This is only reached when an fx is selected. After an early return, the map keeps its
        // entries until saveIndices clears it.
        originalIndices.clear()

        trackView.rangeSlider.layoutParams = (trackView.rangeSlider.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Tracks count from 1: track 1 gets margin 0, and track 3 with a 60 px height gets
            // 120.
            topMargin = trackView.getTrackHeight() * (selectedVfxClip.uiTrack - 1)
        }
        trackView.post(VideoFxTrackRunnable(trackView, 2))
        trackView.setDuration4Placeholder(true)
        m_2.l0(
            "ve_2_1_5_fxclips_trim", VideoFxMoveEventParams(selectedVfxClip)
        )
        m_2.l0(
            "ve_2_1_5_clips_trim", FxEventBundleFiller.fxOther
        )
    }
}
