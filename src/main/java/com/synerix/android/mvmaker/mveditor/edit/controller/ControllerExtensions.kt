package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer

// Property forms of getters the controllers read as properties.

/** The selected caption on the text track. */
val CaptionTrackContainer.curCaptionInfo: BaseCaptionInfo?
    get() = getCurCaptionInfo()

/** Every caption on the text track. */
val CaptionTrackContainer.allEffects: List<BaseCaptionInfo>
    get() = getAllEffects()

/** The playhead, in ms. */
fun MediaEditProject.currentPositionMs(): Long = getTimelinePositionMs()

/** The edit mode (Idle, VideoMode, TextMode ...), under the name the controllers read it by. */
val com.synerix.android.mvmaker.mveditor.edit.EditViewModel.mode: androidx.lifecycle.p0_2<app.timeline.EditMode>
    get() = playState

/** The playhead, in ms (the name says seconds, the callers compare it with ms). */
val MediaEditProject.currentPositionSec: Long
    get() = getTimelinePositionMs()

/**
 * Puts a new caption's view on the text track (addCaptionClip: on a free track, or a new top one,
 * at its length); gives the captions moved down a track and whether it was placed.
 */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView.addCaptionView(
    info: com.synerix.android.media.editorbase.base.caption.CaptionInfo,
    minDurationMs: Long,
): Pair<List<BaseCaptionInfo>, Boolean> = addCaptionClip(info, minDurationMs)

/** Which caption of a compound caption is selected. */
fun com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.CompoundCaptionRectHandler.selectedIndex(): Int =
    getSelectedCaptionIndex()

/** Selects a caption of the timeline on the preview's draw rect. */
fun com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2.selectTimelineCaption(caption: com.meicam.sdk.NvsFx) =
    selectCaption(caption)

// Function forms of properties the controllers call as functions.

fun com.synerix.android.media.editorbase.base.MediaInfo.isVideo(): Boolean = isVideo
fun com.synerix.android.media.editorbase.base.MediaInfo.isImage(): Boolean = isImage
fun com.synerix.android.media.editorbase.base.MediaInfo.isImageOrGif(): Boolean = isImageOrGif
fun com.synerix.android.media.editorbase.base.MediaInfo.isPipFromAlbum(): Boolean = isPipFromAlbum
fun com.synerix.android.media.editorbase.base.MediaInfo.isPipFromStickerBoard(): Boolean = isPipFromStickerBoard
fun com.synerix.android.media.editorbase.base.ClipInfo.isMissingFile(): Boolean = isMissingFile
fun com.synerix.android.media.editorbase.base.FilterData.firstFilter(): com.synerix.android.media.editorbase.base.FilterInfo? = firstFilter
fun com.synerix.android.media.editorbase.base.FilterData.filters(): ArrayList<com.synerix.android.media.editorbase.base.FilterInfo> = filters
fun com.synerix.android.media.editorbase.base.BlendingInfo.opacity(): Float = opacity
fun MediaEditProject.timeline(): com.meicam.sdk.NvsTimeline = getTimeline()

// An undo step (app.history.UndoEntry) under the names the controllers' undo handlers read.

/** The recorded action (its type, the project snapshot and the payload). */
val app.history.UndoEntry.action: app.history.ActionInfo get() = info

/** What the step changed. */
val app.history.UndoEntry.record: app.undo.UndoRecord get() = state

fun app.history.ActionInfo.type(): com.synerix.android.mvmaker.mveditor.edit.undo.UndoType = getAction()
fun app.history.ActionInfo.historyProject(): app.history.ProjectSnapshot = getSnapshot()
fun app.history.ActionInfo.data(): Any? = getDescribeData()

/** The step moved one entry (only the clips it names need restoring in place). */
val app.undo.UndoRecord.clipOnly: Boolean get() = isApplicable()

/** The media types (UndoMediaType ordinals) the step touched. */
val app.undo.UndoRecord.trackFlags: android.util.SparseBooleanArray get() = getFlags()

fun com.synerix.android.mvmaker.mveditor.bean.HistoryProject.audioClips(): ArrayList<com.synerix.android.media.editorbase.base.MediaInfo>? = audioClipInfoList

// Getter and setter forms of Kotlin properties, as the controllers call them.

