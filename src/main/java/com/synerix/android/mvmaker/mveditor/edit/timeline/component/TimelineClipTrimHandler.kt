package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.databinding.TimelineBinding4
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.RangeSliderListener
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import core.BeatPosition
import history.UndoRecord
import kotlin.math.abs

/**
 * Trims a video clip with the frame range slider attached to it (clipView, a child of llFrames).
 * While a thumb is dragged the clip view narrows or widens and its frame strip shifts, so the
 * frames stay on their timeline spot, and the duration label and the preview follow the edge; when
 * the thumb is let go, the clip's trim in and out points are taken from what the view shows.
 */
class TimelineClipTrimHandler(
    private val manager: ClipFrameListManager,
    private val clipView: View,
    private val project: MediaEditProject,
) : RangeSliderListener {
    private var selected = false

    private val trackView: TrackView
        get() = manager.trackView

    private fun clipIndex(): Int = manager.childrenBinding.llFrames.indexOfChild(clipView)

    /** The playhead, in the slider's coordinates. */
    override fun getProgress(): Float {
        val binding = manager.childrenBinding
        return TrackView.parentViewOf(trackView).scrollX + binding.leftPlaceholder.width - binding.frameRangeSlider.x
    }

    override fun getRange(): BeatPosition<Float, Float> = BeatPosition(clipView.x, clipView.x + clipView.width)

    /** The slider asks whether trimming is locked (a thumb then only dims): a clip's never is. */
    override fun isSelected(): Boolean = false

    /** The slider tells which thumb was grabbed (true: the left one). */
    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /** A thumb moved by start (the left one) or end (the right one) pixels. */
    override fun setRange(start: Float, end: Float, approximate: Boolean) {
        val binding = DataBindingUtil.getBinding<TimelineBinding4>(clipView) ?: return
        val index = clipIndex()
        if (index < 0) {
            return
        }
        if (start != 0f) {
            // The left edge moves right by start: the view narrows and its frames shift left.
            clipView.updateLayoutParams { width = (width - start).toInt() }
            binding.frameListView.x = binding.frameListView.x - start
            manager.applyTrim(clipView, true, index)
        }
        if (end != 0f) {
            clipView.updateLayoutParams { width = (width + end).toInt() }
            manager.applyTrim(clipView, false, index)
        }
    }

    override fun updateRange(force: Boolean, start: Float, end: Float, approximate: Boolean) =
        setRange(start, end, approximate)

    /** The thumb was let go: the clip keeps the part its view shows. */
    override fun setTracking(tracking: Boolean) {
        val binding = DataBindingUtil.getBinding<TimelineBinding4>(clipView) ?: return
        val index = clipIndex()
        if (index < 0) {
            return
        }
        val clipInfo = binding.frameListView.clipInfo ?: return
        val mediaInfo = clipInfo.mediaInfo
        val stripWidth = binding.frameListView.width
        if (stripWidth <= 0) {
            return
        }
        val offset = abs(binding.frameListView.x)
        val durationMs = mediaInfo.durationMs.toDouble()
        val prevTrimIn = mediaInfo.trimInMs
        mediaInfo.trimInMs = (durationMs * offset / stripWidth).toLong()
        mediaInfo.trimOutMs = (durationMs * (clipView.width + offset) / stripWidth).toLong()
        mediaInfo.updateKeyframeListAfterTrim(prevTrimIn)
        project.updateClipTrim(index)
        trackView.alignVideoClip(clipView, clipView.width, mediaInfo)
        SnapshotManager.pushRecord(UndoRecord(UndoType.VideoTrimmed))
    }
}
