package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.common.base.m_2
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.BoardIndex
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionListener
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoMediaType
import app.history.UndoEntry
import com.vidma.editor.R
import app.databinding.VideoEditBinding
import app.timeline.EditMode
import com.synerix.android.mvmaker.mveditor.edit.controller.caption.CaptionAttrController
import kotlinx.coroutines.launch

/**
 * The text controller of the edit screen: joins the caption track, the draw rect over the preview
 * and the caption panel (CaptionFragment). It adds, duplicates and deletes captions, keeps the
 * caption menu and the popup buttons in step with the selection and the playhead, and records
 * each change in the undo history.
 */
class CaptionEffectViewController(
    binding: VideoEditBinding,
    activity: EditActivity,
    @JvmField val drawComponent: DrawRectHandler2,
) : BaseCaptionController(activity, binding), CaptionListener {

    // The names the text helpers read the same objects by.
    @JvmField val binding2: VideoEditBinding = binding
    @JvmField val activity2: EditActivity = activity
    @JvmField val shotHandler: DrawRectHandler2 = drawComponent
    @JvmField val captionTrackContainer: CaptionTrackContainer = timelineBinding.captionTrackContainer
    @JvmField val trackContainer2: CaptionTrackContainer = captionTrackContainer

    val hostActivity: EditActivity get() = activity

    /** The project the captions belong to (null while none is open). */
    val player: MediaEditProject? get() = StreamingProjectManager.currentProject

    /** The selected caption on the text track. */
    val caption: BaseCaptionInfo? get() = captionTrackContainer.getCurCaptionInfo()

    /** The caption track's height in pixels (one row of the text track). */
    val trackHeight: Int by lazy(TrackHeightProvider(this))

    init {
        drawComponent.addListener(CaptionShotListener(this))
        // A tap on the caption track's empty part leaves the selected caption.
        captionTrackContainer.setOnClickListener(ClickSelectedViewLambda(this))
        // Entering text mode refreshes the caption menu.
        editModel.playState.observe(activity, FunctionObserver(7, TextModeChangeLambda(this)))
        activity.lifecycleScope.launch { collectTrimState() }
        // The caption panel's edits (text, colour, font, ...) are applied to their caption.
        val captionAttr = CaptionPanelCreator(this)() as CaptionAttrController
        activity.lifecycleScope.launch { editModel.captionEvents.collect { captionAttr.applyChange(it, binding2) } }
    }

    override fun getSelectedMediaInfo(): com.synerix.android.media.editorbase.base.MediaInfo? = null

    /** The keyframe marked selected on the selected caption's range slider (at the playhead), if any. */
    override fun getSelectedKeyframeInfo(): KeyframeInfo? = timelineBinding.textRangeSlider.selectedKeyframeInfo

    /** Recomputes which caption menu items are enabled (once the bottom menu is filled). */
    fun refreshLevelMenu() {
        val adapter = binding.trackList.adapter as? BottomMenuAdapter ?: return
        activity.lifecycleScope.launch { CaptionMenuStateUpdater(adapter, this@CaptionEffectViewController).invoke(this) }
    }

    /** The caption track is shown with the text mode; the PiP and CTA rows follow the project. */
    fun updateVisibility() {
        updateCtaVisibility()
        captionTrackContainer.updateTrackLayout()
    }

    /** Re-applies the selected caption's keyframes at the playhead. */
    fun refreshKeyframeFx() {
        val info = caption ?: return
        if (info.keyframeList.isNotEmpty()) {
            applyKeyframeAtCursor(this)
        }
    }

    /** The popup buttons under the preview, as updatePopupButtons sets them. */
    fun updateTrackTips(
        isSelected: Boolean,
        selected: Boolean,
        inViewFrame: Boolean,
        popupSide: com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide?,
        moveEnabled: Boolean,
        canExtend: Boolean,
    ) = updatePopupButtons(isSelected, selected, inViewFrame, popupSide, moveEnabled, canExtend)

    /** Hands the draw rect back to the preview (playback state reset, nothing being drawn). */
    fun releaseShotHandler(handler: DrawRectHandler2) = resetEditState(handler)

    private fun findCaptionFragment(): CaptionFragment? =
        activity.supportFragmentManager.findFragmentByTag("CaptionFragment") as? CaptionFragment

    /**
     * Shows the caption panel on [board]: an open panel switches boards, otherwise a panel opens
     * for the selected caption.
     */
    fun openSubtitleBoard(board: BoardIndex) {
        val open = findCaptionFragment()
        if (open != null) {
            open.currentBoard = board
            open.showBoard()
            return
        }
        val info = caption ?: return
        val fx = info.getFx() ?: captionTrackContainer.getCurNvsCaption() ?: return
        val fragment = CaptionFragment().apply {
            initialFx = fx
            initialCaptionInfo = info
            currentBoard = board
            subCaptionSelectedIndex = drawComponent.compoundCaptionHandler?.getSelectedCaptionIndex() ?: 0
            isNewCaption = false
            callback = this@CaptionEffectViewController
            isAltTimeline = false
        }
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            add(R.id.flBottomContainer, fragment, "CaptionFragment")
        }
    }

    /**
     * Removes the selected caption from the project and the text track and records TextDeleted.
     * [keepMode] false (a delete from the preview's draw rect) also leaves text mode.
     */
    fun deleteCaption(keepMode: Boolean) {
        val project = player ?: return
        val info = caption ?: return
        val fx = captionTrackContainer.getCurNvsCaption() ?: info.getFx()
        if (fx != null) {
            project.removeCaptionFx(fx)
        }
        project.captionList.remove(info)
        captionTrackContainer.currentSelectedView?.let { view ->
            (view.parent as? android.view.ViewGroup)?.removeView(view)
        }
        captionTrackContainer.clearSelection()
        drawComponent.clearSelection()
        project.notifyCaptionChanged()
        m_2.H0(UndoType.TextDeleted, info)
        if (!keepMode) {
            editModel.playState.l(EditMode.Idle)
        }
        updateVisibility()
    }

    /**
     * Adds a copy of the selected caption right after it (a plain caption; compound captions are
     * not copied) and selects it; returns the new caption or null.
     */
    fun duplicateCaption(): NvsFx? {
        val project = player ?: return null
        val source = caption as? CaptionInfo ?: return null
        val copy = source.copy()
        // copy() keeps the uuid (undo snapshots rely on it); the track views, undo and drafts find
        // captions by uuid, so a duplicate gets its own.
        copy.uuid = java.util.UUID.randomUUID().toString()
        val durationUs = source.getDurationMs() * 1000
        val added = addCaption(copy, project, source.getOutPointUs(), durationUs) ?: return null
        copy.extractInfo(added)
        project.addCaptionInfo(copy)
        trackView.addCaptionView(copy, 0L)
        project.notifyCaptionChanged()
        drawComponent.selectCaption(added)
        captionTrackContainer.selectCaptionView(added)
        m_2.H0(UndoType.TextDuplicated, copy)
        refreshLevelMenu()
        return added
    }

    // CaptionListener: the caption panel reports its edits here.

    override fun onAnimationApplied(animationAssetItem: AnimationAssetItem, captionInfo: CaptionInfo, nvsTimelineCaption: NvsTimelineCaption) {
        // The panel stored the animation in the caption's record; it goes on the engine caption.
        app.shared.j_2.a(nvsTimelineCaption, captionInfo.animationInfo)
        m_2.H0(UndoType.TextChanged, captionInfo)
    }

    override fun onBindLifecycle(lifecycle: Lifecycle, z: Boolean) {
        // While the panel is open the draw rect edits captions (mode 0); closing it hands the
        // draw rect back.
        if (z) {
            drawComponent.setMode(0)
        } else {
            releaseShotHandler(drawComponent)
        }
    }

    override fun onCaptionChanged(z: Boolean, baseCaptionInfo: BaseCaptionInfo?, z2: Boolean, nvsFx: NvsFx?) {
        val info = baseCaptionInfo ?: return
        if (nvsFx != null) {
            captionTrackContainer.selectCaptionView(nvsFx)
        }
        captionTrackContainer.updateTrackLayout()
        // The caption panel records the step itself (CaptionFragment.commitCaptionChange).
        refreshLevelMenu()
    }

    /** A step over text puts the snapshot's captions back on the text track. */
    override fun handleUndoSnapshot(snapshot: UndoEntry): Boolean {
        if (!snapshot.state.flags.get(UndoMediaType.Text.ordinal, false)) return false
        trackView.rollbackCaption(snapshot)
        return true
    }

    override fun onCaptionUpdated(baseCaptionInfo: BaseCaptionInfo?, nvsFx: NvsFx?) {
        captionTrackContainer.updateTrackLayout()
        if (nvsFx != null) {
            drawComponent.refreshForObject(nvsFx)
        }
    }

    override fun onFxChanged(nvsFx: NvsFx?) {
        if (nvsFx != null) {
            drawComponent.refreshForObject(nvsFx)
        }
    }

    override fun onRefresh() {
        player?.notifyCaptionChanged()
        updateVisibility()
        refreshLevelMenu()
    }

    companion object {
        /**
         * Applies the selected caption's keyframes at the playhead and records the change
         * (TextKeyframeChange).
         */
        @JvmStatic
        fun applyKeyframeAtCursor(controller: CaptionEffectViewController) {
            val project = controller.player ?: return
            val info = controller.caption ?: return
            val fx = controller.captionTrackContainer.getCurNvsCaption() ?: info.getFx() ?: return
            val positionUs = project.getTimelinePositionUs()
            for (keyframe in info.keyframeList) {
                when (fx) {
                    is NvsTimelineCaption -> app.shared.j_2.c(fx, keyframe)
                    is com.meicam.sdk.NvsCompoundCaption -> app.shared.j_2.b(fx, keyframe)
                }
            }
            controller.drawComponent.refreshForObject(fx)
            m_2.H0(UndoType.TextKeyframeChange, info)
            if (positionUs < info.getInPointUs() || positionUs > info.getOutPointUs()) {
                controller.seekToCaption(info)
            }
        }
    }

    /**
     * The text menu: the caption panel's boards for the selected caption, duplicate, delete, pin,
     * keyframe, transform, and the opacity panel, whose changes TextOpacityCallback applies and
     * records (to the keyframe at the playhead when the caption has keyframes).
     */
    override fun handleMenuAction(action: EditMenuItem): Boolean {
        if (editModel.modeState.value != EditMode.TextMode) return false
        val board = when (action) {
            EditMenuItem.EditCaption -> BoardIndex.KEYBOARD_INDEX
            EditMenuItem.Style -> BoardIndex.ALIGN_BOARD_INDEX
            EditMenuItem.Font -> BoardIndex.TYPEFACE_BOARD_INDEX
            EditMenuItem.Color -> BoardIndex.COLOR_BOARD_INDEX
            EditMenuItem.Animation -> BoardIndex.ANIMATION_INDEX
            EditMenuItem.CompoundCaption -> BoardIndex.COMPOUND_BOARD_INDEX
            else -> null
        }
        if (board != null) {
            openSubtitleBoard(board)
            return true
        }
        val project = player ?: return true
        val info = caption ?: return true
        val fx = captionTrackContainer.getCurNvsCaption() ?: info.getFx() ?: return true
        when (action) {
            EditMenuItem.Duplicate -> duplicateCaption()
            EditMenuItem.Delete -> deleteCaption(true)
            EditMenuItem.Up, EditMenuItem.Down -> {
                // The nearest track above (Up) or below (Down) with no other caption in this
                // caption's time range, as CaptionMenuStateUpdater enables the two items.
                val step = if (action == EditMenuItem.Up) -1 else 1
                val others = captionTrackContainer.getAllEffects() - info
                var track = info.getTrack() + step
                while (track in 1..captionTrackContainer.maxTracks &&
                    others.any { it.getTrack() == track && info.outPointMs > it.inPointMs && it.outPointMs > info.inPointMs }
                ) track += step
                if (track !in 1..captionTrackContainer.maxTracks) return true
                info.applyTrack(track)
                captionTrackContainer.relayoutTracks()
                m_2.H0(if (step < 0) UndoType.TextUpped else UndoType.TextDowned, info)
                refreshLevelMenu()
            }
            EditMenuItem.Fixed -> {
                info.fixed = !info.fixed
                setFixedItemLocked(info.fixed)
                app.editor.persist.ClipStore.recordCaptionListChange(listOf(info))
            }
            EditMenuItem.Keyframe -> {
                val selected = getSelectedKeyframeInfo()
                if (selected != null) {
                    com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils.removeCaptionKeyframesAtTime(fx, selected.timeUs)
                    info.keyframeList.remove(selected)
                } else {
                    com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformKeyframeHelper
                        .addCaptionKeyframe(project.getTimelinePositionUs() - info.getInPointUs(), fx, info)
                }
                trackView.updateCaptionKeyframes(info)
                m_2.H0(if (selected != null) UndoType.TextKeyframeDelete else UndoType.TextKeyframeAdd, info)
                refreshLevelMenu()
            }
            EditMenuItem.Transform -> {
                val canvas = com.synerix.android.media.editorbase.PreviewSizes.getDefaultCanvasSize()
                val translation = info.captionTranslation ?: android.graphics.PointF()
                val data = com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformData(
                    translation.x / canvas.x, translation.y / canvas.y, info.scaleX, info.opacity, -info.rotationZ
                )
                val wrapper = com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformWrapper(
                    data, info.inPointMs, info.outPointMs, 0, timeLineView.timelinePixelsPerMs, timeLineView.scaleFactor, info, info.keyframeList
                )
                com.synerix.android.mvmaker.mveditor.edit.controller.module.transform.TransformController(
                    activity, binding, drawComponent, wrapper, this
                ).showTransformContainer()
            }
            EditMenuItem.Opacity -> {
                com.synerix.android.media.editorbase.meishe.StreamingContextController.pause()
                val keyframeMode = info.keyframeList.isNotEmpty()
                val keyframeTime = project.getTimelinePositionUs() - info.getInPointUs()
                val opacity = if (keyframeMode) fx.getFloatValAtTime("Track Opacity", keyframeTime).toFloat() else info.transformOpacity
                com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog(
                    opacity, false, TextOpacityCallback(keyframeMode, fx, keyframeTime, info, project, this)
                ).show(editutil.TimelineUtils.beginDialogTransaction(activity, "OpacityBottomDialog"), "OpacityBottomDialog")
            }
            else -> return false
        }
        return true
    }

    /**
     * The popup buttons over the selected caption: delete and duplicate as the text menu does,
     * move and trim/extend to the playhead (TimelineClipEditor); captions have no split.
     */
    override fun handleViewClick(selectedView: android.view.View?): Boolean {
        if (selectedView == null || editModel.modeState.value != EditMode.TextMode) return false
        when (selectedView.id) {
            R.id.ivPopupDelete -> return handleMenuAction(EditMenuItem.Delete)
            R.id.ivPopupDuplicate -> return handleMenuAction(EditMenuItem.Duplicate)
            R.id.ivPopupSplitMove -> if (isSplitState(selectedView)) return false else timelineComponent.move()
            R.id.ivPopupTrimExtendL -> timelineComponent.trim(com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide.Left)
            R.id.ivPopupTrimExtendR -> timelineComponent.trim(com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide.Right)
            else -> return false
        }
        refreshLevelMenu()
        return true
    }

    /** Scrolls the timeline to the caption's in point. */
    fun seekToCaption(info: BaseCaptionInfo) {
        trackContainer.scrollToTargetPosition(info.inPointMs, false, true)
    }
}
