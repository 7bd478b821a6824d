package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.view.View
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer
import core.BeatPosition

// The track containers' parts and steps under the names the timeline uses.

val CaptionTrackContainer.curCaptionInfo: BaseCaptionInfo?
    get() = getCurCaptionInfo()

val CaptionTrackContainer.curNvsCaption
    get() = getCurNvsCaption()

/** Shows caption info on its clip view at the given scale. */
fun CaptionTrackContainer.updateClipView(view: View, info: BaseCaptionInfo, pxPerMs: Float) =
    bindCaptionView(view, info, pxPerMs)

/** Adds a clip view for a caption starting at startX. */
fun CaptionTrackContainer.createClipView(startX: Int, info: BaseCaptionInfo): View = addCaptionView(startX, info)

fun PipTrackContainer.getSelectedPipClipInfo(): MediaInfo? = selectedPipClipInfo

/** Shows a pip clip on its view at the given scale; endPoint is where the video track ends. */
fun PipTrackContainer.updateClipView(view: View, info: MediaInfo, pxPerMs: Float, endPoint: BeatPosition<Float, Long>?) =
    bindClipView(view, info, pxPerMs, endPoint)

/** Each pip clip a full row on its track, as a long-press drag ends (the text track's updateTrackLayout). */
fun PipTrackContainer.updateTrackLayout() = expandTracks()

/** Moves a clip view's keyframe marks to their times at the given scale. */
fun BaseTimelineTrackLayout.updateKeyframeViews(view: View, pxPerMs: Float) = updateKeyframePositions(view, pxPerMs)

/** Only the selected clip view shows as selected. */
fun BaseTimelineTrackLayout.refreshSelectedState() {
    val selectedView = curSelectedView
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        child.isSelected = child == selectedView
    }
}
