/*
 * Drives editing of clips on the main video track: it acts on bottom-menu items, popup buttons on
 * the selected clip and undo snapshots, and most of its work happens only while
 * editModel.modeState is EditMode.VideoMode. Most edit paths follow the same order. They read
 * StreamingProjectManager.currentProject, find the selected MediaInfo in its mediaInfos, and call
 * recoverProject with a reason tag when that index is -1. They then capture the clip's pre-edit
 * values and hand them, with the index, to the listener of the dialog or panel they open. Undo
 * runs the other way: handleUndoSnapshot sends clip-level undo types to applyClipUndo, which
 * matches clips by uuid, copies the snapshot's state back onto the live MediaInfo, reapplies it to
 * the project and then reselects the shared draw rect. The draw rect, trackContainer and the
 * lazily built helper controllers are the state that every path here shares.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ClipEditBackCallback
import app.analytics.KeyframeController
import app.animation.AnimationPanel
import app.chromakey.ChromaKeyModeController
import app.color.DispatchRunnable
import reporting.ErrorReporter
import app.editor.persist.ClipStore
import app.effect.ClipEffectHelper
import app.history.ActionInfo
import app.history.UndoEntry
import app.keyframe.KeyframeOperator
import app.edit.mask.MaskController
import app.util2.AppHelper
import app.payload.ActionRecord
import app.payload.UuidsPayload
import app.reflect.ViewExtensions
import app.timeline.EditMode
import app.timeline.TimelineUtils
import app.ui.listener.GlobalLayoutDispatcher
import app.util.CommonUtils
import coil.fetch.d_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.PreviewSizes
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.InactiveState
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.controller.module.CaptionMediaModule
import com.synerix.android.mvmaker.mveditor.edit.controller.module.FilterModule
import com.synerix.android.mvmaker.mveditor.edit.controller.module.FreezeController
import com.synerix.android.mvmaker.mveditor.edit.controller.module.FreezeFrameCoroutine
import com.synerix.android.mvmaker.mveditor.edit.controller.module.matting.MattingController
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.MergeController
import com.synerix.android.mvmaker.mveditor.edit.controller.module.transform.TransformController
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.duration.DurationBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedBottomDialogFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformData
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformWrapper
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2 as ShotDrawRectHandler
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide
import com.synerix.android.mvmaker.mveditor.edit.timeline.setAttachedPosition
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoMediaType
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectMaterialActivity
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.TimelineTracksBinding
import app.databinding.VideoEditBinding
import app.shared.j_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The constructor's drawRectController is the one draw rect handed to every panel this controller
 * opens (filter, merge, chroma key, animation, transform, mask, freeze). It is also exposed below
 * as drawComponent and editTrack, so all of them point at the same instance.
 */