fun com.synerix.android.media.editorbase.base.ClipInfo.getVolumeInfo() = volumeInfo
fun com.synerix.android.media.editorbase.base.ClipInfo.getVisibleDurationMs(): Long = visibleDurationMs
fun com.synerix.android.media.editorbase.base.ClipInfo.getInPointMs(): Long = inPointMs
fun com.synerix.android.media.editorbase.base.ClipInfo.getOutPointMs(): Long = outPointMs
fun com.synerix.android.media.editorbase.base.ClipInfo.getInPointUs(): Long = inPointUs
fun com.synerix.android.media.editorbase.base.ClipInfo.getOutPointUs(): Long = outPointUs
fun com.synerix.android.media.editorbase.base.ClipInfo.getTrimInMs(): Long = trimInMs
fun com.synerix.android.media.editorbase.base.ClipInfo.getTrimOutMs(): Long = trimOutMs
fun com.synerix.android.media.editorbase.base.ClipInfo.setInPointMs(value: Long) { inPointMs = value }
fun com.synerix.android.media.editorbase.base.ClipInfo.setOutPointMs(value: Long) { outPointMs = value }
fun com.synerix.android.media.editorbase.base.ClipInfo.setTrimInMs(value: Long) { trimInMs = value }
fun com.synerix.android.media.editorbase.base.ClipInfo.setTrimOutMs(value: Long) { trimOutMs = value }
fun com.synerix.android.media.editorbase.base.ClipInfo.getKeyframeList() = keyframeList
fun com.synerix.android.media.editorbase.base.ClipInfo.getVoiceFxInfo() = voiceFxInfo
fun com.synerix.android.media.editorbase.base.ClipInfo.getBlendingInfo() = blendingInfo
fun com.synerix.android.media.editorbase.base.ClipInfo.getTransform2DInfo() = transform2DInfo
fun com.synerix.android.media.editorbase.base.ClipInfo.getBackgroundInfo() = backgroundInfo
fun com.synerix.android.media.editorbase.base.ClipInfo.getAudioTrackIndex(): Int = audioTrackIndex
fun com.synerix.android.media.editorbase.base.ClipInfo.getTimeInfo(): String = timeInfo
fun com.synerix.android.media.editorbase.base.MediaInfo.getAudioInfo() = audioInfo
fun com.synerix.android.media.editorbase.base.BaseInfo.getUuid() = uuid
fun com.synerix.android.media.editorbase.base.BaseInfo.setUuid(value: String) { uuid = value }
fun com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView.getTimelinePixelsPerMs(): Float = timelinePixelsPerMs
fun com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView.getTimelineMsPerPixel(): Float = timelineMsPerPixel
fun com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView.getTimelineClipMinWidth(): Int = timelineClipMinWidth
fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer.getSelectedPipClipInfo() = selectedPipClipInfo
fun BaseCaptionController.getScrollTimeMs(): Long = scrollTimeMs
fun BaseCaptionController.getTimelineComponent() = timelineComponent
fun BaseCaptionController.getProjectType(): String = projectType

/** The recorded action's type / payload under the names the clip undo reads. */
val app.history.ActionInfo.type: com.synerix.android.mvmaker.mveditor.edit.undo.UndoType get() = getAction()
val app.history.ActionInfo.payload: Any? get() = getDescribeData()

/** The snapshot's main-track clip with [uuid]. */
fun app.history.ProjectSnapshot.getClipInfo(uuid: String): com.synerix.android.media.editorbase.base.MediaInfo? =
    videoClipInfoList?.firstOrNull { it.uuid == uuid }

// A bottom-menu button's flags under the names the menu refreshers use.

var com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean.enabled: Boolean
    get() = isEnableClick
    set(value) { isEnableClick = value }

@set:JvmName("setIsEnabled")
var com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean.isEnabled: Boolean
    get() = isEnableClick
    set(value) { isEnableClick = value }

var com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean.visible: Boolean
    get() = isVisible
    set(value) { isVisible = value }

var com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean.checked: Boolean
    get() = isSelected
    set(value) { isSelected = value }

val com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean.menuType: com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
    get() = btnAction

var com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean.isMarked: Boolean
    get() = isSelected
    set(value) { isSelected = value }

/** The project's picture-in-picture clips. */
val MediaEditProject.pipClipList: ArrayList<com.synerix.android.media.editorbase.base.MediaInfo> get() = pipClips

/** A bottom-menu button's label. */
var com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean.title: String?
    get() = btnText
    set(value) { btnText = value }

