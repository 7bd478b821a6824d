package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer

// The names the pip, audio and clip controllers call, handed on to the members that do the job.

/** The playhead under the timeline's centre line, in ms. */
fun BaseCaptionController.getTimeMs(): Long = scrollTimeMs

/** The timeline tracks' binding (rlPip, pipRangeSlider ...). */
val BaseCaptionController.tracksBinding: app.databinding.TimelineTracksBinding
    get() = timelineBinding

/** The main-thread handler of the controllers. */
fun BaseCaptionController.uiHandler(): android.os.Handler = handler

/** The keyframe menu item shows as selected (a keyframe under the playhead) or not. */
fun BaseCaptionController.setKeyframeSelected(isSelected: Boolean) = setKeyframeItemState(isSelected)

/** After pip clips were added or removed: the pip tracks are laid out again and the menu follows. */
fun PipEffectViewController.deletePipClipRefresh() {
    pipTrackContainer.relayoutTracks()
    refreshMenu()
}

fun PipEffectViewController.refreshPipTrack() = deletePipClipRefresh()

/** Lays out the pip clip views from the project ([pixelsPerMs], main track end point). */
fun PipTrackContainer.layoutClips(pixelsPerMs: Float, endPoint: core.BeatPosition<Float, Long>?) =
    syncClipsWithProject(pixelsPerMs, endPoint)

fun PipTrackContainer.refreshTrackViews() = relayoutTracks()

/** The track area is measured again after a track changed ([type] e.g. 8 = pip). */
fun TrackView.refreshTrack(type: Int, isRefresh: Boolean): Boolean = updateScrollRange(type, isRefresh)

/** Refreshes the selected pip clip's view and range slider; false when no pip clip is selected. */
fun TrackView.resetSelection(resetRange: Boolean): Boolean = updatePipTrackClip(resetRange)

/** The engine clip of a pip clip. */
fun MediaEditProject.findPipClip(info: MediaInfo): com.meicam.sdk.NvsVideoClip? = findClipForInfo(info)

/** Null while the project can't be edited (no timeline). */
fun MediaEditProject.checkReady(): Boolean? = checkEnabled()

/** The timeline changed by an edit named [source]: the empty main-track placeholder follows. */
fun MediaEditProject.markEdited(source: String) = updateTimeline(source)

/** Puts [info]'s background (canvas, position, scale) on its engine clip. */
fun MediaEditProject.applyBackground(info: MediaInfo) {
    val clip = getClipFor(info) ?: return
    applyClipBackground(info, clip, true)
}

/** Puts [info]'s filter data of [filterType] ("normal", "chroma_key", "vfx", "" = all) on its engine clip. */
@Suppress("UNUSED_PARAMETER")
fun MediaEditProject.applyFilter(info: MediaInfo, notify: Boolean, filterType: String) {
    val clip = getClipFor(info) ?: return
    applyFilterData(info, clip, filterType.ifEmpty { null })
}

/** The project as the recorded action saved it. */
fun app.history.ActionInfo.snapshotProject(): app.history.ProjectSnapshot = getSnapshot()

/** The saved project's pip clip with [uuid]. */
fun app.history.ProjectSnapshot.findPipInfo(uuid: String): MediaInfo? = findMediaInfoByUuid(uuid)

/** The pip clip's frame on the preview (the rect drawn around the selected pip clip). */
var com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2.drawRect: com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame?
    get() = pipClip
    set(value) { pipClip = value }

/** Selects [obj] (a frame, caption or sticker) and redraws its rect; anything else clears the rect. */
fun com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2.resetDrawRect(obj: Any?) = refreshForObject(obj)

fun com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2.refreshDrawRect(obj: Any?) = refreshForObject(obj)

/** The frame is measured again against the preview. */
fun com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame.attach() = updateLayout()

/** The frame follows [info] (nothing for null). */
fun com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame.bind(info: MediaInfo?) {
    if (info != null) setMedia(info)
}

/** Builds the pip clip's frame: the background listener of kind [mode]. */
fun PipFrameCallback(owner: BaseCaptionController, project: MediaEditProject, mode: Int) =
    BackgroundInfoListener(owner, project, mode)

/** The draw rect's mode (1 sticker, 7 pip sticker ...). */
fun com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2.setDrawMode(mode: Int) = setMode(mode)
