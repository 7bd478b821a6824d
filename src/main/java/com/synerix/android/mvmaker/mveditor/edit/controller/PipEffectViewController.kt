/*
 * Manages the editor's pip track, which holds both album clips and stickers. It reacts to
 * bottom-menu taps, popup buttons, sticker picks and undo snapshots by changing MediaInfo entries
 * of StreamingProjectManager.currentProject, then re-lays out pipTrackContainer and
 * trackContainer. Most actions read the current selection from pipTrackContainer and return early
 * without one. Actions that move clips between tracks first map each clip's uuid to its
 * pipUITrack, then diff that map afterwards to record only the clips whose track changed. The
 * shared drawComponent keeps one frame rect that init creates or re-attaches and that the
 * sticker-replace and undo paths rebind to the selected clip.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.animation.AnimationPanel
import app.chromakey.ChromaKeyModeController
import clipfx.KeyframeApplier
import com.synerix.android.lib.log.FileLogger
import com.synerix.android.media.editorbase.PreviewSizes
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.ClipAddEventParams
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.VideoControlEvent
import com.synerix.android.mvmaker.mveditor.edit.controller.module.CaptionMediaModule
import com.synerix.android.mvmaker.mveditor.edit.controller.module.CropController
import com.synerix.android.mvmaker.mveditor.edit.controller.module.FilterModule
import com.synerix.android.mvmaker.mveditor.edit.controller.module.FreezeController
import com.synerix.android.mvmaker.mveditor.edit.controller.module.FreezeJob
import com.synerix.android.mvmaker.mveditor.edit.controller.module.matting.MattingController
import com.synerix.android.mvmaker.mveditor.edit.controller.module.transform.TransformController
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ClipFrameRect
import app.reflect.ViewExtensions
import com.synerix.android.mvmaker.mveditor.edit.fragment.blending.BlendingBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedBottomDialogFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformData
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformWrapper
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.pip.AlbumPanelFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.BaseStickerFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.PipStickerFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerBoardFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerMode
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.EventLogger
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackRangeSlider
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoRecord
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoTrack
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow
import com.synerix.android.mvmaker.mveditor.reward.EngagingRewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardFeature
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectMaterialActivity
import com.synerix.android.mvmaker.mveditor.util.postHide
import com.bumptech.glide.d_2
import com.google.common.base.m_2
import com.meicam.sdk.NvsClip
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.VideoEditBinding
import editutil.TimelineUtils
import ext.dpToPx
import ext.hideMenuAndToolbarBeforeFragment
import ext.setRangeSlider
import helper.EditHelper
import history.UndoState
import app.analytics.KeyframeController
import app.shared.j_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import app.edit.mask.MaskController
import matting.MattingHelper
import mode.EditUiState
import record.ClipRecorder
import app.history.UndoEntry
import app.sticker2.CustomSticker
import stickerpanel.StickerAddListener
import undoids.CaptionIdsHolder
import undoids.ClipIdPairs
import java.util.UUID

/**
 * Registers all of its listeners and coroutines in init, then serves as a BaseCaptionController
 * and StickerAddListener through handleMenuAction, handleViewClick, handleUndoSnapshot and
 * onStickerAdd; the Boolean handlers return true when they consumed the input.
 */
