package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.BackgroundInfo
import com.synerix.android.media.editorbase.base.BlendingInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.Transform2DInfo
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider

// The names the clip (main track) controller calls, handed on to the members that do the job.

fun BackgroundInfo.getTransX(): Float = transX

fun BackgroundInfo.getTransY(): Float = transY

fun BackgroundInfo.getScaleX(): Float = scaleX

fun BackgroundInfo.getRotation(): Float = rotation

fun BlendingInfo.getOpacity(): Float = opacity

/** The timeline's zoom. */
fun TimeLineView.getScaleFactor(): Float = scaleFactor

/** Copies this transform into [target]. */
fun Transform2DInfo.copyTo(target: Transform2DInfo) = copyInto(target)

/** Whether the frame range slider is attached to a clip. */
fun FrameRangeSlider.isAttachedPosition(): Boolean = isAttached()

/** The view of the main-track clip [mediaInfo] is drawn again from it. */
fun TrackView.refreshClipInfo(mediaInfo: MediaInfo) = updateVideoClipByInfo(mediaInfo)

fun TrackView.refreshVideoClipInfo(mediaInfo: MediaInfo) = updateVideoClipByInfo(mediaInfo)

fun MediaInfo.setMediaType(type: Int) {
    mediaType = type
}

fun MediaInfo.getName(): String = name

fun MediaInfo.setName(value: String) {
    name = value
}

fun com.synerix.android.media.editorbase.base.AudioInfo.setSourceCategory(category: Int) {
    sourceCategory = category
}

/** Trims (or extends) the selected clip at the playhead on [side]. */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineClipEditor.applyTrim(
    side: com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide
) = trim(side)

/** The timeline's tracks binding, which holds the cover button. */
val EditViewControllerManager2.mainBinding: app.databinding.TimelineTracksBinding
    get() = timelineBinding

/** The cover button at the head of the main track (opens the cover panel). */
val app.databinding.TimelineTracksBinding.homeTab: android.view.View
    get() = coverImage

/** The clip of [info] (main track or pip) takes its blending mode and opacity again. */
fun com.synerix.android.media.editorbase.meishe.MediaEditProject.applyBlending(info: MediaInfo) =
    if (info.isPipMediaInfo) applyPipBlending(info) else applyVideoBlending(info)

/** The binding of the timeline area that holds the "add music" hint. */
val ClipEditController.activityBinding: app.databinding.TimelineTrackBinding
    get() = ctaBinding

/** After clip durations changed: the views of [clips] take their new widths. */
fun TrackView.updateClipList(clips: List<MediaInfo>) = resizeVideoClips(clips)

/** Every main-track clip view is drawn again from its clip. */
fun TrackView.refreshVideoTrackViews() = refreshAllClipViews()

/** The range sliders (the selected main-track clip's among them) follow the scroll position again. */
fun TrackView.refreshVideoClipRange() = syncRangeSliders()

/** Takes a deleted main-track clip's view off the track (refreshClipAtOverlay). */
fun TrackView.removeClipView(
    clipInfo: com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame,
    type: Int
) = refreshClipAtOverlay(clipInfo, type)
