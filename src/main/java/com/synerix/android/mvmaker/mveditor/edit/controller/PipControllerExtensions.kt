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

/** The background's uniform scale (both axes; read from x). */
var com.synerix.android.media.editorbase.base.BackgroundInfo.scale: Float
    get() = scaleX
    set(value) {
        scaleX = value
        scaleY = value
    }

/** The popup row over the timeline (its tag_anim_menu marks an animation menu). */
val app.databinding.VideoEditBinding.menuContainer: android.view.View
    get() = llPopup

/** The clip is muted (volume 0 in the engine). */
var com.synerix.android.media.editorbase.base.VolumeInfo.mute: Boolean
    get() = isMute
    set(value) { updateMute(value) }

/** The keyframe tagged as selected on the pip range slider, or null. */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackRangeSlider.getSelectedKeyframeInfo(): com.synerix.android.media.editorbase.base.KeyframeInfo? {
    val layout = keyframeLayout ?: return null
    for (i in 0 until layout.childCount) {
        val child = layout.getChildAt(i)
        if ((child.getTag(com.vidma.editor.R.id.tag_selected_key_frame) as? Boolean) == true) {
            return child.getTag(com.vidma.editor.R.id.tag_keyframe) as? com.synerix.android.media.editorbase.base.KeyframeInfo
        }
    }
    return null
}

/** The keyframe menu items follow [info] (the selected keyframe, or none). */
fun app.analytics.KeyframeController.select(info: com.synerix.android.media.editorbase.base.KeyframeInfo?) = refreshMenuStates(info)

/** Trims the selected clip to the playhead from [side]. */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineClipEditor.extendTrim(side: com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide) = trim(side)

/** Starts moving the selected clip. */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineClipEditor.startMove() = move()

/** The 1-based track row a clip view sits on (layerCount). */
var com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame.track: Int
    get() = layerCount
    set(value) { layerCount = value }

/** The selected clip's move / trim handler. */
fun BaseCaptionController.trimHandler(): com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineClipEditor = timelineComponent

fun com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineClipEditor.startSplitMove() = move()

fun com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineClipEditor.extend(side: com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide) = trim(side)

/** The editing mode (= playState) under the audio controller's name. */
val com.synerix.android.mvmaker.mveditor.edit.EditViewModel.timelineMode: androidx.lifecycle.p0_2<app.timeline.EditMode>
    get() = playState

/** The tracks' extent is measured again after a track of [type] (8 = audio/pip) changed. */
fun TrackView.notifyTracksChanged(type: Int, isRefresh: Boolean): Boolean = notifyTimelineChanged(type, isRefresh)

/** After clips were added or removed: ruler, range sliders and thumbnails follow the new length. */
fun TrackView.updateTimelineLength() = TrackView.refreshTimeline(this)

/** The selected audio clip's view and range slider follow its info. */
fun TrackView.refreshAudioSelection() = updateAudioTrackClip()

/** The audio controller's menu is loaded again (AudioModeSwitchLambda's name). */
fun AudioEditController.refreshMenuAdapter() = loadAudioMenu()

/** Null while the project can't be edited (no timeline): the audio controller's name for checkEnabled. */
fun MediaEditProject.checkTimeline(): Boolean? = checkEnabled()

/** The audio tracks changed by an edit named [source]: the empty main-track placeholder follows. */
fun MediaEditProject.saveProject(source: String) = updateTimeline(source)

/** Lays the audio clips onto the engine's audio tracks again. */
fun MediaEditProject.rebuildAudio(avoidOverlap: Boolean) = rebuildAudioTracks(avoidOverlap)

/** The engine clip of an audio clip. */
fun MediaEditProject.findNvsClip(info: MediaInfo): com.meicam.sdk.NvsAudioClip? = getAudioClip(info)

/** Puts [info]'s volume (and fades) on its engine clip. */
fun MediaEditProject.applyVolume(info: MediaInfo) {
    val clip = getClipFor(info) ?: return
    applyVolume(info, clip)
}

/** The pip track shows no selection (outside PipMode). */
fun PipTrackContainer.unselectClip() = clearSelection()

/** The pip and sticker track views are rebuilt from an undo snapshot. */
fun TrackView.restoreSnapshot(snapshot: app.history.UndoEntry) = rollbackPip(snapshot)

/** The selected pip clip's keyframe marks follow [info]. */
fun TrackView.refreshPipKeyframes(info: MediaInfo) = updatePipKeyframes(info)