class PipEffectViewController(
    binding: VideoEditBinding,
    editActivity: EditActivity,
    drawComponent: DrawRectHandler2
) : BaseCaptionController(editActivity, binding), StickerAddListener {

    val editActivity: EditActivity = editActivity

    /**
     * Shared draw handler. Its drawRect and pipHandler.pipClip are reused across init, sticker
     * replacement and undo rather than being recreated.
     */
    @JvmField val drawComponent: DrawRectHandler2 = drawComponent

    // relative positions used to spread newly added stickers over the preview
    val positionRatios: List<Pair<Float, Float>> by lazy(PipDefaults.positionRatios)

    // Stickers
    val stickerMode: Boolean = true

    /**
     * Resolved lazily through TrackHeightInitializer. MoveUp and MoveDown multiply it by
     * (pipUITrack - 1) to place pipRangeSlider: track 3 with a height of 60 px gives a top margin
     * of 120 px. duplicatePipClip uses pipTrackContainer.trackHeight instead.
     */
    val trackHeight: Int by lazy(TrackHeightInitializer(this))

    /**
     * Written by updateStickerMode before the sticker panel opens. onStickerAdd reads it to choose
     * between replacing the selected sticker (Replace) and inserting a new one (any other value).
     * It keeps its last value until the next updateStickerMode call.
     */
    var actionMode: StickerMode = StickerMode.Add

    /**
     * Source of the selection for most actions here. getSelectedPipClipInfo and
     * getCurrentSelectedView return null when nothing is selected, and the handlers then stop
     * early.
     */
    @JvmField val pipTrackContainer: PipTrackContainer = tracksBinding.rlPip
    val pipRangeSlider: PipTrackRangeSlider = tracksBinding.pipRangeSlider

    val viewModel by editActivity.viewModels<AlbumViewModel>()

    /**
     * Created on first use. Shared by the Mask panel, the Keyframe menu toggle and the keyframe
     * undo branches, which pass it the range slider's selected keyframe.
     */
    val keyframeController: KeyframeController by lazy(KeyframeControllerInitializer(this))

    /**
     * Created on first use by the Matting menu item, which starts video or image matting on the
     * selected clip.
     */
    val mattingController: MattingController by lazy(MattingControllerInitializer(this))

    val albumLauncher by lazy(AlbumLauncherInitializer(this))

    /**
     * Launched by the Replace item for album pip clips, with the clip's index in pipClipList under
     * the replace_index extra.
     */
    val replaceLauncher by lazy(ReplaceLauncherInitializer(this))

    init {
        // Registration order is: draw-rect callbacks, the pip track click, the main track's scroll
        // and clip-change listeners, and the UI-state observer. Then comes a
        // PipTrackLayoutCallback run through EditHelper.onLayoutDone on the pip track;
        // refreshTimelineLayout invokes the same callback directly.
        drawComponent.addDrawRectListener(DrawRectCallback(this, 1))
        // A tap on the overlay track's empty part leaves the selected overlay.
        pipTrackContainer.setOnClickListener(SelectedViewClickLambda(this))
        trackContainer.addOnScrollChangedListener(TrackViewCallback(this, 3))
        // Observed with the activity as lifecycle owner, so EditStateHandler follows the
        // activity's lifecycle.
        editViewModel.stateFlow.observe(editActivity, Observer(EditStateHandler(this)))
        trackContainer.addOnClipChangedListener(TrackClipCallback(this, 2))
        EditHelper.onLayoutDone(pipTrackContainer, PipTrackLayoutCallback(this))
        // Without an open project, no frame rect is prepared at all. With one, an existing
        // drawRect on the shared drawComponent is re-attached together with the pip handler's
        // current frame, and the rect is reset to that frame, so no second rect is made.
        val project = StreamingProjectManager.currentProject
        if (project != null) {
            val drawRect = drawComponent.drawRect
            if (drawRect != null) {
                drawRect.attach()
                val frame = drawComponent.pipHandler.pipClip
                if (frame != null) {
                    frame.attach()
                    drawComponent.resetDrawRect(frame)
                }
            } else {
                // First creation: a ClipFrameRect over the live window and the project's timeline,
                // with PipFrameCallback bound to this project. Storing it in
                // drawComponent.drawRect lets the undo and sticker-replace paths rebind it later.
                val liveWindow: MSLiveWindow = binding.liveWindow
                val timeline: NvsTimeline = project.timeline()
                val frameRect = ClipFrameRect(
                    liveWindow,
                    "pip_clip_frame_flag",
                    timeline,
                    PipFrameCallback(this, project, 0)
                )
                frameRect.attach()
                drawComponent.drawRect = frameRect
            }
        }
        // Both collectors run in the activity's lifecycleScope, so they are cancelled with it.
        // They start last, after the draw rect above is in place.
        editActivity.lifecycleScope.launch(block = PipClipsObserveJob(this, null))
        editActivity.lifecycleScope.launch(block = PipStateObserveJob(this, null))
    }

    /**
     * Runs after a pip clip was added, also through the static companion form. It re-lays all pip
     * clip views at the current zoom, passing the last main-track clip end, refreshes the main
     * track, and then posts PipClipRunnable with the new clip so it runs after this method
     * returns.
     */
    fun onPipAdded(pip: MediaInfo) {
        val pixelsPerMs = timeLineView.getTimelinePixelsPerMs()
        pipTrackContainer.layoutClips(pixelsPerMs, trackContainer.getLastVideoClipEndPoint())
        trackContainer.refreshTrack(8, false)
        deletePipClipRefresh()
        m_2.j0("ve_9_pip_add_succ")
        pipTrackContainer.post(PipClipRunnable(this, pip, 1))
    }

    /**
     * Opens the FilterModule on the selected pip clip at the tab named by param: "Filter" by
     * default, or "Adjust" from the Adjust item. Nothing happens without a selected clip or an
     * open project.
     */
    fun runPipEffect(param: String = "Filter") {
        val selectedMediaInfo = pipTrackContainer.getSelectedPipClipInfo() ?: return
        val currentProject = StreamingProjectManager.currentProject ?: return
        val moduleProvider = FilterModule(editActivity, drawComponent, binding)
        // The apply-to-all flag is true only when the project holds more than one pip clip and the
        // selected one has no keyframes; Blending and Opacity use the same rule. PipEffectCallback
        // receives the clip, project, module and tab name.
        moduleProvider.show(
            selectedMediaInfo,
            currentProject.pipClipList.size > 1 && !ViewExtensions.hasKeyframes(selectedMediaInfo),
            false,
            null,
            moduleProvider.tabIndexOf(param),
            PipEffectCallback(selectedMediaInfo, this, currentProject, null, moduleProvider, param)
        )
    }

    /**
     * Resets only the main track's selection. The pip selection is handled by
     * updateSelectionState.
     */
    override fun onReset() {
        trackContainer.resetSelection(false)
    }

    /**
     * Removes the selected pip clip from the track view and the project and records an undo entry.
     * With a project open, it then refreshes the preview even when nothing was selected.
     */
    fun deletePipClip() {
        val project = StreamingProjectManager.currentProject ?: return
        val back = pipTrackContainer.removeSelectedClip()
        if (back != null) {
            val clips = project.pipClipList
            // Each clip's track before removal, keyed by uuid. Comparing against it after
            // removePipClip finds any clip whose pipUITrack changed in between.
            val itemIdMap = clips.associate { it.uuid to it.pipUITrack }
            project.removePipClip(back)
            project.markEdited("delete_pip")
            trackContainer.refreshTrack(8, false)
            // Example: clips A on track 1 and B on track 2; if B sits on track 1 after the
            // removal, only B is listed. The undo type depends on where the removed clip came
            // from, and a clip from neither source gets no record.
            val changedMediaList = clips.filter {
                itemIdMap[it.uuid] != it.pipUITrack
            }
            if (back.isPipFromAlbum()) {
                ClipRecorder.recordClipsRemoval(changedMediaList)
                UndoRecord.show(UndoState(UndoType.PIPDeleted))
            } else if (back.isPipFromStickerBoard()) {
                ClipRecorder.recordClipsRemoval(changedMediaList)
                UndoRecord.show(UndoState(UndoType.StickerDeleted))
            }
        }
        // Runs whether or not a clip was removed.
        editViewModel.sendEvent(VideoControlEvent(true))
        deletePipClipRefresh()
        // With no main-track clips the live window frame is cleared; otherwise the timeline is
        // re-seeked through TimelineUtils.seekTo(-1L, ...).
        if (project.videoClipList.isEmpty()) {
            binding.liveWindow.clearVideoFrame()
        } else {
            TimelineUtils.seekTo(-1L, project.timeline(), 0)
        }
    }

    /**
     * Places a deep copy of the selected pip clip on a free track over the same time range or one
     * duration later. When findFreeTrack returns track 0, every other clip is shifted down first.
     */
    fun duplicatePipClip() {
        val project = StreamingProjectManager.currentProject ?: return
        val selectedPipClip = pipTrackContainer.getSelectedPipClipInfo() ?: return

        if (selectedPipClip.isPipFromAlbum()) {
            m_2.l0("ve_9_8_pip_copy_tap", EventParams.pipCopyTap)
        }

        // The fresh uuid keeps the copy distinct in every uuid-keyed lookup, including the
        // itemIdMap diff and the undo records.
        val copy = selectedPipClip.deepCopy()
        copy.uuid = UUID.randomUUID().toString()

        //修改位置
        val transX = dpToPx(15f)
        // The copy moves 15 dp on x and minus 15 dp on y from the original's background offset. If
        // dpToPx(15f) returns 45, transX 100 becomes 145 and transY 100 becomes 55.
        val transY = dpToPx(15f)
        val backgroundInfo = selectedPipClip.backgroundInfo
        copy.backgroundInfo.transX = backgroundInfo.transX + transX
        copy.backgroundInfo.transY = backgroundInfo.transY - transY

        val pixelsPerMs = timeLineView.getTimelinePixelsPerMs()
        val clips = project.pipClipList
        val itemIdMap = clips.associate { it.uuid to it.pipUITrack }
        //从当前轨道开始, 寻找可以放置的位置
        val selectedMediaInfo = pipTrackContainer.getSelectedPipClipInfo() ?: return
        // The search window starts at the selected clip's in point and keeps its visible duration;
        // endPoint bounds the starts that are tried.
        var startPoint: Long = selectedMediaInfo.inPointMs
        val duration = selectedMediaInfo.visibleDurationMs
        // Starts at the current track count and is raised by one only when a new top track is
        // opened.
        var expectTrack = TimelineEditUtils.trackCount(4)
        val endPoint = startPoint + duration
        // With a positive duration, the loop tries at most two starts. Example: in point 2000 ms,
        // duration 1000 ms, endPoint 3000. The first try uses 2000. On failure startPoint becomes
        // 3000, which is not above 3000, so the copy moves to 3000–4000 and is tried again. A
        // second failure makes startPoint 4000 and the method returns without adding anything.
        while (true) {
            val freeTrack = TimelineEditUtils.findFreeTrack(4, startPoint, duration)
            // Accepts a track index in 0..maxTracks, except index 0 paired with first equal to
            // maxTracks; that pair is rejected and the next start is tried.
            if (freeTrack.second <= pipTrackContainer.maxTracks && freeTrack.second >= 0 &&
                (freeTrack.second != 0 || freeTrack.first != pipTrackContainer.maxTracks)
            ) {
                copy.pipUITrack = freeTrack.second
                if (copy.pipUITrack == 0) {
                    // no free track: push every clip one track down and open a new top track
                    copy.pipUITrack = 1
                    // Every existing pip view moves down one track, and its top margin follows. A
                    // clip on track 2 with a track height of 60 px goes to track 3 at 120 px,
                    // leaving track 1 for the copy.
                    for (child in d_2.o(pipTrackContainer)) {
                        val pipClipInfo = child.getTag(R.id.tag_media) as? MediaInfo
                        if (pipClipInfo != null) {
                            pipClipInfo.pipUITrack = pipClipInfo.pipUITrack + 1
                            val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.topMargin =
                                (pipClipInfo.pipUITrack - 1) * pipTrackContainer.trackHeight
                            child.layoutParams = layoutParams
                        }
                    }
                    expectTrack++
                    pipTrackContainer.tracks = expectTrack

                    val layoutParams = pipTrackContainer.layoutParams
                    // The container grows to tracks * trackHeight; for example, 4 tracks of 60 px
                    // give 240 px.
                    layoutParams.height = pipTrackContainer.tracks * pipTrackContainer.trackHeight
                    pipTrackContainer.layoutParams = layoutParams

                    m_2.l0("ve_2_4_stickertrack_add", EventLogger.trackAdd)
                    if (pipTrackContainer.tracks == pipTrackContainer.maxTracks) {
                        m_2.l0("ve_2_4_stickertrack_add_to5", EventLogger.trackAddFull)
                    }
                }
                // Left edge and width are time multiplied by pixelsPerMs. A start of 2000 ms and a
                // duration of 1500 ms at 0.1 px/ms give x 200 and width 150. The top margin uses
                // the copy's final track.
                val newView = pipTrackContainer.addClipView((startPoint * pixelsPerMs).toInt(), copy)
                val width = (duration * pixelsPerMs).toInt()
                val layoutParams = newView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = width
                layoutParams.topMargin = (copy.pipUITrack - 1) * pipTrackContainer.trackHeight
                newView.layoutParams = layoutParams
                // Keyframe marks on the new view come from the copy's own keyframe list.
                pipTrackContainer.bindKeyframes(newView, copy.keyframeList, pixelsPerMs)

                // Posted, so the click on the new view runs after this method has finished adding
                // and laying out views.
                pipTrackContainer.post(androidx.core.view.ClipViewClickAction(newView, 6))
                // The project receives the copy only after its view exists.
                // MediaEditProject.syncPipTracks then runs with the updated pipUITrack values.
                project.addPipClip(copy)
                project.markEdited("duplicate_pip_clip")
                MediaEditProject.syncPipTracks(project)

                trackContainer.refreshTrack(8, false)
                // Lists the pre-existing clips whose track differs from the snapshot, as the
                // shift-down branch produces. They are recorded under the undo type that matches
                // the copy's source.
                val changedMediaList = clips.filter {
                    itemIdMap[it.uuid] != it.pipUITrack
                }
                if (copy.isPipFromAlbum()) {
                    ClipRecorder.recordClipsRemoval(changedMediaList)
                    UndoRecord.show(UndoState(UndoType.PIPDuplicated))
                } else if (copy.isPipFromStickerBoard()) {
                    ClipRecorder.recordClipsRemoval(changedMediaList)
                    UndoRecord.show(UndoState(UndoType.StickerDuplicated))
                }
                // Posted, so the follow-up runs after the undo entry has been shown.
                pipTrackContainer.post(PipControllerRunnable(this, 4))
                return
            }
            // Advances the search window by one duration and moves the copy with it.
            startPoint += duration
            if (startPoint > endPoint) {
                return
            }
            copy.inPointMs = copy.inPointMs + duration
            copy.outPointMs = copy.outPointMs + duration
        }
    }

    /**
     * Returns true when nothing is selected or when the range between the selected clip and
     * [position] overlaps another clip on the same track.
     */
    fun isOverlapped(position: Int): Boolean {
        val currentSelectedView = pipTrackContainer.getCurrentSelectedView() ?: return true
        val info = currentSelectedView.getTag(R.id.tag_media) as? MediaInfo ?: return true
        var start = position.toFloat()
        val length: Int
        // Builds the range between position and the selected view. If the view starts right of
        // position, the range is [position, view end): x 100, width 50 and position 20 give start
        // 20 and length 130. Otherwise it is [view x, position): position 300 gives start 100 and
        // length 200.
        if (currentSelectedView.x > start) {
            val width = currentSelectedView.width.toFloat()
            length = (currentSelectedView.x + width - start).toInt()
        } else {
            val viewX = currentSelectedView.x
            length = (start - currentSelectedView.x).toInt()
            start = viewX
        }
        for (view in d_2.o(pipTrackContainer)) {
            if (view != currentSelectedView) {
                val other = view.getTag(R.id.tag_media) as? MediaInfo
                // Overlap uses half-open ranges on the same pipUITrack, so a view ending exactly
                // at start, or starting exactly at start + length, does not count. With the range
                // 100..300, a view at x 250 with width 40 overlaps.
                if (other != null && other.pipUITrack == info.pipUITrack &&
                    !(view.x + view.width <= start) && !(view.x >= length + start)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Tags the delete with its origin ("2_menu" or "float"), then leaves the removal and undo
     * recording to deletePipClip.
     */
    fun deleteSelectedPip(from: String) {
        m_2.l0("ve_2_1_3_clips_delete", ClipDeleteEventParams(this, from))
        val selected = pipTrackContainer.getSelectedPipClipInfo()
        if (selected != null && selected.isPipFromAlbum()) {
            m_2.l0("ve_9_10_pip_del_tap", EventParams.pipDeleteTap)
        }
        deletePipClip()
    }

    /**
     * Acts only for a selected clip with keyframes: the pip handler's current frame reloads its
     * keyframes and the draw rect is reset to it.
     */
    fun refreshKeyframesIfNeeded() {
        if (ViewExtensions.hasKeyframes(pipTrackContainer.getSelectedPipClipInfo())) {
            val curCaptionForm = drawComponent.pipHandler.pipClip
            if (curCaptionForm != null) {
                curCaptionForm.refreshKeyframes()
                drawComponent.resetDrawRect(curCaptionForm)
            }
        }
    }

    /**
     * Runs for the Crop menu item. It first moves a negative background scale into the 2D
     * transform, then opens the crop UI.
     */
    fun fixNegativeScale() {
        val selectedMediaInfo = pipTrackContainer.getSelectedPipClipInfo() ?: return
        // Read before any change below and passed to CropCallback: elements 2 and 1 of
        // matrixValues, or 1f when the array is null or too short.
        val scaleX = selectedMediaInfo.transform2DInfo.matrixValues?.getOrNull(2) ?: 1f
        val scaleY = selectedMediaInfo.transform2DInfo.matrixValues?.getOrNull(1) ?: 1f
        val cropDataController = CropController(editActivity, binding)
        // Example: a background scale of -1.5 and an unlocked scaleValue of 1.2 become 1.5 and
        // -1.2, and both transform and background are reapplied to the project. With a locked
        // scale, only the background sign changes.
        if (selectedMediaInfo.backgroundInfo.scale < 0f) {
            if (!selectedMediaInfo.transform2DInfo.isScaleLocked()) {
                selectedMediaInfo.transform2DInfo.scaleValue =
                    -abs(selectedMediaInfo.transform2DInfo.scaleValue)
            }
            selectedMediaInfo.backgroundInfo.scale = abs(selectedMediaInfo.backgroundInfo.scale)
            StreamingProjectManager.currentProject?.let { project ->
                project.applyTransform2D(selectedMediaInfo, false)
                project.applyBackground(selectedMediaInfo)
            }
        }
        // When showCrop returns true, VideoControlEvent(false) is sent.
        val isChangeCrop = cropDataController.showCrop(
            selectedMediaInfo,
            CropCallback(selectedMediaInfo, scaleX, scaleY, this, 1)
        )
        if (isChangeCrop) {
            editViewModel.sendEvent(VideoControlEvent(false))
        }
    }

    /**
     * Hides menu and toolbar, then adds the sticker fragment to flBottomContainer under the tag
     * StickerFragment. The draw mode is set to match the fragment type. This controller becomes
     * the listener, so the pick comes back through onStickerAdd with the actionMode set here.
     */
    fun updateStickerMode(actionMode: StickerMode) {
        binding.hideMenuAndToolbarBeforeFragment(false, true)
        this.actionMode = actionMode
        val isPipSticker = stickerMode
        val fragment: BaseStickerFragment = if (isPipSticker) {
            PipStickerFragment()
        } else {
            StickerBoardFragment()
        }
        if (isPipSticker) {
            drawComponent.setDrawMode(7)
        } else {
            drawComponent.setDrawMode(1)
        }
        fragment.listener = this
        fragment.actionMode = actionMode
        // The fragment receives getTimeMs() as of opening time.
        fragment.startPointMs = getTimeMs()
        editActivity.supportFragmentManager.beginTransaction()
            .add(R.id.flBottomContainer, fragment, "StickerFragment")
            .commit()
    }

    /**
     * Splits the selected pip clip at getTimeMs(), but only when both parts keep at least the
     * timeline's minimum clip width in pixels.
     */
    fun splitPipClip(from: String) {
        val project = StreamingProjectManager.currentProject ?: return
        // Playback pauses before any null check, so a tap without a selection still pauses.
        StreamingContextController.pause()
        val currentView = pipTrackContainer.getCurrentSelectedView() ?: return
        val pipInfo = pipTrackContainer.getSelectedPipClipInfo() ?: return
        m_2.l0("ve_2_1_4_clips_split", ClipSplitEventParams(pipInfo, from))

        if (pipInfo.isPipFromAlbum()) {
            m_2.l0("ve_9_9_pip_split_tap", PipEventParams.splitTap)
        }
        val minClipWidth = timeLineView.getTimelineClipMinWidth()
        val splitPoint = trackScrollView.scrollX.toFloat()
        val minWidth = minClipWidth.toFloat()
        // Pixel check on the selected view. With a minimum width of 40, view x 100 and width 200,
        // a scroll of 130 leaves 30 px on the left and nothing is split; a scroll of 200 leaves
        // 100 px on each side and the split proceeds.
        if (splitPoint - currentView.x >= minWidth &&
            currentView.x + currentView.width - splitPoint >= minWidth
        ) {
            // The split time is given in microseconds, hence getTimeMs() * 1000.
            // PipSplitFinishCallback receives the original pipInfo.
            project.splitPipClip(
                getTimeMs() * 1000,
                pipInfo,
                PipSplitCallback(this),
                PipSplitFinishCallback(this, pipInfo)
            )
        }
    }

    /** The pip track views are laid out again from the project (after an undo rebuilt them). */
    fun refreshTimelineLayout() = PipTrackLayoutCallback(this).invoke()

    /**
     * Rebuilds the bottom menu from a coroutine in the activity's lifecycleScope. Without a
     * BottomMenuAdapter on trackList, nothing happens.
     */
    fun refreshMenu() {
        val adapter = this.binding.trackList.adapter as? BottomMenuAdapter ?: return
        editActivity.lifecycleScope.launch(block = MenuRefreshJob(adapter, this, null))
    }

    /**
     * In PipMode the pip selection is restored and the main track's selection dropped; in any
     * other state the pip clip is unselected.
     */
    fun updateSelectionState() {
        if (editViewModel.stateFlow.value == EditUiState.PipMode) {
            pipTrackContainer.restoreSelection()
            trackContainer.resetSelection(false)
        } else {
            pipTrackContainer.unselectClip()
        }
    }

    /**
     * Builds a MediaInfo from the picked sticker. It then either swaps it into the selected
     * sticker (actionMode Replace) or inserts it at the click time, offset by a position ratio
     * that depends on how many pip clips already cover that time.
     */
    override fun onStickerAdd(
        customSticker: CustomSticker?,
        channel: String,
        clickTime: Long
    ) {
        // Must run on the main thread; any other thread gets IllegalStateException before anything
        // changes. A null sticker then returns with no side effects, but a non-null one stops
        // playback first.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw IllegalStateException("function onStickerAdd should be called in main thread")
        }
        if (customSticker == null) return
        StreamingContextController.stop()
        val imagePath = customSticker.imagePath
        val mediaId = customSticker.mediaId
        val templateHeight = customSticker.templateHeight
        val templateWidth = customSticker.templateWidth
        // Only a sticker with a non-blank imagePath is used; otherwise the method returns.
        // GIF-typed stickers get mediaType 3 and others 1. The GIF channel, matched
        // case-insensitively, gets 5000 ms for both duration and trim-out; other channels get 3000
        // ms.
        val localPath = if (imagePath != null && !imagePath.isBlank()) {
            MediaInfo().apply {
                localPath = imagePath
                mediaType = if (customSticker.type == "gif") 3 else 1
                durationMs = if (channel.equals("GIF", ignoreCase = true)) 5_000L else 3_000L
                trimInMs = 0L
                trimOutMs = if (channel.equals("GIF", ignoreCase = true)) 5_000L else 3_000L
                pipSource = 1
                resolution = Pair(templateWidth, templateHeight)
                vipSticker = customSticker.isVipResource
                // The part of mediaId before the first '_': "pack_012" gives "pack", and an id
                // without '_' is kept whole.
                resourceCategory = mediaId.substringBefore('_')
            }
        } else {
            null
        } ?: return
        // One DelayedMediaInfoRefresh for the new MediaInfo serves both branches: it runs at once
        // or is handed to a posted PipStickerRunnable.
        val delayedRun = DelayedMediaInfoRefresh(this, localPath)
        // Replace: nothing changes unless the selected clip is in pipClipList and replacePipClip
        // does not return -1. In that case pipClipInfo.deepCopy(localPath) is called, the timeline
        // re-seeked and a StickerReplaced undo entry shown.
        if (actionMode == StickerMode.Replace) {
            StreamingProjectManager.currentProject?.let { project ->
                pipTrackContainer.getSelectedPipClipInfo()?.let { pipClipInfo ->
                    val index = project.pipClipList.indexOf(pipClipInfo)
                    if (index != -1 && TimelineEditUtils.replacePipClip(index, localPath) != -1) {
                        pipClipInfo.deepCopy(localPath)
                        TimelineUtils.seekTo(-1L, project.timeline(), 0)
                        UndoRecord.show(UndoState(UndoType.StickerReplaced))
                        // When resetSelection(true) returns true, the refresh runs now. Otherwise
                        // the pip track is re-laid out and the refresh is posted through
                        // PipStickerRunnable.
                        if (trackContainer.resetSelection(true)) {
                            trackContainer.refreshTrack(8, false)
                            delayedRun()
                        } else {
                            pipTrackContainer.layoutClips(
                                timeLineView.getTimelinePixelsPerMs(),
                                trackContainer.getLastVideoClipEndPoint()
                            )
                            trackContainer.refreshTrack(8, false)
                            pipTrackContainer.post(PipStickerRunnable(this, localPath, delayedRun, 0))
                        }
                    }
                }
            }
            // After the replace attempt, whether or not it succeeded, the shared draw rect is
            // rebound to the pip clip selected now.
            drawComponent.drawRect?.let {
                it.bind(pipTrackContainer.getSelectedPipClipInfo())
                drawComponent.resetDrawRect(it)
            }
        } else {
            m_2.l0("ve_7_4_2_sticker_add_succ", StickerAddEventParams(channel, mediaId))
            // A negative clickTime means none was given, so getTimeMs() becomes the insert point.
            val addPointMs = if (clickTime < 0L) getTimeMs() else clickTime
            // insertSticker runs first, so the layout, track refresh and posted runnable below
            // work on a project that already holds the sticker.
            TimelineEditUtils.insertSticker(addPointMs, localPath, false)
            pipTrackContainer.layoutClips(
                timeLineView.getTimelinePixelsPerMs(),
                trackContainer.getLastVideoClipEndPoint()
            )
            trackContainer.refreshTrack(8, false)
            deletePipClipRefresh()
            pipTrackContainer.post(PipStickerRunnable(this, localPath, delayedRun, 1))
            StreamingProjectManager.currentProject?.let { project ->
                val startPoint = addPointMs + 100
                var duplicate: List<NvsVideoClip> = emptyList()
                if (project.checkReady() != null) {
                    val clips = project.pipClipList
                    if (!clips.isEmpty()) {
                        val overlapClips = ArrayList<NvsVideoClip>()
                        duplicate = overlapClips
                        for (clip in clips) {
                            if (startPoint > clip.inPointMs && startPoint < clip.outPointMs) {
                                val videoClip = project.findPipClip(clip)
                                if (videoClip != null) {
                                    overlapClips.add(videoClip)
                                }
                            }
                        }
                    }
                }
                // Index into positionRatios. Zero or one counted clips give 0; max is needed
                // because -1 % n is -1 in Kotlin. Three clips give 2, and with 4 ratios, five
                // clips wrap back to 0.
                val index = max(0, (duplicate.size - 1) % positionRatios.size)
                val (widthRatio, heightRatio) = positionRatios[index]
                // The offset is ratio * scale * edit size, where the edit size is capped by the
                // live window. Ratios (0.2, -0.1), scale 1, a 1080x1920 window and a 500x400
                // template give transX 100 and transY -40.
                val editWidth = min(this.binding.liveWindow.width, templateWidth)
                val editHeight = min(this.binding.liveWindow.height, templateHeight)
                val backgroundInfo = localPath.backgroundInfo
                backgroundInfo.transX = widthRatio * (localPath.backgroundInfo.scale * editWidth)
                backgroundInfo.transY = heightRatio * (localPath.backgroundInfo.scale * editHeight)
                StreamingProjectManager.currentProject?.applyBackground(localPath)
            }
        }
    }

    /**
     * Closing the panel resets the edit state on the shared draw component.
     */
    override fun onPanelClosed() {
        resetEditState(drawComponent)
    }

    /**
     * Returns true when the item was handled. Pip is handled in any UI state, every other item
     * only in PipMode, and items without a branch return false.
     */
    override fun handleMenuAction(item: EditMenuItem): Boolean {
        if (item == EditMenuItem.Pip) {
            m_2.l0("ve_1_4_editpage_menu_tap", EventParams.menuPip)
            m_2.j0("ve_9_pip_add_tap")
            val curPosMs = getTimeMs()
            val panelFragment: Fragment = AlbumPanelFragment()
            val bundle = Bundle()
            bundle.putLong("start_point_ms", curPosMs)
            panelFragment.arguments = bundle
            editActivity.supportFragmentManager.beginTransaction()
                .replace(R.id.flBottomContainer, panelFragment, "AlbumPanel::")
                .commitAllowingStateLoss()
            return true
        }

        // Every item below needs PipMode; in other states the caller gets false.
        if (editViewModel.stateFlow.value != EditUiState.PipMode) {
            return false
        }

        // Maps the item to a short name that accompanies the tap event. Items not listed, such as
        // Opacity, Pinned or Matting, go out as "Other".
        val name = when (item) {
            EditMenuItem.Filter -> "filter"
            EditMenuItem.Adjust -> "adjust"
            EditMenuItem.Blending -> "blending"
            EditMenuItem.MoveToMainTrack -> "toMainTrack"
            EditMenuItem.Speed -> "speed"
            EditMenuItem.Volume -> "volume"
            EditMenuItem.VoiceFX -> "voice_fx"
            EditMenuItem.ExtractAudio -> "extract"
            EditMenuItem.Reverse -> "backward"
            EditMenuItem.Duplicate -> "Duplicate"
            EditMenuItem.Split -> "Split"
            EditMenuItem.Delete -> "Delete"
            EditMenuItem.MoveDown -> "Down"
            EditMenuItem.MoveUp -> "Up"
            EditMenuItem.Crop -> "Crop"
            EditMenuItem.Replace -> "Replace"
            EditMenuItem.ChromaKey -> "Chroma"
            EditMenuItem.Mask -> "Mask"
            EditMenuItem.Keyframe -> "Keyframe"
            EditMenuItem.Animation -> "Animation"
            EditMenuItem.Freeze -> "Freeze"
            EditMenuItem.Transform -> "Transform"
            else -> "Other"
        }
        // The event key depends on whether the selected clip came from the album; with no
        // selection the sticker key is used.
        val selectedPipClipInfo = pipTrackContainer.getSelectedPipClipInfo()
        m_2.l0(
            if (selectedPipClipInfo != null && selectedPipClipInfo.isPipFromAlbum()) {
                "ve_1_4_editpage_pipmenu_tap"
            } else {
                "ve_1_4_editpage_stickermenu_tap"
            },
            MenuTapEventParams(name)
        )
        // Branches written as run {} leave through return@run and still reach
        // StreamingContextController.stop() and return true at the end, even after an early exit.
        // Freeze, Transform and Matting return directly and skip that stop. MoveDown may return
        // true from inside its loop after calling stop itself.
        when (item) {
            EditMenuItem.Filter -> {
                runPipEffect()
            }
            EditMenuItem.Adjust -> {
                runPipEffect("Adjust")
            }
            // Blending: pauses playback, hides the menu, puts the range slider on the clip's
            // microsecond range and opens BlendingBottomDialog on the clip's blendingInfo.
            // PipBlendingCallback receives the clip and project.
            EditMenuItem.Blending -> run {
                StreamingContextController.pause()
                val project = StreamingProjectManager.currentProject ?: return@run
                val pipClip = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                m_2.j0("ve_9_13_pip_blending_tap")
                binding.hideMenuAndToolbarBeforeFragment(false, false)
                binding.setRangeSlider(pipClip.inPointUs, pipClip.outPointUs, false)
                val canApplyAll = project.pipClipList.size > 1 &&
                        !ViewExtensions.hasKeyframes(pipClip)
                val transaction = TimelineUtils.beginDialogTransaction(editActivity, "BlendingBottomDialog")
                BlendingBottomDialog(
                    pipClip.blendingInfo,
                    canApplyAll,
                    PipBlendingCallback(pipClip, project, this)
                ).show(transaction, "BlendingBottomDialog")
            }
            // Moves the selected pip clip to the main track. It is removed from the pip track view
            // and the project, its pip-only settings are cleared, and it is inserted beside the
            // current main clip.
            EditMenuItem.MoveToMainTrack -> run {
                val project = StreamingProjectManager.currentProject ?: return@run
                m_2.j0("ve_9_14_pip_tomaintrack")
                val selectedMediaInfo = pipTrackContainer.removeSelectedClip()
                if (selectedMediaInfo != null) {
                    val clips = project.pipClipList
                    // Taken before removal, so clips that change track because of it are recorded.
                    val itemIdMap = clips.associate { it.uuid to it.pipUITrack }

                    selectedMediaInfo.filterData.videoFxList.clear()
                    project.removePipClip(selectedMediaInfo)

                    // pipUITrack is set to 0 before the main-track insert. Video effects are
                    // cleared both before and after removal, together with the blending reset.
                    selectedMediaInfo.pipUITrack = 0
                    // Non-video clips pass through coerceDurationAtMost with 300000 ms.
                    if (!selectedMediaInfo.isVideo()) {
                        selectedMediaInfo.durationMs =
                            TimelineUtils.coerceDurationAtMost(selectedMediaInfo.durationMs, 300000L)
                    }
                    selectedMediaInfo.blendingInfo.reset()
                    selectedMediaInfo.filterData.videoFxList.clear()

                    val changedMediaList = clips.filter { itemIdMap[it.uuid] != it.pipUITrack }
                    ClipRecorder.recordClipsRemoval(changedMediaList)
                    val context = editActivity
                    val currentProject = StreamingProjectManager.currentProject
                    val insertIndex = if (currentProject == null) {
                        -1
                    } else {
                        // With a project open, an image or GIF then gets max(300000 ms,
                        // visibleDurationMs): a 4000 ms image clip becomes 300000 ms.
                        if (selectedMediaInfo.isImageOrGif()) {
                            selectedMediaInfo.durationMs =
                                max(300000L, selectedMediaInfo.visibleDurationMs)
                        }
                        j_2.z(selectedMediaInfo)
                        val curIndex = currentProject.currentVideoIndex(context) ?: 0
                        val curVideoClip = currentProject.videoClipList.getOrNull(curIndex)
                        // Inserts after the current main clip when the position is closer to its
                        // end. For a clip at 0–10000 ms, a position of 7000 gives 7000 > 3000, so
                        // after; 2000 gives 2000 > 8000, which is false, so before. Without a clip
                        // at curIndex the new clip goes after.
                        val insertAfter = if (curVideoClip != null) {
                            val startPoint = currentProject.positionMs()
                            abs(startPoint - curVideoClip.inPointMs) >
                                    abs(curVideoClip.outPointMs - startPoint)
                        } else {
                            true
                        }
                        val newIndex = currentProject.insertVideoClips(
                            context,
                            curIndex,
                            listOf(selectedMediaInfo),
                            insertAfter
                        )
                        currentProject.markEdited("pip2video")
                        m_2.l0("ve_2_1_clips_add", ClipAddEventParams("video"))
                        newIndex
                    }
                    // The index from insertVideoClips, or -1 without a project, drives the new
                    // main-track view and a MainTrackInsertTask; with -1 no view is added.
                    if (insertIndex != -1) {
                        trackContainer.addVideoClipView(insertIndex, selectedMediaInfo)
                        trackContainer.setTimelineTask(MainTrackInsertTask(this, insertIndex))
                    }
                }
                editViewModel.sendEvent(VideoControlEvent(false))
                deletePipClipRefresh()
            }
            // Speed: selectedDurationUs is the visible duration converted from ms to µs before the
            // dialog can change it; 2500 ms gives 2500000 µs. PipSpeedCallback receives it with
            // the clip and project.
            EditMenuItem.Speed -> run {
                m_2.l0("ve_9_4_pip_speed_tap", EventParams.pipSpeedTap)
                val clip = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                val project = StreamingProjectManager.currentProject ?: return@run
                val inPointUs = clip.inPointUs
                val selectedDurationUs = clip.visibleDurationMs * 1000
                binding.setRangeSlider(inPointUs, clip.outPointUs, false, true)
                binding.hideMenuAndToolbarBeforeFragment(false, false)
                val transaction = TimelineUtils.beginDialogTransaction(editActivity, "speed_dialog")
                SpeedBottomDialogFragment(
                    clip,
                    PipSpeedCallback(clip, project, this, selectedDurationUs),
                    false
                ).show(transaction, "speed_dialog")
            }
            // Volume: fade-in, fade-out and volume are captured first and handed to
            // PipVolumeListener next to the clip the dialog edits.
            EditMenuItem.Volume -> run {
                m_2.l0("ve_9_5_pip_volume_tap", PipEventParams.volumeTap)
                val clip = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                val project = StreamingProjectManager.currentProject ?: return@run
                binding.hideMenuAndToolbarBeforeFragment(false, false)
                val originFadeIn = clip.volumeInfo.fadeInDurationUs
                val originFadeOut = clip.volumeInfo.fadeOutDurationUs
                val originVolume = clip.volumeInfo.volume
                val volumeClip: NvsClip = project.findPipClip(clip) ?: return@run
                // With keyframes on an unmuted clip, the dialog starts from the current keyframed
                // value: the Left Gain of the clip's audio volume fx at getTimeMs() in µs minus
                // the clip's in point. For example, 5000 ms and an in point of 2000000 µs give
                // 3000000 µs. Without that fx, the stored volume stays.
                if (clip.keyframeList.isNotEmpty() && !clip.volumeInfo.mute) {
                    val leftVolume = volumeClip.audioVolumeFx?.getFloatValAtTime(
                        "Left Gain",
                        getTimeMs() * 1000 - volumeClip.inPoint
                    )
                    clip.volumeInfo.volume = leftVolume?.toFloat() ?: originVolume
                }
                val transaction = TimelineUtils.beginDialogTransaction(editActivity, "volume")
                val durationUs = clip.visibleDurationMs * 1000
                VolumeBottomDialog(
                    durationUs,
                    clip.volumeInfo,
                    false,
                    PipVolumeListener(clip, project, originFadeIn, originFadeOut, originVolume, this)
                ).show(transaction, "volume")
            }
            EditMenuItem.VoiceFX -> run {
                val project = StreamingProjectManager.currentProject ?: return@run
                val clip = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                m_2.j0("ve_9_12_pip_voicefx_tap")
                binding.hideMenuAndToolbarBeforeFragment(false, false)
                // VoiceFX: the range slider starts 40000 µs after the clip's in point. The dialog
                // edits a deep copy of voiceFxInfo, or receives null when the clip has none.
                binding.setRangeSlider(clip.inPointUs + 40000, clip.outPointUs, false, true)
                val transaction = TimelineUtils.beginDialogTransaction(editActivity, "VoiceFxBottomDialog")
                VoiceFxBottomDialog(
                    clip.voiceFxInfo?.deepCopy(),
                    false,
                    PipVoiceFxListener(clip, project, this)
                ).show(transaction, "VoiceFxBottomDialog")
            }
            // ExtractAudio: only video pip clips qualify, and only when
            // TimelineEditUtils.hasFreeTrack finds room for the clip's range. A full track shows
            // the vidma_audio_track_is_full string and stops.
            EditMenuItem.ExtractAudio -> run {
                StreamingContextController.pause()
                m_2.l0("ve_4_3_music_extract_tap", EventParams.musicExtractTap)
                m_2.j0("ve_9_11_pip_extract_tap")
                val pipClip = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                if (!pipClip.isVideo()) {
                    CommonUtils.logLazy("PipEffectViewController", PipDefaults.notVideoMessage)
                    return@run
                }
                val canAddAudio = TimelineEditUtils.hasFreeTrack(
                    3,
                    pipClip.inPointMs,
                    pipClip.visibleDurationMs
                )
                if (!canAddAudio) {
                    CommonUtils.logLazy("PipEffectViewController", PipDefaults.trackFullMessage)
                    val message = editActivity.getString(R.string.vidma_audio_track_is_full)
                    j_2.C(editActivity, message)
                    return@run
                }

                // The audio entry is a deep copy of the clip with its own uuid, mediaType 2,
                // audioType 6, no keyframes and unmuted volume, so it keeps the clip's trim and
                // timing.
                val audioClip = pipClip.deepCopy()
                audioClip.uuid = UUID.randomUUID().toString()
                audioClip.mediaType = 2
                audioClip.audioInfo.audioType = 6
                audioClip.audioInfo.isVipResource = AppSettings.waveColor(true)
                audioClip.keyframeList.clear()
                audioClip.volumeInfo.mute = false
                // Cuts the name at its first dot: "trip.final.mp4" becomes "trip". A name without
                // a dot is left as it is.
                if (!TextUtils.isEmpty(audioClip.name) && audioClip.name.contains(".")) {
                    val index = audioClip.name.indexOf(".")
                    audioClip.name = audioClip.name.substring(0, index)
                }
                // Links source and extracted clip by uuid. handleUndoSnapshot's ClipIdPairs branch
                // walks sourceIds to restore the pip clip's volume.
                val clipIds = ClipIdPairs()
                clipIds.sourceIds.add(pipClip.uuid)
                clipIds.targetIds.add(audioClip.uuid)
                val addIndex = TimelineEditUtils.addAudioClip(
                    editActivity,
                    audioClip.inPointMs,
                    audioClip,
                    "extract_audio",
                    clipIds
                )
                // A non-negative index means the audio clip was added. The main selection is
                // dropped, and the menu tag is false only while VideoControlEvent(true) is sent
                // and is cleared right after. A MediaInfoShareCoroutine then runs on
                // Dispatchers.IO, and the audio track is redrawn with AudioClipRunnable posted for
                // the new clip.
                if (addIndex >= 0) {
                    trackContainer.resetSelection(false)
                    binding.menuContainer.setTag(R.id.tag_anim_menu, false)
                    editViewModel.sendEvent(VideoControlEvent(true))
                    binding.menuContainer.setTag(R.id.tag_anim_menu, null)
                    m_2.j0("ve_9_11_pip_extract")
                    editActivity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { com.synerix.android.mvmaker.mveditor.edit.MediaInfoShareCoroutine(editActivity, audioClip) }
                    if (CommonUtils.isLoggable(Log.VERBOSE)) {
                        val msg =
                            "succeed to addAudio from extracting, mediaInfo: " + audioClip.getTimeInfo()
                        Log.v("PipEffectViewController", msg)
                        if (CommonUtils.writeToFile) {
                            FileLogger.write("PipEffectViewController", msg)
                        }
                    }
                    editBinding.tvCTAMusic.visibility = View.GONE
                    val pixelsPerMs = timeLineView.getTimelinePixelsPerMs()
                    val audioContainer: AudioTrackContainer = tracksBinding.llAudioContainer
                    audioContainer.refreshClips(pixelsPerMs)
                    trackContainer.refreshTrack(8, false)
                    audioContainer.post(AudioClipRunnable(audioContainer, audioClip, 1))
                    // The extract reward dialog appears only after a successful add, and only when
                    // AppSettings.shouldShowExtractReward() allows it.
                    if (AppSettings.shouldShowExtractReward()) {
                        EngagingRewardManager(editActivity, RewardFeature("extract"), null).show()
                    }
                    return@run
                }
                // Reached only when addAudioClip returned a negative index. Nothing has changed,
                // and the failure is logged only at verbose level.
                if (CommonUtils.isLoggable(Log.VERBOSE)) {
                    val msg =
                        "fail to addAudio from extracting, mediaInfo: " + audioClip.getTimeInfo()
                    Log.v("PipEffectViewController", msg)
                    if (CommonUtils.writeToFile) {
                        FileLogger.write("PipEffectViewController", msg)
                    }
                }
            }
            // Reverse: rewardManager.show() is called only when shouldShowReward() is true, and a
            // true result ends the action there. The same rewardManager goes into ReverseLambda.
            EditMenuItem.Reverse -> run {
                val rewardManager = EngagingRewardManager(editActivity, RewardFeature("reverse"), null)
                if (AppSettings.shouldShowReward() && rewardManager.show()) {
                    return@run
                }
                val pipClip = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                val project = StreamingProjectManager.currentProject ?: return@run
                val videoClip = project.findPipClip(pipClip) ?: return@run
                StreamingContextController.pause()
                m_2.l0("ve_9_6_pip_reverse_tap", EventParams.pipReverseTap)
                val cannotCancelCallback = ReverseCallbackWrapper(0, this, pipClip)
                CaptionMediaModule(
                    editActivity,
                    binding,
                    cannotCancelCallback
                ).reverse(
                    pipClip,
                    ReverseLambda(this, videoClip, pipClip, rewardManager)
                )
            }
            EditMenuItem.Duplicate -> {
                m_2.l0("ve_2_1_5_clips_copy", PipStickerEventBundle(this, "2_menu"))
                duplicatePipClip()
            }
            EditMenuItem.Split -> {
                splitPipClip("2_menu")
            }
            EditMenuItem.Delete -> {
                deleteSelectedPip("2_menu")
            }
            // MoveDown: moves the selected clip to a higher pipUITrack, either the first lower
            // track where it doesn't overlap or a new track below when it already sits on the last
            // used one.
            EditMenuItem.MoveDown -> run {
                val project = StreamingProjectManager.currentProject ?: return@run
                val selectedMediaInfo = pipTrackContainer.getSelectedPipClipInfo()
                if (selectedMediaInfo == null || selectedMediaInfo.pipUITrack == pipTrackContainer.maxTracks) {
                    return@run
                }
                val trackCount = TimelineEditUtils.trackCount(pipTrackContainer.trackType)
                val allData = project.pipClipList
                val itemIdMap = allData.associate { it.uuid to it.pipUITrack }
                val slider: View = pipRangeSlider
                // Above the last used track, the loop searches downwards. On the last used track
                // (the else branch), the clip moves one track down only when another clip shares
                // its track; otherwise playback stops and true is returned without changes.
                if (selectedMediaInfo.pipUITrack != trackCount) {
                    val startPoint = selectedMediaInfo.inPointMs
                    val endPoint = selectedMediaInfo.outPointMs
                    var lowerLevel = selectedMediaInfo.pipUITrack
                    while (true) {
                        // Passing maxTracks without a free track stops playback and returns true
                        // from handleMenuAction, skipping the menu refresh and undo record.
                        lowerLevel++
                        if (lowerLevel > pipTrackContainer.maxTracks) {
                            StreamingContextController.stop()
                            return true
                        }
                        // Overlap test on half-open ranges: a selected clip at 1000–3000 ms
                        // conflicts with 2500–4000 but not with 3000–5000, so a clip that only
                        // touches it leaves the track usable.
                        val occupied = allData.any {
                            it.pipUITrack == lowerLevel &&
                                    endPoint > it.inPointMs &&
                                    it.outPointMs > startPoint
                        }
                        if (occupied) {
                            continue
                        }
                        // At the first free track, the project tracks, the track views and the
                        // slider's top margin are updated to it.
                        selectedMediaInfo.pipUITrack = lowerLevel
                        MediaEditProject.syncPipTracks(project)
                        pipTrackContainer.refreshTrackViews()
                        val layoutParams = slider.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = (selectedMediaInfo.pipUITrack - 1) * trackHeight
                        slider.layoutParams = layoutParams
                        break
                    }
                } else {
                    if (allData.isEmpty()) {
                        return@run
                    }
                    val conflictMediaInfo = allData.firstOrNull {
                        it != selectedMediaInfo && it.pipUITrack == selectedMediaInfo.pipUITrack
                    }
                    if (conflictMediaInfo == null) {
                        StreamingContextController.stop()
                        return true
                    }
                    selectedMediaInfo.pipUITrack = selectedMediaInfo.pipUITrack + 1
                    MediaEditProject.syncPipTracks(project)
                    pipTrackContainer.refreshTrackViews()
                    val layoutParams = slider.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = (selectedMediaInfo.pipUITrack - 1) * trackHeight
                    slider.layoutParams = layoutParams
                }
                // Every path reaching here changed pipUITrack. The menu is refreshed, and the diff
                // against itemIdMap lists the moved clip plus any clip whose track differs after
                // syncPipTracks.
                refreshMenu()
                m_2.l0("ve_2_2_clips_level_change", EventParams.levelDown)

                val changedMediaList = allData.filter {
                    itemIdMap[it.uuid] != it.pipUITrack
                }
                // Album clips and sticker-board clips record the update under their own undo type;
                // other clips record nothing.
                if (selectedMediaInfo.isPipFromAlbum()) {
                    ClipRecorder.recordClipsUpdate(changedMediaList)
                    m_2.I0(UndoType.PIPDowned, changedMediaList)
                    return@run
                }
                if (selectedMediaInfo.isPipFromStickerBoard()) {
                    ClipRecorder.recordClipsUpdate(changedMediaList)
                    m_2.I0(UndoType.StickerDowned, changedMediaList)
                }
            }
            // MoveUp: walks pipUITrack from one below the current value down to 1 and takes the
            // first track whose clips don't overlap the selected range, using the same half-open
            // test as MoveDown. If every candidate is occupied, the loop ends with nothing
            // changed.
            EditMenuItem.MoveUp -> run {
                val project = StreamingProjectManager.currentProject ?: return@run
                val selectedMediaInfo = pipTrackContainer.getSelectedPipClipInfo()
                if (selectedMediaInfo == null || selectedMediaInfo.pipUITrack == 1) {
                    return@run
                }
                val allData = project.pipClipList
                val startPoint = selectedMediaInfo.inPointMs
                val endPoint = selectedMediaInfo.outPointMs
                var upperLevel = selectedMediaInfo.pipUITrack
                while (--upperLevel > 0) {
                    val occupied = allData.any {
                        it.pipUITrack == upperLevel &&
                                endPoint > it.inPointMs &&
                                it.outPointMs > startPoint
                    }
                    if (occupied) {
                        continue
                    }
                    // Taken only once a free track is found, just before the change, so the diff
                    // lists the selected clip and anything syncPipTracks moved.
                    val itemIdMap = allData.associate { it.uuid to it.pipUITrack }
                    selectedMediaInfo.pipUITrack = upperLevel
                    MediaEditProject.syncPipTracks(project)
                    val slider: View = pipRangeSlider
                    val layoutParams = slider.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = trackHeight * (selectedMediaInfo.pipUITrack - 1)
                    slider.layoutParams = layoutParams
                    pipTrackContainer.refreshTrackViews()
                    refreshMenu()
                    m_2.l0("ve_2_2_clips_level_change", EventParams.levelUp)

                    val changedMediaList = allData.filter {
                        itemIdMap[it.uuid] != it.pipUITrack
                    }
                    if (selectedMediaInfo.isPipFromAlbum()) {
                        ClipRecorder.recordClipsUpdate(changedMediaList)
                        m_2.I0(UndoType.PIPUpped, changedMediaList)
                        break
                    }
                    if (selectedMediaInfo.isPipFromStickerBoard()) {
                        ClipRecorder.recordClipsUpdate(changedMediaList)
                        m_2.I0(UndoType.StickerUpped, changedMediaList)
                    }
                    break
                }
            }
            EditMenuItem.Crop -> {
                fixNegativeScale()
            }
            EditMenuItem.Replace -> {
                val curSelectedPip = pipTrackContainer.getSelectedPipClipInfo()
                if (curSelectedPip != null && curSelectedPip.isPipFromAlbum()) {
                    m_2.j0("ve_9_7_pip_replace_tap")
                } else if (curSelectedPip != null && curSelectedPip.isPipFromStickerBoard()) {
                    m_2.j0("ve_7_5_sticker_edit_replace")
                }
                // Replace: a clip with a matting flag has its matting cleared first and
                // MattingController.mattingEnabled set to true; otherwise it is set to false.
                // Album clips open QuickSelectMaterialActivity through replaceLauncher with their
                // pipClipList index. Stickers reopen the sticker panel in Replace mode, whose pick
                // returns through onStickerAdd.
                if (curSelectedPip != null) {
                    if (curSelectedPip.hasMattingFlag(true)) {
                        MattingController.mattingEnabled = true
                        MattingHelper.clearMattingBeforeReplace(curSelectedPip, PipMattingCallback(this))
                    } else {
                        MattingController.mattingEnabled = false
                    }
                    val replaceIndex =
                        StreamingProjectManager.currentProject?.pipClipList?.indexOf(curSelectedPip) ?: -1
                    if (replaceIndex != -1) {
                        if (curSelectedPip.isPipFromAlbum()) {
                            replaceLauncher.launch(
                                Intent(editActivity, QuickSelectMaterialActivity::class.java)
                                    .putExtra("replace_index", replaceIndex)
                                    .putExtra("track_type", 4)
                            )
                        } else {
                            updateStickerMode(StickerMode.Replace)
                        }
                    }
                }
            }
            EditMenuItem.ChromaKey -> run {
                m_2.j0("ve_9_17_pip_chroma_tap")
                // ChromaKey opens ChromaKeyModeController on the selected clip at getTimeMs() with
                // the pip_channel tag; ChromaKeyCallback receives the clip.
                val targetPip = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                ChromaKeyModeController(
                    editActivity,
                    drawComponent,
                    binding,
                    0
                ).show(targetPip, getTimeMs(), "pip_channel", ChromaKeyCallback(this, targetPip))
            }
            EditMenuItem.Mask -> run {
                m_2.j0("ve_9_18_pip_mask_tap")
                // Mask hands the lazy keyframeController and editViewModel to MaskController, with
                // separate apply and dismiss callbacks bound to this clip.
                val clip = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                MaskController(editActivity, drawComponent, binding).show(
                    true,
                    clip,
                    editViewModel,
                    keyframeController,
                    MaskApplyCallback(this, clip),
                    MaskDismissCallback(this, clip)
                )
            }
            // Keyframe toggles a keyframe for the project through keyframeController and reads no
            // pip selection here.
            EditMenuItem.Keyframe -> {
                StreamingProjectManager.currentProject?.let { project ->
                    keyframeController.toggleKeyframe(project)
                }
            }
            EditMenuItem.Animation -> run {
                // Animation: the panel tag depends on the clip's source, and
                // VideoControlEvent(false) is sent right after the panel is shown.
                val mediaInfo = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                AnimationPanel(editActivity, drawComponent, binding).show(
                    mediaInfo,
                    if (mediaInfo.isPipFromAlbum()) "pip_animation" else "sticker_animation",
                    AnimationCallbackImpl(mediaInfo, this, 0)
                )
                editViewModel.sendEvent(VideoControlEvent(false))
            }
            // Freeze: builds the cancel lambda and reward manager first, then launches a FreezeJob
            // in the activity's lifecycleScope and stores it on freezeController.job.
            EditMenuItem.Freeze -> {
                val freezeController = FreezeController(binding, editActivity, drawComponent)
                val freezePosMs = getTimeMs()
                val project = StreamingProjectManager.currentProject
                if (project != null) {
                    val freezeMediaInfo = pipTrackContainer.getSelectedPipClipInfo()
                    if (freezeMediaInfo != null) {
                        // Computed before the job starts, using the same split rule as
                        // isTrackSelected.
                        val trackSelected = isTrackSelected(pipTrackContainer)
                        val onCancel = PipFreezeLambda(
                            freezePosMs,
                            project,
                            freezeMediaInfo,
                            freezeController,
                            this
                        )
                        val rewardManager = EngagingRewardManager(
                            freezeController.activity,
                            RewardFeature("freeze"),
                            null
                        )
                        // rewardManager.show() is evaluated first, on every tap. The freeze
                        // proceeds when it returns false, or when AppSettings.shouldShowReward()
                        // is false even though it returned true.
                        if (!rewardManager.show() || !AppSettings.shouldShowReward()) {
                            StreamingContextController.pause()
                            val currentProject = StreamingProjectManager.currentProject
                            if (currentProject != null) {
                                m_2.j0("ve_9_21_pip_freeze")
                                // The job also needs the NvsVideoClip of the selection from
                                // currentPipClip; without it nothing launches and loading is not
                                // toggled.
                                val pipClip = currentProject.currentPipClip()
                                if (pipClip != null) {
                                    freezeController.toggleLoading(false)
                                    freezeController.job = freezeController.activity.lifecycleScope.launch(
                                        block = FreezeJob(
                                            freezeMediaInfo,
                                            freezeController,
                                            trackSelected,
                                            onCancel,
                                            pipClip,
                                            freezePosMs,
                                            null
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Returns true in every case, including with no project or no selection, and skips
                // the stop() at the end of handleMenuAction.
                return true
            }
            EditMenuItem.Transform -> {
                val mediaInfo = pipTrackContainer.getSelectedPipClipInfo()
                if (mediaInfo != null) {
                    val bgInfo = mediaInfo.backgroundInfo
                    val previewSize: Point = PreviewSizes.previewSize()
                    // Offsets are divided by the preview size: transX 270 on a preview 1080 px
                    // wide gives 0.25. The rotation goes into TransformData with its sign flipped.
                    val mTransX = bgInfo.transX / previewSize.x
                    val mTransY = bgInfo.transY / previewSize.y
                    val data = TransformData(
                        mTransX,
                        mTransY,
                        bgInfo.scale,
                        mediaInfo.blendingInfo.opacity,
                        -bgInfo.rotation,
                        mediaInfo.transform2DInfo.flipX,
                        mediaInfo.transform2DInfo.flipY
                    )
                    // The wrapper also gets the clip range, 4 or 1 depending on the clip's source,
                    // the timeline zoom and the clip's keyframes.
                    val transformWrapper = TransformWrapper(
                        data,
                        mediaInfo.inPointMs,
                        mediaInfo.outPointMs,
                        if (mediaInfo.isPipFromAlbum()) 4 else 1,
                        timeLineView.getTimelinePixelsPerMs(),
                        timeLineView.getScaleFactor(),
                        mediaInfo,
                        mediaInfo.keyframeList
                    )
                    // seekToClip(mediaInfo, false) runs before the TransformController is shown,
                    // with this controller passed in.
                    seekToClip(mediaInfo, false)
                    TransformController(
                        editActivity,
                        binding,
                        drawComponent,
                        transformWrapper,
                        this
                    ).show()
                }
                return true
            }
            // Opacity: as with Blending, apply-to-all needs more than one pip clip and no
            // keyframes; hasKeyframes is also passed to OpacityChangeListener.
            EditMenuItem.Opacity -> run {
                StreamingContextController.pause()
                val project = StreamingProjectManager.currentProject ?: return@run
                val clip = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                m_2.j0("ve_9_15_pip_opacity_tap")
                binding.hideMenuAndToolbarBeforeFragment(false, false)
                binding.setRangeSlider(clip.inPointUs, clip.outPointUs, false)
                val hasKeyframes = ViewExtensions.hasKeyframes(clip)
                val canApplyToAll = project.pipClipList.size > 1 && !hasKeyframes
                val transaction = TimelineUtils.beginDialogTransaction(editActivity, "OpacityBottomDialog")
                OpacityBottomDialog(
                    clip.blendingInfo.opacity,
                    canApplyToAll,
                    OpacityChangeListener(clip, project, hasKeyframes, this, 0)
                ).show(transaction, "OpacityBottomDialog")
            }
            // Pinned flips mediaInfo.fixed, updates the locked-item state to match and records the
            // clip change.
            EditMenuItem.Pinned -> run {
                val mediaInfo = pipTrackContainer.getSelectedPipClipInfo() ?: return@run
                val newState = !mediaInfo.fixed
                mediaInfo.fixed = newState
                setFixedItemLocked(newState)
                ClipRecorder.recordClipChange(mediaInfo)
            }
            // Matting toggles. A clip with the matting flag has its filter removed and the matting
            // UI turned off. Otherwise video clips start video matting and images start image
            // matting with remove and cancel callbacks. Other media types do nothing, and no
            // selection returns false.
            EditMenuItem.Matting -> {
                val pip = pipTrackContainer.getSelectedPipClipInfo() ?: return false
                if (pip.hasMattingFlag(true)) {
                    MattingHelper.setMattingFilter(pip, null)
                    MattingHelper.updateMattingState(this.binding, false)
                } else if (pip.isVideo()) {
                    mattingController.startVideoMatting(pip)
                } else if (pip.isImage()) {
                    mattingController.startImageMatting(
                        pip,
                        MattingRemoveCallback(this),
                        MattingCancelCallback(this, pip)
                    )
                }
                return true
            }
            else -> return false
        }
        // Shared tail for branches that didn't return: playback stops and the item counts as
        // handled.
        StreamingContextController.stop()
        return true
    }

    /**
     * Applies an undo snapshot to the pip clips. For the listed per-clip property types on a
     * restore, values are copied from the snapshot project into the live clips with the same uuid,
     * and the method returns right after. All other cases fall through to rebuilding the pip
     * tracks when the snapshot marks them invalid.
     */
    override fun handleUndoSnapshot(snapshot: UndoEntry): Boolean {
        val undoable = snapshot.info
        val undoType = undoable.type()
        val state = snapshot.state
        var needDismiss = false
        if (state.isRestore) {
            when (undoType) {
                UndoType.PIPFilterChange,
                UndoType.PIPAdjustChange,
                UndoType.PIPChroma,
                UndoType.StickerChroma,
                UndoType.PIPFxAdd,
                UndoType.PIPFxReplaced,
                UndoType.PIPFxMoved,
                UndoType.PIPFxTrimmed,
                UndoType.PIPFxDeleted,
                UndoType.PIPMask,
                UndoType.StickerMask,
                UndoType.PIPVolumeChange,
                UndoType.StickerCropChange,
                UndoType.PIPCropChange,
                UndoType.PIPGeometryChanged,
                UndoType.StickerGeometryChanged,
                UndoType.PIPVoiceFxChange,
                UndoType.PIPBlendingChange,
                UndoType.PIPOpacityChange,
                UndoType.PIPKeyframeAdd,
                UndoType.PIPKeyframeChange,
                UndoType.PIPKeyframeDelete,
                UndoType.StickerKeyframeAdd,
                UndoType.StickerKeyframeChange,
                UndoType.StickerKeyframeDelete,
                UndoType.PIPAnimationChange,
                UndoType.StickerAnimationChange,
                UndoType.PIPMatting,
                UndoType.PIPTransform -> {
                    val project = StreamingProjectManager.currentProject
                    val localDraw = drawComponent
                    // A labelled block, so any branch can stop all remaining ids with
                    // return@applyChanges while the needDismiss handling below still runs.
                    run applyChanges@{
                        if (project == null) {
                            return@applyChanges
                        }
                        val value = undoable.payload()
                        val contain = project.pipClipList
                        if (value is CaptionIdsHolder) {
                            for (id in value.ids) {
                                // An id missing from the snapshot project aborts the whole block,
                                // including the ids after it, and leaves needDismiss false.
                                val isChanged = undoable.snapshotProject().findPipInfo(id)
                                    ?: return@applyChanges
                                var isExist = false
                                // Only live clips with the same uuid change. An id without a live
                                // match changes nothing but still leads to updateSelectionState.
                                for (cap in contain) {
                                    if (cap.uuid != id) {
                                        continue
                                    }
                                    when (undoable.type()) {
                                        UndoType.PIPFilterChange -> {
                                            val source = isChanged.filterData.filter
                                            // A null filter in the snapshot clears the live
                                            // filter. Otherwise a fresh FilterInfo receives a
                                            // copy, so the snapshot's object is not shared; the
                                            // chroma branch works the same way.
                                            val filter = if (source != null) {
                                                FilterInfo().also { source.copyTo(it) }
                                            } else {
                                                null
                                            }
                                            cap.filterData.filter = filter
                                            project.applyFilter(cap, true, "normal")
                                            isExist = true
                                        }
                                        UndoType.PIPAdjustChange -> {
                                            val adjustList = ArrayList<FilterInfo>()
                                            val sourceList = isChanged.filterData.adjustFilters
                                            if (!sourceList.isEmpty()) {
                                                for (source in sourceList) {
                                                    val adjust = FilterInfo()
                                                    source.copyTo(adjust)
                                                    adjustList.add(adjust)
                                                }
                                            }
                                            // Existing adjust filters are removed from the project
                                            // before the copied list replaces them.
                                            MediaEditProject.clearAdjustFilters(cap, project)
                                            cap.filterData.adjustFilters = adjustList
                                            project.applyFilter(cap, true, "")
                                            isExist = true
                                        }
                                        UndoType.PIPChroma,
                                        UndoType.StickerChroma -> {
                                            val source = isChanged.filterData.chromaKey
                                            val chroma = if (source != null) {
                                                FilterInfo().also { source.copyTo(it) }
                                            } else {
                                                null
                                            }
                                            cap.filterData.chromaKey = chroma
                                            project.applyFilter(cap, true, "chroma_key")
                                            isExist = true
                                        }
                                        UndoType.PIPFxAdd,
                                        UndoType.PIPFxReplaced,
                                        UndoType.PIPFxMoved,
                                        UndoType.PIPFxTrimmed,
                                        UndoType.PIPFxDeleted -> {
                                            val fxList = ArrayList<com.synerix.android.media.editorbase.base.VideoFxInfo>()
                                            val sourceList = isChanged.filterData.videoFxList
                                            if (!sourceList.isEmpty()) {
                                                for (fx in sourceList) {
                                                    fxList.add(fx.deepCopy())
                                                }
                                            }
                                            // Old effects are removed from the project only when
                                            // checkReady() is non-null; the copied list is
                                            // assigned and applied either way. This branch leaves
                                            // isExist false, so updateSelectionState also runs.
                                            if (project.checkReady() != null) {
                                                for (fx in cap.filterData.videoFxList) {
                                                    project.removeVideoFx(cap, fx, false)
                                                }
                                                cap.filterData.videoFxList.clear()
                                            }
                                            cap.filterData.videoFxList = fxList
                                            project.applyFilter(cap, true, "vfx")
                                        }
                                        UndoType.PIPMask,
                                        UndoType.StickerMask -> {
                                            cap.maskData = isChanged.maskData.deepCopy()
                                            project.applyMask(cap)
                                            isExist = true
                                        }
                                        UndoType.PIPVolumeChange -> {
                                            cap.volumeInfo = isChanged.volumeInfo.deepCopy()
                                            project.applyVolume(cap)
                                        }
                                        UndoType.StickerCropChange,
                                        UndoType.PIPCropChange -> {
                                            // Crop restores transform, mask and keyframes
                                            // together. It reapplies the crop only when the
                                            // project is ready and the NvsVideoClip exists, then
                                            // updates the clip transform and rebinds the shared
                                            // draw rect to the clip.
                                            cap.transform2DInfo = isChanged.transform2DInfo.deepCopy()
                                            cap.maskData = isChanged.maskData.deepCopy()
                                            cap.keyframeList = EditHelper.copyKeyframeList(isChanged.keyframeList)
                                            if (project.checkReady() != null) {
                                                val videoClip = project.findPipClip(cap)
                                                if (videoClip != null) {
                                                    project.applyCrop(cap, videoClip, true)
                                                }
                                            }
                                            project.updateClipTransform(cap, project.clipTransformOf(cap), true, true)
                                            val sceneRect = localDraw.drawRect
                                            if (sceneRect != null) {
                                                sceneRect.bind(cap)
                                                localDraw.refreshDrawRect(sceneRect)
                                            }
                                            isExist = true
                                        }
                                        UndoType.PIPGeometryChanged,
                                        UndoType.StickerGeometryChanged -> {
                                            cap.backgroundInfo = isChanged.backgroundInfo.deepCopy()
                                            project.applyBackground(cap)
                                            isExist = true
                                        }
                                        UndoType.PIPVoiceFxChange -> {
                                            cap.voiceFxInfo = isChanged.voiceFxInfo?.deepCopy()
                                            project.applyVoiceFx(cap)
                                        }
                                        UndoType.PIPBlendingChange,
                                        UndoType.PIPOpacityChange -> {
                                            cap.blendingInfo = isChanged.blendingInfo.deepCopy()
                                            project.applyBlending(cap)
                                        }
                                        UndoType.PIPKeyframeAdd,
                                        UndoType.PIPKeyframeChange,
                                        UndoType.PIPKeyframeDelete,
                                        UndoType.StickerKeyframeAdd,
                                        UndoType.StickerKeyframeChange,
                                        UndoType.StickerKeyframeDelete -> {
                                            // Keyframes are replaced by deep copies and the filter
                                            // data copied over before KeyframeApplier runs. The
                                            // range slider's selected keyframe then decides
                                            // whether the keyframe state shows as selected.
                                            cap.keyframeList.clear()
                                            for (keyframe in isChanged.keyframeList) {
                                                cap.keyframeList.add(keyframe.deepCopy())
                                            }
                                            isChanged.filterData.copyTo(cap.filterData)
                                            KeyframeApplier.apply(project, cap, project.findPipClip(cap))
                                            trackContainer.refreshPipKeyframes(cap)
                                            val selectedKeyframeInfo = pipRangeSlider.getSelectedKeyframeInfo()
                                            setKeyframeSelected(selectedKeyframeInfo != null)
                                            keyframeController.select(selectedKeyframeInfo)
                                            refreshKeyframesIfNeeded()
                                            TimelineUtils.seekTo(-1L, project.timeline(), 0)
                                            isExist = true
                                        }
                                        UndoType.PIPAnimationChange,
                                        UndoType.StickerAnimationChange -> {
                                            // Without a NvsVideoClip for this clip, needDismiss is
                                            // set and the block ends at once, skipping any
                                            // remaining ids.
                                            cap.animationInfo = isChanged.animationInfo?.duplicate()
                                            val videoClip = project.findPipClip(cap)
                                            if (videoClip == null) {
                                                needDismiss = true
                                                return@applyChanges
                                            }
                                            project.applyAnimation(cap, videoClip)
                                            TimelineUtils.seekTo(-1L, project.timeline(), 0)
                                        }
                                        UndoType.PIPMatting -> {
                                            cap.filterData.matting = isChanged.filterData.matting?.deepCopy()
                                            project.applyMatting(cap, null)
                                            MattingHelper.updateMattingState(binding, cap.hasMattingFlag(true))
                                        }
                                        // Transform restores keyframes, background, 2D transform
                                        // and blending in place. It then reapplies keyframes,
                                        // background, transform and blending to the NvsVideoClip
                                        // in that order. A missing clip ends the block as in the
                                        // animation branch.
                                        UndoType.PIPTransform -> {
                                            cap.keyframeList = EditHelper.copyKeyframeList(isChanged.keyframeList)
                                            isChanged.backgroundInfo.copyTo(cap.backgroundInfo)
                                            isChanged.transform2DInfo.copyTo(cap.transform2DInfo)
                                            isChanged.blendingInfo.copyTo(cap.blendingInfo)
                                            val videoClip = project.findPipClip(cap)
                                            if (videoClip == null) {
                                                needDismiss = true
                                                return@applyChanges
                                            }
                                            KeyframeApplier.apply(project, cap, videoClip)
                                            trackContainer.refreshPipKeyframes(cap)
                                            project.applyClipBackground(cap, videoClip, false)
                                            project.applyClipTransform2D(cap, videoClip)
                                            project.applyClipBlending(cap, videoClip, false)
                                            val selectedKeyframeInfo =
                                                pipRangeSlider.getSelectedKeyframeInfo()
                                            setKeyframeSelected(selectedKeyframeInfo != null)
                                            keyframeController.select(selectedKeyframeInfo)
                                            refreshKeyframesIfNeeded()
                                            TimelineUtils.seekTo(-1L, project.timeline(), 0)
                                        }
                                        else -> return@applyChanges
                                    }
                                }
                                // When a branch leaves isExist false, or an id has no live clip,
                                // the selection state is refreshed instead.
                                if (!isExist) {
                                    updateSelectionState()
                                }
                            }
                            // Set once every id has been processed. An early return@applyChanges
                            // leaves it false, except in the animation and transform branches,
                            // which set it first.
                            needDismiss = true
                        } else if (value is ClipIdPairs) {
                            for (id in value.sourceIds) {
                                val isChanged = undoable.snapshotProject().findPipInfo(id)
                                if (isChanged != null) {
                                    val volumeInfo = isChanged.volumeInfo.deepCopy()
                                    for (cap in contain) {
                                        if (cap.uuid == id) {
                                            cap.volumeInfo = volumeInfo
                                            project.applyVolume(cap)
                                        }
                                    }
                                    updateSelectionState()
                                }
                            }
                        }
                    }
                    // With needDismiss set: in PipMode the draw rect is rebound to the selected
                    // clip when both exist; in Idle or AudioPendingMode it is cleared through
                    // refreshDrawRect(null); other states are left alone. True is returned in each
                    // case.
                    if (needDismiss) {
                        if (editViewModel.stateFlow.value == EditUiState.PipMode) {
                            val curSelectedCaption = pipTrackContainer.getSelectedPipClipInfo()
                            if (curSelectedCaption != null) {
                                val sceneRect = localDraw.drawRect
                                if (sceneRect != null) {
                                    sceneRect.bind(curSelectedCaption)
                                    localDraw.refreshDrawRect(sceneRect)
                                    return needDismiss
                                }
                            }
                            return needDismiss
                        }
                        if (editViewModel.stateFlow.value != EditUiState.Idle &&
                            editViewModel.stateFlow.value != EditUiState.AudioPendingMode
                        ) {
                            return needDismiss
                        }
                        localDraw.refreshDrawRect(null)
                    }
                    return needDismiss
                }
                else -> {
                }
            }
        }
        // Reached for non-restore states and for other undo types. If the snapshot flags the PIP
        // or Sticker track as invalid, the main track restores it and PipControllerRunnable is
        // posted to the UI handler.
        val pipInvalid = state.invalidTracks.get(UndoTrack.PIP.ordinal, false)
        if (pipInvalid || state.invalidTracks.get(UndoTrack.Sticker.ordinal, false)) {
            trackContainer.restoreSnapshot(snapshot)
            uiHandler().post(PipControllerRunnable(this, 3))
        }
        return needDismiss
    }

    /**
     * Handles popup buttons on the pip timeline, and only in PipMode. The down button sends
     * VideoControlEvent(true); unknown ids return false.
     */
    override fun handleViewClick(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val id = view.id
        if (editViewModel.stateFlow.value != EditUiState.PipMode) {
            return false
        }
        if (id != R.id.down) {
            when (id) {
                R.id.ivPopupDelete -> {
                    deleteSelectedPip("float")
                }
                R.id.ivPopupDuplicate -> {
                    m_2.l0("ve_2_1_5_clips_copy", PipStickerEventBundle(this, "float"))
                    duplicatePipClip()
                }
                R.id.ivPopupSplitMove -> {
                    // The split/move button splits when isSplitState says so. Otherwise it hides
                    // itself, starts a move on the timeline component and posts a follow-up
                    // runnable.
                    if (isSplitState(view)) {
                        splitPipClip("float")
                    } else {
                        view.postHide()
                        getTimelineComponent().startMove()
                        view.post(PipControllerRunnable(this, 0))
                    }
                }
                // Each trim-extend button extends the component on its side, refreshes keyframes
                // at once and posts its own follow-up runnable.
                R.id.ivPopupTrimExtendL -> {
                    view.postHide()
                    getTimelineComponent().extendTrim(ComponentSide.Left)
                    refreshKeyframesIfNeeded()
                    view.post(PipControllerRunnable(this, 1))
                }
                R.id.ivPopupTrimExtendR -> {
                    view.postHide()
                    getTimelineComponent().extendTrim(ComponentSide.Right)
                    refreshKeyframesIfNeeded()
                    view.post(PipControllerRunnable(this, 2))
                }
                else -> {
                    return false
                }
            }
        } else {
            editViewModel.sendEvent(VideoControlEvent(true))
        }
        // Every handled click ends by stopping playback.
        StreamingContextController.stop()
        return true
    }

    /**
     * Both overrides delegate to the pip track and its range slider and return null when nothing
     * is selected.
     */
    override fun getSelectedMediaInfo(): MediaInfo? {
        return pipTrackContainer.getSelectedPipClipInfo()
    }

    override fun getSelectedKeyframeInfo(): KeyframeInfo? {
        return pipRangeSlider.getSelectedKeyframeInfo()
    }

    /** Draws the selected pip clip again (after [mediaInfo] changed); with [select] it is selected once more. */
    fun refreshSelectedClip(mediaInfo: MediaInfo, select: Boolean) {
        // The main track's pip clip views are updated before the clip is selected again.
        trackContainer.updatePipTrackClip(false)
        if (select) {
            PipTrackContainer.selectClip(pipTrackContainer, mediaInfo, false, true, 6)
        }
    }

    /**
     * Alias of refreshSelectedClip with the same arguments.
     */
    fun updateMediaState(mediaInfo: MediaInfo, select: Boolean) = refreshSelectedClip(mediaInfo, select)

    /** The engine clip of the selected pip clip (null without one). */
    fun MediaEditProject.currentPipClip(): NvsVideoClip? =
        pipTrackContainer.getSelectedPipClipInfo()?.let { findClipForInfo(it) }

    /**
     * The selected pip clip's view can be cut at the playhead: both parts keep at least the
     * timeline's minimum clip width (as splitPipClip checks).
     */
    fun isTrackSelected(container: PipTrackContainer): Boolean {
        // The same pixel rule as splitPipClip, but without pausing playback; with no selected view
        // the result is false.
        val view = container.getCurrentSelectedView() ?: return false
        val minWidth = timeLineView.getTimelineClipMinWidth().toFloat()
        val splitPoint = trackScrollView.scrollX.toFloat()
        return splitPoint - view.x >= minWidth && view.x + view.width - splitPoint >= minWidth
    }

    /** Where a pip clip picked now starts: the playhead, in ms. */
    fun getStartPointMs(): Long = getTimeMs()

    /** The pip track under the name ApplyMediaInfoTask reads it by. */
    @JvmField val pipTrackView: PipTrackContainer = pipTrackContainer

    /**
     * Static entry point that forwards to the instance's onPipAdded.
     */
    companion object {
        /** The static form the pip event collector calls. */
        @JvmStatic
        fun onPipAdded(controller: PipEffectViewController, pip: MediaInfo) = controller.onPipAdded(pip)
    }
}