/** The edit mode LiveData under the fx panel's name for it. */
val com.synerix.android.mvmaker.mveditor.edit.EditViewModel.modeLiveData: androidx.lifecycle.p0_2<app.timeline.EditMode>
    get() = playState

/** The undo step moved one entry, so the timeline's fx can be restored in place. */
val app.undo.UndoRecord.isTimelineChange: Boolean get() = isApplicable()

// A clip's volume settings in the getter/setter forms the clip controller uses.

fun com.synerix.android.media.editorbase.base.VolumeInfo.getFadeInDurationUs(): Long = fadeInDurationUs
fun com.synerix.android.media.editorbase.base.VolumeInfo.getFadeOutDurationUs(): Long = fadeOutDurationUs
fun com.synerix.android.media.editorbase.base.VolumeInfo.isMute(): Boolean = isMute
fun com.synerix.android.media.editorbase.base.VolumeInfo.setMute(value: Boolean) = updateMute(value)
fun com.synerix.android.media.editorbase.base.VolumeInfo.setVolume(value: Float) = updateVolume(value)

/** The volume that is heard: 0 while muted. */
fun com.synerix.android.media.editorbase.base.VolumeInfo.getEffectiveVolume(): Float = if (isMute) 0f else volume

/** Muted, or at volume 0. */
val com.synerix.android.media.editorbase.base.VolumeInfo.isSilent: Boolean get() = isSilent()

/** The engine clip of a main-track clip. */
fun MediaEditProject.getClipOf(mediaInfo: com.synerix.android.media.editorbase.base.MediaInfo): com.meicam.sdk.NvsVideoClip? =
    findVideoClip(mediaInfo)

/** The main-track engine clip under the playhead. */
fun MediaEditProject.getCurrentVideoClip(): com.meicam.sdk.NvsVideoClip? = getCurrentClip()

fun com.synerix.android.media.editorbase.base.AudioInfo.setVipResource(value: Boolean) { isVipResource = value }

/**
 * The extract action's name for the mute flag: the extracted copy is set false (it plays), the
 * source video true (its sound now comes from the copy).
 */
fun com.synerix.android.media.editorbase.base.VolumeInfo.setVolumeEnabled(muted: Boolean) = updateMute(muted)

// The draft store as the extract action names it.

/** Drafts are kept in the key-value store (not in files), so each save also hands a task over. */
fun com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade.isEnabled(): Boolean = isNotFileDraft()

/** Saves the project's draft (skipped while the project is not editable). */
fun com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade.updateCurrentProject(
    project: MediaEditProject,
    task: app.project.AbstractTask?,
) = updateProjectIfEditable(project, task)

/** A project that is not kept as a draft: single-track, or a template being filled in. */
fun MediaEditProject.isTemporary(): Boolean = isSingleTrackMode() || isStateActive()

/** The edit mode LiveData under the menu refresher's name for it. */
val com.synerix.android.mvmaker.mveditor.edit.EditViewModel.editModeLiveData: androidx.lifecycle.p0_2<app.timeline.EditMode>
    get() = playState

/** The clip the controller has selected. */
val BaseCaptionController.selectedMediaInfo: com.synerix.android.media.editorbase.base.MediaInfo?
    get() = getSelectedMediaInfo()

/** The playhead in µs. */
val BaseCaptionController.currentTimeUs: Long
    get() = StreamingProjectManager.currentProject?.getTimelinePositionUs() ?: 0L

val ClipEditController.isCurrentClipFullyVisible: Boolean
    get() = isCurrentClipFullyVisible()

val com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView.isCurrentVideoClipVisible: Boolean
    get() = isCurrentVideoClipVisible()

val com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView.selectedKeyframeInfoInVideoClip: com.synerix.android.media.editorbase.base.KeyframeInfo?
    get() = getSelectedKeyframeInfoInVideoClip()

/** Clears the draw rect over the preview (nothing selected, no frame drawn). */
fun com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2.reset() = resetDrawRect()

fun MediaEditProject.getNvsTimeline(): com.meicam.sdk.NvsTimeline = getTimeline()

/** The reward check with its defaults: entrance "edit_editpage", no repeated trial, no forced dialog. */
fun com.synerix.android.mvmaker.mveditor.reward.RewardManager.tryShowReward(): Boolean =
    tryShowReward("edit_editpage", false, false)
