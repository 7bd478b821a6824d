package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import app.databinding.VideoFxTrackBinding
import app.timeline.TrackClip
import core.BeatPosition

/** The effect track's views (the track view's binding) under the name its helpers read. */
internal val VideoFxTrackView.childrenBinding: VideoFxTrackBinding get() = binding

private fun Pair<Float, Long>?.toBeat(): BeatPosition<Float, Long>? = this?.let { BeatPosition(it.first, it.second) }

/** xToTime with the frame range as getFrameSizeAndEnd gives it (a Pair). */
internal fun VideoFxTrackClipContainer.xToTime(x: Float, range: Pair<Float, Long>?): Long = xToTime(x, range.toBeat())

/** applyDragResult with the frame range as getFrameSizeAndEnd gives it (a Pair). */
internal fun VideoFxTrackClipContainer.applyDragResult(clips: List<TrackClip>, px2Us: Float, range: Pair<Float, Long>?) =
    applyDragResult(clips, px2Us, range.toBeat())

/** updateSelectedClip with the frame range as getFrameSizeAndEnd gives it (a Pair). */
internal fun VideoFxTrackClipContainer.updateSelectedClip(px2Us: Float, range: Pair<Float, Long>?) =
    updateSelectedClip(px2Us, range.toBeat())

/** The project's engine timeline (timeline). */
internal fun com.synerix.android.media.editorbase.meishe.MediaEditProject.currentTimeline(): com.meicam.sdk.NvsTimeline? = timeline