class ClipEditController(
    val editBinding: VideoEditBinding,
    val editActivity: EditActivity,
    @JvmField val drawRectController: ShotDrawRectHandler
) : BaseCaptionController(editActivity, editBinding) {

    /**
     * Built on the first read of value, which happens only in the Matting menu branch, so no
     * matting controller exists until the user asks for one.
     */
    val mattingController: Lazy<MattingController> = lazy(MattingControllerFactory(this))

    val auxiliaryController = lazy(AuxiliaryControllerFactory(this))

    /**
     * Read only through getKeyframeController(). The Keyframe menu item, the mask dialog and the
     * keyframe undo paths all share the instance it creates.
     */
    val keyframeControllerLazy: Lazy<KeyframeController> = lazy(ControllerFactoryLambda(this))

    /**
     * Lazy launcher that the Replace branch uses to start QuickSelectMaterialActivity. The result
     * is handled by whatever MaterialRegistryLauncher registers.
     */
    val replaceLauncher = lazy(MaterialRegistryLauncher(this))

    val coverControllerLazy = lazy(CoverFragmentProvider(this))

    /** The shared draw rect under the name the other controllers give it. */
    @JvmField val drawComponent: ShotDrawRectHandler = drawRectController

    /**
     * Created eagerly in the constructor, unlike the lazy helpers above. The reorder members near
     * the end of the class (getEventLogger, reorderHelper, refreshEditor) are what it calls back
     * into.
     */
    val snapshotHelper = RankReorderHandler(this)

    /**
     * Runs after every property initializer above, so the lazy factories and snapshotHelper
     * already exist when these listeners are registered.
     */
    init {
        drawRectController.addListener(CallbackHandler(this, 2))
        trackContainer.addScrollCallback(ModeExitCondition(this, 4))
        val modeState = editModel.modeState
        // Mode changes reach ModeChangeHandler through this observer, registered with editActivity
        // as owner. The VideoMode checks in handleMenuAction and handleViewClick read the same
        // modeState value.
        modeState.observe(editActivity, FunctionObserver(10, ModeChangeHandler(this)))
        // coverIcon is also the image that updateMuteButton switches between the muted and unmuted
        // drawables, keeping its selected state equal to "every clip is silent".
        timelineBinding.coverIcon.setOnClickListener(EditToolClickListener(this, 0))
        editBinding.liveWindow.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 4))
        editActivity.g.a(ClipEditBackCallback(this))
    }

    /** The timeline panel: its cover image (actionView) opens the cover dialog. */
    val panelBinding: TimelineTracksBinding get() = timelineBinding

    /**
     * A reset only recomputes the main track's clip range. It leaves the project data as it is.
     */
    override fun onReset() {
        trackContainer.refreshVideoClipRange()
    }

    /**
     * The first call creates the controller through ControllerFactoryLambda, and later calls
     * return the same one.
     */
    fun getKeyframeController(): KeyframeController {
        return keyframeControllerLazy.value
    }

    /**
     * Returns false when no clip is selected. Otherwise it is true only when the scroll position
     * lies at least the minimum clip width inside both edges of the current clip view. Example:
     * clip.x 100, width 300, minWidth 50. With scrollX 200 the left distance is 100 and the right
     * distance is 200, so the result is true. With scrollX 120 the left distance is 20, so it is
     * false. The Freeze branch passes this to FreezeFrameCoroutine.
     */
    fun isCurrentClipFullyVisible(): Boolean {
        val clip = trackContainer.getCurrVideoClipView() ?: return false
        val minWidth = timeLineView.getTimelineClipMinWidth()
        val scrollX = trackScrollView.scrollX
        val diffLeft = scrollX.toFloat() - clip.x
        val totalWidth = (clip.x + clip.width - scrollX).toFloat()
        return diffLeft >= minWidth && totalWidth >= minWidth.toFloat()
    }

    /**
     * Maps a millisecond duration to a label. Each bucket includes its upper bound, so 10000 gives
     * "(0,10]s" and 10001 gives "(10,20]s". Zero and negative values fall in the first bucket,
     * 60001 gives "(1,2]m", and anything above 1200000 gives "20m_plus".
     */
    fun getDurationBucket(durationMs: Long): String {
        return when {
            durationMs <= 10000L -> "(0,10]s"
            durationMs in 10001..20000 -> "(10,20]s"
            durationMs in 20001..30000 -> "(20,30]s"
            durationMs in 30001..40000 -> "(30,40]s"
            durationMs in 40001..50000 -> "(40,50]s"
            durationMs in 50001..60000 -> "(50,60]s"
            durationMs in 60001..120000 -> "(1,2]m"
            durationMs in 120001..180000 -> "(2,3]m"
            durationMs in 180001..240000 -> "(3,4]m"
            durationMs in 240001..300000 -> "(4,5]m"
            durationMs in 300001..600000 -> "(5,10]m"
            durationMs in 600001..1200000 -> "(10,20]m"
            else -> "20m_plus"
        }
    }

    /**
     * Sets an image clip's length. durationUs is turned into ms by integer division, so 1500 µs
     * becomes 1 ms. The out point becomes in point plus duration. If that passes the media's
     * durationMs, the out point is pinned to durationMs and the in point moves back to keep the
     * requested length. Example: media 5000 ms, trim in 3000, request 4000 ms. The out point would
     * be 7000, so it becomes 5000 and the in point becomes 1000.
     */
    fun extendImageDuration(durationUs: Long, mediaInfo: MediaInfo) {
        val currentProject = StreamingProjectManager.currentProject ?: return
        // The old in and out points are read before any change, because the keyframe shift and the
        // trim history below both need the pre-edit values.
        val inPointMs = mediaInfo.getTrimInMs()
        val outPointMs = mediaInfo.getTrimOutMs()
        val durationMs = durationUs / 1000
        mediaInfo.trimOutMs = mediaInfo.getTrimInMs() + durationMs
        if (mediaInfo.getTrimOutMs() > mediaInfo.durationMs) {
            mediaInfo.setTrimOutMs(mediaInfo.durationMs)
            mediaInfo.setTrimInMs(mediaInfo.durationMs - durationMs)
        }
        // Keyframe times are re-based against the old in point after the trim has been rewritten.
        mediaInfo.updateKeyframeListAfterTrim(inPointMs)
        TimelineUtils.updateTrimHistory(mediaInfo, inPointMs, outPointMs)
        // Data and views are updated in order: the engine trim first at the clip's index, then the
        // empty-clip bookkeeping, then the single clip view on the track.
        currentProject.updateClipTrim(currentProject.mediaInfos.indexOf(mediaInfo))
        currentProject.updateEmptyVideoClip("update_image_duration")
        val updatedClips = listOf(mediaInfo)
        trackContainer.updateClipList(updatedClips)
    }

    /**
     * menuKey picks the opening tab through resolveTab; the menu passes "Filter" or "Adjust". A
     * new FilterModule is built on each call, and its change listener receives the clip, the
     * project, the module and the key.
     */
    fun openFilterDialog(menuKey: String = "Filter") {
        val currentProject = StreamingProjectManager.currentProject ?: return
        val mediaInfo = getCurrentVideoClipInfo() ?: return
        val mediaInfos = currentProject.mediaInfos
        val index = mediaInfos.indexOf(mediaInfo)
        // -1 means the selected clip is no longer in the project's list. The project is recovered
        // under this reason tag instead of opening the panel.
        if (index == -1) {
            recoverProject("modify_video_filter")
            return
        }
        // The flag passed to the panel is true only when more than one clip is not a placeholder
        // and this clip has no keyframes. The count alone already rules out an empty list.
        val nonPlaceholder =
            mediaInfos.isNotEmpty() && mediaInfos.count { !it.placeholder } > 1 && !MediaEditUtils.hasKeyframes(
                mediaInfo
            )
        val filterController = FilterModule(editActivity, drawRectController, editBinding)
        filterController.showFilterPanel(mediaInfo, nonPlaceholder, false, null, filterController.resolveTab(menuKey), FilterChangeListener(this, mediaInfo, currentProject, filterController, menuKey))
    }

    /**
     * entry is the source tag: "2_menu" from the bottom menu, "float" from the popup button. Sync
     * is stopped before any project or view is changed.
     */
    fun deleteVideoClip(entry: String) {
        m_2.l0("ve_2_1_3_clips_delete", VideoEntranceEventLambda(entry))
        m_2.l0("ve_3_10_video_del_tap", EntranceEventParams(entry))
        StreamingContextController.stopSync()
        val currentProject = StreamingProjectManager.currentProject ?: return
        editBinding.tvReset.setVisibility(View.GONE)
        val videoClipInfo = trackContainer.getCurVideoClipInfo() ?: return
        if (videoClipInfo.mediaInfo.isMissingFile()) {
            m_2.j0("ve_3_18_video_place_delete")
        }
        AppHelper.applyMediaInfo(videoClipInfo.mediaInfo, DeleteToastShower(this))
        val mediaInfos = currentProject.mediaInfos
        // Taken before deletion, because after it the clip would no longer be found in the list.
        val deletedIndex = mediaInfos.indexOf(videoClipInfo.mediaInfo)
        // The slider's attached position is cleared before the clip goes away. Afterwards,
        // isAttachedPosition decides whether the extra model update below runs.
        timelineBinding.frameRangeSlider.setAttachedPosition(-1)
        // Steps run in this order: engine deletion, empty-clip bookkeeping, removal of the clip
        // view, and finally activity state refresh.
        currentProject.deleteVideoClip(editActivity, videoClipInfo.mediaInfo)
        currentProject.updateEmptyVideoClip("remove_video_clip")
        trackContainer.removeClipView(videoClipInfo, 3)
        editActivity.refreshProjectState()
        if (timelineBinding.frameRangeSlider.isAttachedPosition()) {
            d_2.B(true, editModel)
        }
        // mediaInfos is read after the deletion. An empty list clears the frame in the live
        // window; otherwise the timeline is refreshed.
        if (mediaInfos.isEmpty()) {
            editBinding.liveWindow.clearVideoFrame()
        } else {
            TimelineUtils.refreshTimeline(-1L, currentProject.getTimeline(), 0)
        }
        // Removing the first clip changes which clip is first. That is the case where
        // refreshSelectedMedia runs, the same call refreshEditor makes after a reorder.
        if (deletedIndex == 0) {
            refreshSelectedMedia()
        }
    }

    /**
     * Unlike delete, this reads the selection as a MediaInfo through getCurrentVideoClipInfo
     * rather than through the track's clip wrapper.
     */
    fun duplicateVideoClip(entry: String) {
        m_2.l0("ve_3_8_video_copy_tap", CopyTapEventParams(entry))
        m_2.l0("ve_2_1_5_clips_copy", VideoEntranceEventBundle(entry))
        val currentProject = StreamingProjectManager.currentProject ?: return
        StreamingContextController.stopSync()
        val videoClipInfo = getCurrentVideoClipInfo() ?: return
        val mediaInfos = currentProject.mediaInfos
        val index = mediaInfos.indexOf(videoClipInfo)
        if (index == -1) {
            recoverProject("duplicate_video_clip")
            return
        }
        // The copy gets a fresh uuid. applyClipUndo matches live clips by uuid and applies to
        // every match, so a shared uuid would make one undo change both clips.
        val copiedMedia = videoClipInfo.deepCopy()
        copiedMedia.setUuid(UUID.randomUUID().toString())
        MediaEditProject.computeTrackIndex(currentProject, editActivity, index, listOf(copiedMedia), false, 24)
        // The copy goes right after the original: an original at index 2 gives a copy at 3. The
        // posted runnable gets the same index once the track has laid out the new view.
        val insertIndex = index + 1
        trackContainer.duplicateVideoClip(insertIndex, copiedMedia)
        editActivity.refreshProjectState()
        trackContainer.post(DispatchRunnable(insertIndex, 4, this))
    }

    /**
     * Does anything only when the current clip has keyframes and the video frame handler has a
     * selected frame. That frame reloads its keyframes and is then redrawn. Trim buttons and
     * keyframe undo call this after changing timing or keyframes.
     */
    fun refreshDrawRect() {
        val clipInfo = getCurrentVideoClipInfo()
        if (MediaEditUtils.hasKeyframes(clipInfo)) {
            val selectedFrame = drawRectController.videoFrameHandler.selectedFrame
            if (selectedFrame != null) {
                selectedFrame.refreshKeyframes()
                drawRectController.refreshForObject(selectedFrame)
            }
        }
    }

    /**
     * Opens MergeController's background dialog for the current clip. The menu passes mode 2 for
     * Bg and 1 for Scale, and the callbacks get the clip for selection and the controller for
     * edits.
     */
    fun shouldShowPreview(mode: Int, entry: String) {
        val mediaInfo = getCurrentVideoClipInfo() ?: return
        val mergeController = MergeController(
            editActivity,
            drawRectController,
            editBinding
        )
        mergeController.showBackgroundDialog(entry, mediaInfo, mode, getProjectType(), ClipSelectAction(this, mediaInfo), ModifyBackgroundAction(this))
    }

    fun splitVideoClip(entry: String) {
        m_2.l0("ve_3_9_video_split_tap", EntranceEventBundle(entry))
        m_2.l0("ve_2_1_4_clips_split", EntranceVideoEventBundle(entry))
        StreamingContextController.stopSync()
        val currentProject = StreamingProjectManager.currentProject ?: return
        // The split time is the scroll position in microseconds: 2500 ms becomes 2,500,000 µs. The
        // project decides whether a split is possible and calls the too-short toast or the split
        // action.
        val timeUs = getScrollTimeMs() * 1000
        currentProject.splitClipAt(timeUs, PipClipTooShortToast(this), VideoSplitAction(this))
    }

    /**
     * Does nothing unless the track list's adapter is a BottomMenuAdapter. The menu states are
     * then updated in a coroutine started through ErrorReporter.launchCoroutine.
     */
    fun refreshMenuAdapter(disableAsyncCapture: Boolean) {
        val adapter = editBinding.trackList.adapter
        val bottomMenuAdapter = adapter as? BottomMenuAdapter ?: return
        ErrorReporter.launchCoroutine(f0_2.i(editActivity), null, MenuStateUpdateCoroutine(bottomMenuAdapter, this, disableAsyncCapture, null), 3)
    }

    fun updateMuteButton(refreshVideoTracks: Boolean) {
        val currentProject = StreamingProjectManager.currentProject ?: return
        val mediaInfos = currentProject.mediaInfos
        // all() is true on an empty list, so a project with no clips shows the muted icon.
        val allMuted = mediaInfos.all { it.volumeInfo.isSilent }
        // The icon is changed only when its selected state differs from allMuted, so repeated
        // calls with no change leave it alone.
        if (allMuted != timelineBinding.coverIcon.isSelected()) {
            timelineBinding.coverIcon.setSelected(allMuted)
            if (allMuted) {
                timelineBinding.coverIcon.setImageResource(R.drawable.ic_track_muted)
            } else {
                timelineBinding.coverIcon.setImageResource(R.drawable.ic_track_mute)
            }
        }
        if (refreshVideoTracks) {
            trackContainer.refreshVideoTrackViews()
        }
    }

    /**
     * Outside VideoMode it returns false and leaves the item to other handlers. In VideoMode every
     * listed item returns true, even when it stops early on a null project or clip. Matting
     * returns false when nothing is selected, and unlisted items return false.
     */
    override fun handleMenuAction(action: EditMenuItem): Boolean {
        val modeState = editModel.modeState
        if (modeState.value != EditMode.VideoMode) {
            return false
        }
        // The label is only for the event below. Freeze, ToOverlay, Fixed, Matting, Mask and Scale
        // have no case and are reported as "Other".
        val actionLabel = when (action) {
            EditMenuItem.Volume -> "Volume"
            EditMenuItem.VoiceFx -> "Voice Fx"
            EditMenuItem.Duration -> "Duration"
            EditMenuItem.Transform -> "Transform"
            EditMenuItem.Replace -> "Replace"
            EditMenuItem.Animation -> "Animation"
            EditMenuItem.Adjust -> "Adjust"
            EditMenuItem.Bg -> "Background"
            EditMenuItem.Extract -> "Extract"
            EditMenuItem.Filter -> "Filter"
            EditMenuItem.Reverse -> "Reverse"
            EditMenuItem.Split -> "Split"
            EditMenuItem.Duplicate -> "Duplicate"
            EditMenuItem.Delete -> "Delete"
            EditMenuItem.Speed -> "Speed"
            EditMenuItem.Opacity -> "Opacity"
            EditMenuItem.Chroma -> "Chroma"
            EditMenuItem.Keyframe -> "Keyframe"
            else -> "Other"
        }
        m_2.l0("ve_1_4_editpage_mediamenu_tap", ActionOptionEventLambda(actionLabel))
        when (action) {
            EditMenuItem.Duplicate -> {
                duplicateVideoClip("2_menu")
                return true
            }
            EditMenuItem.Split -> {
                splitVideoClip("2_menu")
                return true
            }
            EditMenuItem.Replace -> {
                val selectedMedia = getCurrentVideoClipInfo() ?: return true
                // The static mattingEnabled flag is set from the selected clip's matting state
                // before the picker opens. It is set to false when there is no matting, so a value
                // left by an earlier replace does not carry over.
                if (selectedMedia.hasMattingFlag(true)) {
                    MattingController.mattingEnabled = true
                    AppHelper.runIfMediaChanged(selectedMedia, RemoveBgPauseToast(this))
                } else {
                    MattingController.mattingEnabled = false
                }
                val currentProject = StreamingProjectManager.currentProject
                // A missing project also gives -1 here, so both that case and a clip missing from
                // the list go to recoverProject.
                val index = currentProject?.mediaInfos?.indexOf(selectedMedia) ?: -1
                if (index < 0) {
                    recoverProject("replace_video_clip")
                    return true
                }
                m_2.l0("ve_3_7_video_replace_tap", MenuEntranceEventLogger())
                val launcher = replaceLauncher.value
                // The picker is told which index to replace, where the request came from, and the
                // project type. The lazy launcher's callback handles the result.
                val intent = Intent(editActivity, QuickSelectMaterialActivity::class.java)
                    .putExtra("replace_index", index)
                    .putExtra("from", "video_replace")
                    .putExtra("project_type", getProjectType())
                launcher.launch(intent)
                return true
            }
            EditMenuItem.Delete -> {
                deleteVideoClip("2_menu")
                return true
            }
            EditMenuItem.Volume -> {
                val currentProject = StreamingProjectManager.currentProject ?: return true
                val videoClipInfo = getCurrentVideoClipInfo() ?: return true
                val mediaInfos = currentProject.mediaInfos
                val index = mediaInfos.indexOf(videoClipInfo)
                if (index == -1) {
                    recoverProject("modify_video_volume")
                    return true
                }
                // Two engine clips are fetched: oldClip looked up from the MediaInfo, and newClip
                // taken by index. Both go to VideoVolumeController along with the pre-edit values.
                val oldClip = currentProject.getClipOf(videoClipInfo) ?: return true
                ClipEffectHelper.setEditorState(editBinding, false, false)
                val nonPlaceholder =
                    mediaInfos.isNotEmpty() && mediaInfos.count { !it.placeholder } > 1 && !MediaEditUtils.hasKeyframes(
                        videoClipInfo
                    )
                // The fades and the effective volume are captured before the dialog can change
                // them. The listener receives these values to compare against or restore.
                val oldFadeIn = videoClipInfo.getVolumeInfo().getFadeInDurationUs()
                val oldFadeOut = videoClipInfo.getVolumeInfo().getFadeOutDurationUs()
                val oldVolume = videoClipInfo.getVolumeInfo().getEffectiveVolume()
                val newClip = currentProject.getClipAt(index) ?: return true
                var keyframeVolume: Double? = null
                // With keyframes and no mute, the dialog opens at the keyframed gain under the
                // playhead instead of the stored volume. The offset is scroll ms × 1000 minus the
                // clip's inPoint, plus the transition offset. Example: 3000 ms scroll and inPoint
                // 2,000,000 give 1,000,000. With no audio fx, keyframeVolume stays null and
                // oldVolume is written back.
                if (videoClipInfo.getKeyframeList().isNotEmpty() && !videoClipInfo.getVolumeInfo().isMute()) {
                    val audioFx = newClip.getAudioVolumeFx()
                    if (audioFx != null) {
                        val timeMs = getScrollTimeMs() * 1000 - newClip.inPoint
                        val targetTime = timeMs + currentProject.getTransitionOffsetMs(videoClipInfo)
                        keyframeVolume = audioFx.getFloatValAtTime("Left Gain", targetTime)
                    }
                    videoClipInfo.getVolumeInfo().setVolume(keyframeVolume?.toFloat() ?: oldVolume)
                }
                m_2.l0("ve_3_4_video_volume_tap", AnalyticsBundleSetter.VOLUME_TAP_PARAMS)
                val transaction = TimelineUtils.fragmentManagerFor(editActivity, "volume")
                // The dialog's first argument is the clip's visible length in microseconds
                // (visible ms × 1000).
                val volumeDialog = VolumeBottomDialog(
                    videoClipInfo.getVisibleDurationMs() * 1000,
                    videoClipInfo.getVolumeInfo(),
                    nonPlaceholder,
                    VideoVolumeController(
                        videoClipInfo,
                        currentProject,
                        oldClip,
                        oldFadeIn,
                        oldFadeOut,
                        oldVolume,
                        this,
                        index,
                        newClip
                    )
                )
                volumeDialog.show(transaction, "volume")
                return true
            }
            EditMenuItem.VoiceFx -> {
                m_2.j0("ve_3_18_video_voicefx_tap")
                val currentProject = StreamingProjectManager.currentProject ?: return true
                val videoClipInfo = getCurrentVideoClipInfo() ?: return true
                // oldClip is looked up before the index check, so a clip missing from the engine
                // ends the branch before recovery is tried.
                val oldClip = currentProject.getClipOf(videoClipInfo) ?: return true
                val mediaInfos = currentProject.mediaInfos
                // True only when more than one clip is not a placeholder; unlike Filter and
                // Volume, keyframes are not considered here.
                val hasNonPlaceholder = mediaInfos.count { !it.placeholder } > 1
                val index = mediaInfos.indexOf(videoClipInfo)
                if (index == -1) {
                    recoverProject("modify_video_voice_fx")
                    return true
                }
                val newClip = currentProject.getClipAt(index) ?: return true
                ClipEffectHelper.setEditorState(editBinding, false, false)
                // The clip's in-out range is highlighted while the dialog is open.
                ClipEffectHelper.highlightRange(
                    editBinding,
                    newClip.inPoint,
                    newClip.outPoint,
                    false,
                    true,
                    16
                )
                val transaction = TimelineUtils.fragmentManagerFor(editActivity, "VoiceFxBottomDialog")
                val voiceFxDialog = VoiceFxBottomDialog(
                    videoClipInfo.getVoiceFxInfo()?.deepCopy(),
                    hasNonPlaceholder,
                    VideoVoiceFxListener(videoClipInfo, currentProject, oldClip, this, index, newClip)
                )
                voiceFxDialog.show(transaction, "VoiceFxBottomDialog")
                return true
            }
            EditMenuItem.Speed -> {
                val currentProject = StreamingProjectManager.currentProject ?: return true
                val videoClipInfo = getCurrentVideoClipInfo() ?: return true
                val mediaInfos = currentProject.mediaInfos
                val index = mediaInfos.indexOf(videoClipInfo)
                if (index == -1) {
                    recoverProject("modify_video_speed")
                    return true
                }
                val newClip = currentProject.getClipAt(index) ?: return true
                // The visible length in microseconds is captured before the speed changes, and
                // VideoSpeedController receives it as the old duration.
                val oldDurationUs = 1000 * videoClipInfo.getVisibleDurationMs()
                ClipEffectHelper.highlightRange(editBinding, newClip.inPoint, newClip.outPoint, false, true, 16)
                ClipEffectHelper.setEditorState(editBinding, false, false)
                m_2.l0("ve_3_3_video_speed_tap", AnalyticsBundleSetter.SPEED_TAP_PARAMS)
                val transaction = TimelineUtils.fragmentManagerFor(editActivity, "speed_dialog")
                val speedDialog = SpeedBottomDialogFragment(
                    videoClipInfo,
                    VideoSpeedController(index, currentProject, this, videoClipInfo, oldDurationUs, newClip),
                    false
                )
                speedDialog.show(transaction, "speed_dialog")
                return true
            }
            EditMenuItem.Bg -> {
                shouldShowPreview(2, "2_menu_bg")
                return true
            }
            EditMenuItem.Filter -> {
                openFilterDialog("Filter")
                return true
            }
            EditMenuItem.Adjust -> {
                openFilterDialog("Adjust")
                return true
            }
            EditMenuItem.Reverse -> {
                // Sync is stopped once at the tap and again inside the branch, after the reward
                // check has had a chance to show anything.
                StreamingContextController.stopSync()
                val rewardManager = RewardManager(editActivity, RewardParam("reverse"), null)
                // The reverse goes ahead when reward checks are off, or when tryShowReward returns
                // false. Because of ||, tryShowReward is not called when the setting is off.
                if (!AppSettings.shouldCheckReward() || !rewardManager.tryShowReward()) {
                    StreamingContextController.stopSync()
                    val currentProject = StreamingProjectManager.currentProject ?: return true
                    val videoClipInfo = trackContainer.getCurVideoClipInfo() ?: return true
                    val index = currentProject.mediaInfos.indexOf(videoClipInfo.mediaInfo)
                    // Unlike most branches, a clip missing from the list does nothing here: there
                    // is no recoverProject call.
                    if (index >= 0) {
                        val oldClip = currentProject.getClipAt(index) ?: return true
                        val mediaModule = CaptionMediaModule(
                            editActivity, editBinding, ReverseCallbackWrapper(1, this, videoClipInfo)
                        )
                        m_2.l0("ve_3_6_video_reverse_tap", AnalyticsBundleSetter.REVERSE_TAP_PARAMS)
                        // The rewardManager is handed to the result action together with the clip
                        // wrapper and the engine clip taken before the reverse.
                        mediaModule.applyMediaInfo(
                            videoClipInfo.mediaInfo,
                            VideoReverseResultAction(this, oldClip, videoClipInfo, rewardManager)
                        )
                    }
                }
                return true
            }
            EditMenuItem.Extract -> {
                StreamingContextController.stopSync()
                m_2.j0("ve_3_16_video_extract_tap")
                m_2.l0("ve_4_3_music_extract_tap", AnalyticsBundleSetter.EXTRACT_TAP_PARAMS)
                // The track returns a pair, and only its MediaInfo is used. Images are rejected
                // with a logged error, since only video has audio to extract.
                val clipPair = trackContainer.getCurVideoClipInfo4ExtractAudio() ?: return true
                val mediaInfo = clipPair.first
                if (!mediaInfo.isVideo()) {
                    CommonUtils.logError("VideoEffectViewController", ControllerMessageType.EXTRACT_IMAGE_ERROR)
                    return true
                }
                // Checks whether the audio track has room over the clip's span, from its in point
                // for its visible length. When it has none, the audio-track-full string is shown
                // and nothing is inserted.
                if (!TimelineEditUtils.canPlaceClip(3, mediaInfo.getInPointMs(), mediaInfo.getVisibleDurationMs())) {
                    m_2.j0("ve_3_16_video_extract_nospace_tip")
                    CommonUtils.logError("VideoEffectViewController", ControllerMessageType.AUDIO_TRACK_FULL_ALT)
                    j_2.C(editActivity, editActivity.getString(R.string.vidma_audio_track_is_full))
                    return true
                }
                // The new audio clip starts as a deep copy with a fresh uuid. Its type, source
                // category and vip flag are rewritten, its keyframes are dropped and it is
                // unmuted, so none of the video's keyframes or mute carry over.
                val extractedAudio = mediaInfo.deepCopy()
                extractedAudio.setUuid(UUID.randomUUID().toString())
                extractedAudio.setMediaType(2)
                extractedAudio.getAudioInfo().setSourceCategory(6)
                extractedAudio.getAudioInfo().setVipResource(AppSettings.vipResourceFlag(true))
                extractedAudio.keyframeList.clear()
                extractedAudio.getVolumeInfo().setMute(false)
                // Strips the text after the last dot: "clip.final.mp4" becomes "clip.final". A
                // name with no dot is left as is.
                if (!TextUtils.isEmpty(extractedAudio.getName()) && extractedAudio.getName().contains(".")) {
                    val dotIndex = extractedAudio.getName().lastIndexOf(".")
                    extractedAudio.setName(extractedAudio.getName().substring(0, dotIndex))
                }
                // The record links the source video's uuid to the new audio uuid. This is the same
                // ActionRecord shape that VIDEO_SPEED undo reads sourceUuids from.
                val record = ActionRecord()
                record.sourceUuids.add(mediaInfo.getUuid())
                record.targetUuids.add(extractedAudio.getUuid())
                val insertPosition = TimelineEditUtils.insertAudioClip(editActivity, extractedAudio.getInPointMs(), extractedAudio, "extract_audio", record)
                // A negative position means the insert failed. That path only logs and records the
                // no-space event.
                if (insertPosition >= 0) {
                    editModel.setState(InactiveState(false))
                    updateMuteButton(true)
                    m_2.j0("ve_3_16_video_extract")
                    // The share work runs in editActivity's lifecycleScope on Dispatchers.IO, off
                    // the main thread.
                    editActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { com.synerix.android.mvmaker.mveditor.edit.MediaInfoShareCoroutine(editActivity, extractedAudio) }
                    if (CommonUtils.isLevelEnabled(2)) {
                        val message = d_2.D("succeed to addAudio from extracting, mediaInfo: ", extractedAudio.getTimeInfo(), "VideoEffectViewController")
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("VideoEffectViewController", message)
                        }
                    }
                    activityBinding.tvCTAMusic.setVisibility(View.GONE)
                    // The audio track is synced to the current pixels-per-ms scale before the
                    // scroll range is updated. The new clip is handled in a posted runnable, after
                    // layout.
                    val timelinePixelsPerMs = timeLineView.getTimelinePixelsPerMs()
                    val audioContainer = timelineBinding.llAudioContainer
                    audioContainer.syncWithProject(timelinePixelsPerMs)
                    trackContainer.updateScrollRange(8, false)
                    audioContainer.post(AudioTrackRunnable(audioContainer, extractedAudio, 2))
                    if (AppSettings.shouldShowReward()) {
                        RewardManager(editActivity, RewardParam("extract"), null).tryShowReward()
                    }
                } else {
                    if (CommonUtils.isLevelEnabled(2)) {
                        val message = d_2.D("fail to addAudio from extracting, mediaInfo: ", extractedAudio.getTimeInfo(), "VideoEffectViewController")
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("VideoEffectViewController", message)
                        }
                    }
                    m_2.j0("ve_3_16_video_extract_nospace_tip")
                }
                return true
            }
            EditMenuItem.Duration -> {
                m_2.j0("ve_3_21_video_duration_tap")
                val currentProject = StreamingProjectManager.currentProject ?: return true
                val videoClipInfo = getCurrentVideoClipInfo() ?: return true
                val mediaInfos = currentProject.mediaInfos
                val index = mediaInfos.indexOf(videoClipInfo)
                if (index == -1) {
                    recoverProject("modify_video_duration")
                    return true
                }
                // Duration applies only to non-video clips. A video clip returns true without
                // opening anything.
                if (videoClipInfo.isVideo()) {
                    return true
                }
                ClipEffectHelper.setEditorState(editBinding, false, true)
                // True only when more than one clip is a real image: not a placeholder, not a
                // video, and not missing its file.
                val nonPlaceholder =
                    mediaInfos.isNotEmpty() && mediaInfos.count { !it.placeholder && !it.isVideo() && !it.isMissingFile() } > 1
                val transaction = TimelineUtils.fragmentManagerFor(editActivity, "DurationBottomDialog")
                val durationDialog = DurationBottomDialog(
                    videoClipInfo.getVisibleDurationMs() * 1000,
                    nonPlaceholder,
                    MediaInfoDialogListener(this, videoClipInfo, currentProject)
                )
                durationDialog.show(transaction, "DurationBottomDialog")
                return true
            }
            EditMenuItem.Chroma -> {
                val videoClipInfo = getCurrentVideoClipInfo()
                if (videoClipInfo != null) {
                    // The matting-related call with the chroma pause toast runs first. The clip is
                    // then read again before the chroma key controller starts at the current
                    // scroll time on "main_video_channel".
                    AppHelper.applyMediaInfo(videoClipInfo, ShowChromaPauseToast(this))
                }
                val currentClip = getCurrentVideoClipInfo()
                if (currentClip != null) {
                    val chromaController = ChromaKeyModeController(
                        editActivity, drawRectController, editBinding, 1
                    )
                    chromaController.start(
                        currentClip,
                        getScrollTimeMs(),
                        "main_video_channel",
                        PipTrackSelectLambda(this, currentClip)
                    )
                }
                return true
            }
            EditMenuItem.Keyframe -> {
                val currentProject = StreamingProjectManager.currentProject ?: return true
                // Adding or removing a keyframe at the playhead is left to the keyframe
                // controller; the lazy controller is created here if needed.
                getKeyframeController().toggleKeyframe(currentProject)
                return true
            }
            EditMenuItem.Animation -> {
                val videoClipInfo = getCurrentVideoClipInfo()
                if (videoClipInfo != null) {
                    val animationPanel = AnimationPanel(
                        editActivity,
                        drawRectController, editBinding
                    )
                    // The animation listener receives the clip and this controller; the panel uses
                    // the shared draw rect.
                    animationPanel.showAnimation(videoClipInfo, "video_animation", PipAnimationListener(videoClipInfo, this, 1))
                }
                return true
            }
            EditMenuItem.Transform -> {
                val videoClipInfo = getCurrentVideoClipInfo()
                if (videoClipInfo != null) {
                    val backgroundInfo = videoClipInfo.getBackgroundInfo()
                    val canvasSize = PreviewSizes.getDefaultCanvasSize()
                    // Translation is divided by the default canvas size. For example, transX 270
                    // on a 1080-wide canvas gives 0.25.
                    val translationX = backgroundInfo.getTransX() / canvasSize.x
                    val translationY = backgroundInfo.getTransY() / canvasSize.y
                    val transformData = TransformData(
                        translationX,
                        translationY,
                        backgroundInfo.getScaleX(),
                        videoClipInfo.getBlendingInfo().getOpacity(),
                        -backgroundInfo.getRotation(),
                        videoClipInfo.getTransform2DInfo().getRotationX(),
                        videoClipInfo.getTransform2DInfo().getRotationY()
                    )
                    val transformWrapper = TransformWrapper(
                        transformData,
                        videoClipInfo.getInPointMs(),
                        videoClipInfo.getOutPointMs(),
                        2,
                        timeLineView.getTimelinePixelsPerMs(),
                        timeLineView.getScaleFactor(),
                        videoClipInfo,
                        videoClipInfo.getKeyframeList()
                    )
                    // The playhead is moved to the clip before the transform container opens, so
                    // the preview shows that clip.
                    seekToClip(videoClipInfo, false)
                    TransformController(
                        editActivity,
                        editBinding,
                        drawRectController,
                        transformWrapper,
                        this
                    ).showTransformContainer()
                }
                return true
            }
            EditMenuItem.Opacity -> {
                StreamingContextController.stopSync()
                val currentProject = StreamingProjectManager.currentProject ?: return true
                val videoClipInfo = getCurrentVideoClipInfo() ?: return true
                m_2.j0("ve_3_18_video_opacity_tap")
                // The highlight uses the clip's in and out points in microseconds.
                ClipEffectHelper.highlightRange(
                    editBinding,
                    videoClipInfo.getInPointUs(),
                    videoClipInfo.getOutPointUs(),
                    false,
                    false,
                    24
                )
                val hasKeyframes = MediaEditUtils.hasKeyframes(videoClipInfo)
                // Unlike the other branches, this counts every clip, placeholders included. The
                // flag is true only with more than one clip and no keyframes on this one.
                val showOpacityDialog =
                    currentProject.mediaInfos.size > 1 && !hasKeyframes
                val transaction = TimelineUtils.fragmentManagerFor(editActivity, "OpacityBottomDialog")
                val opacityDialog = OpacityBottomDialog(
                    videoClipInfo.getBlendingInfo().getOpacity(),
                    showOpacityDialog,
                    OpacityChangeListener(videoClipInfo, currentProject, hasKeyframes, this, 1)
                )
                opacityDialog.show(transaction, "OpacityBottomDialog")
                return true
            }
            EditMenuItem.Freeze -> {
                // Scroll time, the visibility check and the selected clip are all captured before
                // the reward check and passed to the coroutine as they were at the tap.
                val freezeController = FreezeController(editBinding, editActivity, drawRectController)
                val timeMs = getScrollTimeMs()
                val fullyVisible = isCurrentClipFullyVisible()
                val clipInfo = getCurrentVideoClipInfo()
                val zeroIndexCallback = ZeroIndexCallback(this)
                val trackView = trackContainer
                val rewardManager = RewardManager(freezeController.activity, RewardParam("freeze"), null)
                // Here tryShowReward runs before the setting is read, so it is called on every
                // Freeze tap. The freeze starts when it returns false or reward checks are off.
                if (!rewardManager.tryShowReward() || !AppSettings.shouldCheckReward()) {
                    StreamingContextController.stopSync()
                    val currentProject = StreamingProjectManager.currentProject
                    if (currentProject != null) {
                        m_2.j0("ve_3_22_video_freeze")
                        val currentVideoClip = currentProject.getCurrentVideoClip()
                        if (currentVideoClip != null) {
                            // Any previous freeze state is reset before a new job is stored in
                            // maskJob (freezeJob is the dialog's timer, which the freeze cancels).
                            freezeController.resetState(false)
                            freezeController.maskJob = ErrorReporter.launchCoroutine(
                                f0_2.i(freezeController.activity),
                                null,
                                FreezeFrameCoroutine(
                                    clipInfo,
                                    freezeController,
                                    fullyVisible,
                                    currentVideoClip,
                                    timeMs,
                                    currentProject,
                                    trackView,
                                    zeroIndexCallback,
                                    null
                                ),
                                3
                            )
                        }
                    }
                }
                return true
            }
            // Moves the selected clip from the main track to the picture-in-picture track. The
            // clip is deleted from the project first and then inserted as a pip clip.
            EditMenuItem.ToOverlay -> {
                val currentProject = StreamingProjectManager.currentProject ?: return true
                m_2.j0("ve_3_19_video_topip")
                editBinding.tvReset.setVisibility(View.GONE)
                val videoClipInfo = trackContainer.getCurVideoClipInfo() ?: return true
                // A video with matting shows the remove-bg pause toast, naming the to-pip action,
                // before AppHelper.applyMediaInfo runs with no callback.
                if (videoClipInfo.mediaInfo.isVideo()) {
                    if (videoClipInfo.mediaInfo.hasMattingFlag()) {
                        val topip = editActivity.resources.getString(R.string.vidma_to_pip)
                        val message = editActivity.resources.getString(R.string.vidma_remove_bg_pause, topip)
                        Toast.makeText(editActivity, message, Toast.LENGTH_SHORT).show()
                    }
                    AppHelper.applyMediaInfo(videoClipInfo.mediaInfo, null)
                }
                // Taken before deletion for the first-clip check at the end.
                val deletedIndex = currentProject.mediaInfos.indexOf(videoClipInfo.mediaInfo)
                timelineBinding.frameRangeSlider.setAttachedPosition(-1)
                currentProject.deleteVideoClip(editActivity, videoClipInfo.mediaInfo)
                val pipMediaInfo = videoClipInfo.mediaInfo
                // Blending and background fill are reset on the same MediaInfo before insertion,
                // so it starts on the pip track without its main-track blending or fill.
                pipMediaInfo.getBlendingInfo().reset()
                pipMediaInfo.getBackgroundInfo().clearFill()
                // -1 means the pip insert failed. Only the empty-clip bookkeeping runs then; on
                // success the pip track is synced to the scale and the last main-clip end, and the
                // new clip is handled after layout.
                if (TimelineEditUtils.insertPipClip(pipMediaInfo.getInPointMs(), pipMediaInfo, true) == -1) {
                    currentProject.updateEmptyVideoClip("video_2_pip")
                } else {
                    updateCtaVisibility()
                    val timelinePixelsPerMs = timeLineView.getTimelinePixelsPerMs()
                    val pipTrackContainer = timelineBinding.rlPip
                    val lastVideoClipEndPoint = trackContainer.getLastVideoClipEndPoint()
                    pipTrackContainer.syncClipsWithProject(timelinePixelsPerMs, lastVideoClipEndPoint)
                    pipTrackContainer.post(PipTrackRunnable(pipTrackContainer, pipMediaInfo, 1))
                }
                // The main-track view is removed and the project state refreshed whether or not
                // the pip insert succeeded.
                trackContainer.removeClipView(videoClipInfo, 13)
                editActivity.refreshProjectState()
                d_2.B(false, editModel)
                if (deletedIndex == 0) {
                    refreshSelectedMedia()
                }
                return true
            }
            EditMenuItem.Fixed -> {
                val videoClipInfo = getCurrentVideoClipInfo() ?: return true
                // Flips the clip's fixed flag, locks or unlocks the menu item to match, and
                // records the change in ClipStore.
                val newFixedState = !videoClipInfo.fixed
                videoClipInfo.fixed = newFixedState
                setFixedItemLocked(newFixedState)
                ClipStore.recordClipChange(videoClipInfo)
                return true
            }
            EditMenuItem.Matting -> {
                // This is the only branch that returns false in VideoMode for a missing selection.
                val videoClipInfo = trackContainer.getCurVideoClipInfo() ?: return false
                val mediaInfo = videoClipInfo.mediaInfo ?: return false
                // An already matted clip has matting turned off and its menu items reset.
                // Otherwise a video or an image each starts its own matting flow. A clip that is
                // neither does nothing and still returns true.
                if (mediaInfo.hasMattingFlag(true)) {
                    AppHelper.applyMediaInfo(mediaInfo, null)
                    AppHelper.updateMattingItems(editBinding, false)
                    m_2.j0("ve_3_28_video_removebg_exit")
                } else if (mediaInfo.isVideo()) {
                    mattingController.value.startVideoMatting(mediaInfo)
                } else if (mediaInfo.isImage()) {
                    mattingController.value.startImageMatting(
                        mediaInfo,
                        VideoFxDismissAction(this),
                        ClipInfoPostAction(this, mediaInfo)
                    )
                }
                return true
            }
            EditMenuItem.Mask -> {
                m_2.j0("ve_3_29_video_mask_tap")
                val videoClipInfo = getCurrentVideoClipInfo() ?: return true
                // The mask dialog receives the edit model and the shared keyframe controller, plus
                // callbacks that reload the selection and show media info for this clip.
                MaskController(
                    editActivity,
                    drawRectController, editBinding
                ).showMaskDialog(
                    false,
                    videoClipInfo,
                    editModel,
                    getKeyframeController(),
                    MediaSelectionReloader(this, videoClipInfo),
                    ShowMediaInfoAction(this, videoClipInfo)
                )
                return true
            }
            EditMenuItem.Scale -> {
                shouldShowPreview(1, "2_menu_scale")
                return true
            }
            else -> return false
        }
    }

    /**
     * Clip-level types go to applyClipUndo only when state.isApplicable, and its result is
     * returned directly with no fallback. Anything else falls through to the Video flag check
     * below.
     */
    override fun handleUndoSnapshot(snapshot: UndoEntry): Boolean {
        val info = snapshot.info
        val undoType = info.type
        val state = snapshot.state
        val valid = state.isApplicable
        if (valid) {
            when (undoType) {
                UndoType.FILTER_MODIFY, UndoType.FILTER_DELETE, UndoType.FILTER_ADD, UndoType.VIDEO_BG,
                UndoType.VIDEO_VOLUME, UndoType.VIDEO_TRANSFORM, UndoType.VIDEO_TRANSITION, UndoType.COVER,
                UndoType.BATCH_VOLUME, UndoType.SINGLE_VOLUME, UndoType.VIDEO_BG_REPLACE, UndoType.VIDEO_SPEED,
                UndoType.VOICE_FX, UndoType.KEYFRAME_ADJUST, UndoType.KEYFRAME_CLIP, UndoType.KEYFRAME,
                UndoType.ANIMATION, UndoType.REMOVE_BG, UndoType.KEYFRAME_CUT, UndoType.VIDEO_OPACITY,
                UndoType.VIDEO_MASK -> {
                    return applyClipUndo(info, undoType)
                }
                else -> {}
            }
        }
        // flags is indexed by UndoMediaType ordinal. When the Video bit is set, the whole main
        // track is rolled back, the mute icon updated, the cover restored from the snapshot and
        // the frame cleared if no clips remain.
        val flags = state.flags
        if (flags.get(UndoMediaType.Video.ordinal, false)) {
            trackContainer.rollbackVideo(snapshot)
            updateMuteButton(false)
            val project = StreamingProjectManager.currentProject
            if (project != null) {
                project.coverInfo = info.snapshot.coverInfo
                if (project.mediaInfos.isEmpty()) {
                    editBinding.liveWindow.clearVideoFrame()
                }
            }
            refreshSelectedMedia()
            return true
        }
        // refreshSelectedMedia runs on both paths; false tells the caller this controller did not
        // handle the entry.
        refreshSelectedMedia()
        return false
    }

    /**
     * A UuidsPayload restores per-clip state from the snapshot onto each live clip with the same
     * uuid. Other payloads cover the cover image, batch mute and speed-related volume. The result
     * says whether the draw rect selection was refreshed.
     */
    fun applyClipUndo(actionInfo: ActionInfo, undoType: UndoType): Boolean {
        var needsRefresh = false
        val project = StreamingProjectManager.currentProject
        val snapshot = actionInfo.snapshot

        // Every return@undo skips the needsRefresh assignment. break@uuidLoop only leaves the uuid
        // loop, so the assignment after that loop still runs.
        run undo@{
            if (project == null) return@undo
            val mediaInfos = project.mediaInfos
            val payload = actionInfo.payload
            if (payload is UuidsPayload) {
                uuidLoop@ for (uuid in payload.uuids) {
                    // A clip missing from the snapshot ends the undo without a refresh
                    val oldClip = snapshot.getClipInfo(uuid) ?: return@undo

                    // The inner loop does not stop at the first match, so every live clip carrying
                    // this uuid is restored.
                    for ((index, newClip) in mediaInfos.withIndex()) {
                        if (newClip.uuid != uuid) continue

                        when (undoType) {
                            UndoType.FILTER_MODIFY, UndoType.FILTER_DELETE, UndoType.FILTER_ADD -> {
                                // MODIFY and ADD pass fixed effect names. DELETE removes the
                                // clip's filters from the project before the filter data is
                                // replaced and passes an empty name.
                                val effectName = when (undoType) {
                                    UndoType.FILTER_MODIFY -> "normal"
                                    UndoType.FILTER_DELETE -> {
                                        MediaEditProject.removeFilters(newClip, project)
                                        ""
                                    }
                                    UndoType.FILTER_ADD -> "chroma_key"
                                    else -> null
                                }
                                newClip.filterData = oldClip.filterData.deepCopy()
                                project.applyEffect(newClip, true, effectName)
                            }
                            UndoType.VIDEO_BG, UndoType.VIDEO_BG_REPLACE -> {
                                newClip.backgroundInfo = oldClip.backgroundInfo.deepCopy()
                                project.refreshClipAt(index)
                            }
                            UndoType.VIDEO_VOLUME -> {
                                newClip.volumeInfo = oldClip.volumeInfo.deepCopy()
                                project.refreshClip(index)
                                updateMuteButton(true)
                            }
                            UndoType.VIDEO_TRANSFORM -> {
                                // Transform, mask and keyframes are restored together, because
                                // keyframes carry transform values. The draw rect's video frame is
                                // then pointed at the restored clip and selected.
                                newClip.transform2DInfo = oldClip.transform2DInfo.deepCopy()
                                newClip.maskData = oldClip.maskData.deepCopy()
                                newClip.keyframeList = ViewExtensions.copyKeyframes(oldClip.keyframeList)
                                project.updateClipTransform(newClip, false)
                                project.applyMaskKeyframes(newClip, project.getClipFor(newClip), true, true)

                                val videoFrame = drawRectController.videoClip
                                if (videoFrame != null) {
                                    videoFrame.setMedia(newClip)
                                    drawRectController.selectObject(videoFrame)
                                }
                            }
                            UndoType.VIDEO_TRANSITION -> {
                                newClip.transitionInfo = oldClip.transitionInfo?.deepCopy()
                                project.applyTransition(editActivity, newClip)
                                KeyframeOperator.refreshKeyframes(newClip, project)
                            }
                            UndoType.VOICE_FX -> {
                                newClip.voiceFxInfo = oldClip.voiceFxInfo?.deepCopy()
                                // The voice fx is reapplied to the engine clip only when
                                // project.checkEnabled() is non-null and both the list entry and
                                // the engine clip exist at this index. The track view is refreshed
                                // either way.
                                if (project.checkEnabled() != null) {
                                    val mediaAtIndex = mediaInfos.getOrNull(index)
                                    if (mediaAtIndex != null) {
                                        val clip = project.getClipAt(index)
                                        if (clip != null) {
                                            MediaEditProject.applyVoiceFx(mediaAtIndex, clip)
                                        }
                                    }
                                }
                                trackContainer.refreshClipInfo(newClip)
                            }
                            UndoType.ANIMATION -> {
                                newClip.animationInfo = oldClip.animationInfo?.copy()
                                // When the project has no engine clip for this media, the whole
                                // uuid loop stops, but needsRefresh is still set.
                                val currentClip = project.getClipOf(newClip) ?: break@uuidLoop
                                project.applyAnimation(newClip, currentClip)
                                trackBinding.trackView.refreshClipInfo(newClip)
                                TimelineUtils.refreshTimeline(-1L, project.getTimeline(), 0)
                            }
                            UndoType.KEYFRAME_ADJUST, UndoType.KEYFRAME_CLIP, UndoType.KEYFRAME -> {
                                // Keyframes are deep-copied one by one into the existing list. The
                                // filter data is copied into the live clip's object in place, not
                                // replaced.
                                newClip.keyframeList.clear()
                                for (keyframe in oldClip.keyframeList) {
                                    newClip.keyframeList.add(keyframe.deepCopy())
                                }
                                oldClip.filterData.copyInto(newClip.filterData)
                                KeyframeOperator.refreshKeyframes(newClip, project)
                                trackContainer.refreshVideoClipInfo(newClip)
                                val keyframeInfo = trackContainer.getSelectedKeyframeInfoInVideoClip()
                                setKeyframeItemState(keyframeInfo != null)
                                // The keyframe menu is brought back in line with whichever
                                // keyframe is now selected in the video clip, if any.
                                getKeyframeController().refreshMenuStates(keyframeInfo)
                                refreshDrawRect()
                                TimelineUtils.refreshTimeline(-1L, project.getTimeline(), 0)
                            }
                            UndoType.KEYFRAME_CUT -> {
                                // Cutting keyframes also changes background, 2D transform and
                                // blending, so all three are copied back in place. Each one is
                                // then reapplied to the engine clip after its keyframes are reset.
                                newClip.keyframeList = ViewExtensions.copyKeyframes(oldClip.keyframeList)
                                oldClip.backgroundInfo.copyTo(newClip.backgroundInfo)
                                oldClip.transform2DInfo.copyTo(newClip.transform2DInfo)
                                oldClip.blendingInfo.copyTo(newClip.blendingInfo)
                                val currentClip = project.getClipOf(newClip) ?: break@uuidLoop
                                KeyframeOperator.resetKeyframesOnClip(project, newClip, currentClip)
                                trackContainer.refreshVideoClipInfo(newClip)
                                project.applyClipBackground(newClip, currentClip, false)
                                project.applyTransform2D(newClip, currentClip)
                                project.applyClipBlending(newClip, currentClip, false)

                                val keyframeInfoUndo = trackContainer.getSelectedKeyframeInfoInVideoClip()
                                setKeyframeItemState(keyframeInfoUndo != null)
                                getKeyframeController().refreshMenuStates(keyframeInfoUndo)
                                refreshDrawRect()
                                TimelineUtils.refreshTimeline(-1L, project.getTimeline(), 0)
                            }
                            UndoType.VIDEO_OPACITY -> {
                                // Opacity undo only replaces blending info and reapplies it.
                                newClip.blendingInfo = oldClip.blendingInfo.deepCopy()
                                project.applyBlending(newClip)
                            }
                            UndoType.REMOVE_BG -> {
                                // The matting info is deep-copied, or left null when the snapshot
                                // had none. The menu items then follow the restored flag.
                                newClip.filterData.mattingInfo = oldClip.filterData.mattingInfo?.deepCopy()
                                project.applyEffectAndRefresh(newClip, null)
                                AppHelper.updateMattingItems(editBinding, newClip.hasMattingFlag(true))
                            }
                            UndoType.VIDEO_MASK -> {
                                newClip.maskData = oldClip.maskData.deepCopy()
                                project.applyMask(newClip)
                            }
                            else -> return@undo
                        }
                    }
                }
                needsRefresh = true
            } else {
                when (undoType) {
                    UndoType.COVER -> {
                        project.coverInfo = snapshot.coverInfo
                        needsRefresh = true
                    }
                    UndoType.BATCH_VOLUME, UndoType.SINGLE_VOLUME -> {
                        // Mute states are restored index by index, and only when the live and
                        // snapshot lists have the same size. Example: with 3 clips where snapshot
                        // clip 1 is silent and live clip 1 is not, setMute(true) and
                        // refreshClip(1) run. A size mismatch restores nothing, but needsRefresh
                        // is still set.
                        val clips = snapshot.mediaInfos ?: emptyList()
                        if (mediaInfos.size == clips.size) {
                            for ((index, clip) in clips.withIndex()) {
                                val mediaInfo = mediaInfos[index]
                                if (mediaInfo.volumeInfo.isSilent != clip.volumeInfo.isSilent) {
                                    mediaInfo.volumeInfo.setMute(clip.volumeInfo.isSilent)
                                    project.refreshClip(index)
                                }
                            }
                            updateMuteButton(true)
                        }
                        needsRefresh = true
                    }
                    UndoType.VIDEO_SPEED -> {
                        // For a speed undo only the volume info of the ActionRecord's source clips
                        // is restored here, and needsRefresh stays false.
                        if (payload is ActionRecord) {
                            for (uuid in payload.sourceUuids) {
                                val clip = snapshot.getClipInfo(uuid)
                                if (clip != null) {
                                    val volumeInfo = clip.volumeInfo.deepCopy()
                                    for ((index, newClip) in mediaInfos.withIndex()) {
                                        if (newClip.uuid == uuid) {
                                            newClip.volumeInfo = volumeInfo
                                            project.refreshClip(index)
                                        }
                                    }
                                }
                            }
                            updateMuteButton(true)
                        }
                    }
                    else -> {}
                }
            }
        }

        // After a refresh in VideoMode, the draw rect's video clip is given the track's current
        // media and selected. In Idle or AudioPendingMode the selection is cleared.
        if (needsRefresh) {
            if (editModel.modeState.value == EditMode.VideoMode) {
                val videoClipInfo = trackContainer.getCurVideoClipInfo()
                if (videoClipInfo != null) {
                    val mediaInfo = videoClipInfo.mediaInfo
                    if (mediaInfo != null) {
                        val videoClip = drawRectController.videoClip
                        if (videoClip != null) {
                            videoClip.setMedia(mediaInfo)
                        }
                        drawRectController.selectObject(drawRectController.videoClip)
                    }
                }
            } else if (editModel.modeState.value == EditMode.Idle || editModel.modeState.value == EditMode.AudioPendingMode) {
                drawRectController.selectObject(null)
            }
        }
        refreshSelectedMedia()
        return needsRefresh
    }

    /**
     * Handles the floating popup buttons on the selected clip. Outside VideoMode, or with a null
     * view, it returns false so other handlers get the click.
     */
    override fun handleViewClick(view: View?): Boolean {
        val modeState = editModel.modeState
        if (modeState.value != EditMode.VideoMode) {
            return false
        }
        if (view == null) {
            return false
        }
        when (view.id) {
            R.id.ivPopupDelete -> {
                deleteVideoClip("float")
                return true
            }
            R.id.ivPopupDuplicate -> {
                duplicateVideoClip("float")
                return true
            }
            R.id.ivPopupSplitMove -> {
                // The split-move button splits only when BaseCaptionController.isSplitState(view)
                // is true; otherwise the click is consumed with no effect.
                if (BaseCaptionController.isSplitState(view)) {
                    splitVideoClip("float")
                }
                return true
            }
            R.id.ivPopupTrimExtendL -> {
                ViewUtils.vibrate(view)
                // The trim is applied to the chosen side first, then the keyframed frame is
                // redrawn. The reset runnable, given 0 for left and 1 for right, runs after the
                // current view work.
                getTimelineComponent().applyTrim(ComponentSide.Left)
                refreshDrawRect()
                view.post(ResetRunnable(this, 0))
                return true
            }
            R.id.ivPopupTrimExtendR -> {
                ViewUtils.vibrate(view)
                getTimelineComponent().applyTrim(ComponentSide.Right)
                refreshDrawRect()
                view.post(ResetRunnable(this, 1))
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun getSelectedMediaInfo(): MediaInfo? {
        return getCurrentVideoClipInfo()
    }

    override fun getSelectedKeyframeInfo(): KeyframeInfo? {
        return trackContainer.getSelectedKeyframeInfoInVideoClip()
    }

    /** The main track, as the volume panel redraws it. */
    @JvmField val timelineController: com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView = trackContainer

    /** The draw rect the media info dialog takes while it is open and gives back when it closes. */
    @JvmField val editTrack: ShotDrawRectHandler = drawRectController

    /** A dialog opened over the clip (enabled false) or closed (true): see setDrawComponentEnabled. */
    fun updateTrackState(track: ShotDrawRectHandler, enabled: Boolean) = setDrawComponentEnabled(track, enabled)

    /**
     * Hands the draw rect back to resetEditState when a dialog gives up its edit state.
     */
    fun resetTrackState(track: ShotDrawRectHandler) = resetEditState(track)

    /** Selects the main-track clip of [mediaInfo] (nothing when it is not on the main track). */
    fun selectClipByMedia(mediaInfo: MediaInfo, forceSeek: Boolean) {
        // No project also gives -1, so a media that is not on the main track, or a missing
        // project, selects nothing.
        val index = StreamingProjectManager.currentProject?.mediaInfos?.indexOf(mediaInfo) ?: -1
        if (index >= 0) {
            trackContainer.selectClip(index, false, true, forceSeek)
        }
    }

    /** Draws [mediaInfo]'s clip on the main track again; with [select] it is selected too. */
    fun refreshVideoClip(mediaInfo: MediaInfo, select: Boolean) {
        trackContainer.updateVideoClipByInfo(mediaInfo)
        if (select) {
            selectClipByMedia(mediaInfo, false)
        }
    }

    /**
     * Another name for refreshVideoClip, used by callers that expect this name.
     */
    fun refreshSelectedClip(mediaInfo: MediaInfo, select: Boolean) = refreshVideoClip(mediaInfo, select)

    /**
     * Another name for refreshVideoClip, with the same redraw-then-optional-select behaviour.
     */
    fun updateClipState(mediaInfo: MediaInfo, select: Boolean) = refreshVideoClip(mediaInfo, select)

    /** Where the reorder handler sends its edit events (logEvent = EditViewModel.emitEvent). */
    fun getEventLogger(): com.synerix.android.mvmaker.mveditor.edit.EditViewModel = editModel

    /** The main track, which takes the new clip order after a reorder (reorderClips). */
    @JvmField val reorderHelper: com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView = trackContainer

    /** After a reorder: the cover follows the (maybe new) first clip, the menu the selected clip. */
    fun refreshEditor() {
        // Refreshes the selected media first, then the menu adapter, with asynchronous capture
        // left enabled.
        refreshSelectedMedia()
        refreshMenuAdapter(false)
    }

    /** A clip operation failed half-way: the project goes back to the last snapshot. */
    fun showError(reason: String) = recoverProject(reason)
}
