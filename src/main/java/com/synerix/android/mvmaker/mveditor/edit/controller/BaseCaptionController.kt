/*
 * Shared base for the edit screen's controllers. At construction it walks the binding chain from
 * the video edit binding down to the timeline view, and it exposes those views and the activity's
 * EditViewModel under several alias names. Most helpers read the track scroll offset as the
 * playhead position, to tell whether the selected clip lies under it, at a scroll edge or needs a
 * seek. The draw rect handler is switched between two modes by resetEditState and applyDrawState,
 * and each also refreshes the binding state through ClipEffectHelper. The popup buttons keep their
 * current role in a view tag, so an icon is only replaced when that role changes.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.timeline.BaseTimelineTrackLayout
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineClipEditor
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.bumptech.glide.c_2
import com.meicam.sdk.NvsTimelineCaption
import com.vidma.editor.R
import app.databinding.TimelineTrackBinding
import app.databinding.TimelineTracksBinding
import app.databinding.TrackViewBinding
import app.databinding.VideoEditBinding
import helper.ClipEffectHelper
import app.history.UndoEntry
import app.util.CommonUtils

abstract class BaseCaptionController(
    @JvmField
    val activity: EditActivity,
    @JvmField
    val binding: VideoEditBinding,
) {
    /**
     * Each binding field reads the one declared before it, and Kotlin runs property initializers
     * in declaration order, so these lines must keep their order.
     */
    @JvmField val ctaBinding: TimelineTrackBinding = binding.timeLineContainer.childrenBinding
    @JvmField val trackScrollView: TimelineTrackScrollView = ctaBinding.trackScrollView
    @JvmField val trackBinding: TrackViewBinding = trackScrollView.childrenBinding
    @JvmField val trackContainer: TrackView = trackBinding.trackContainer
    @JvmField val timelineBinding: TimelineTracksBinding = trackContainer.childrenBinding
    @JvmField val timeLineView: TimeLineView = timelineBinding.timeLineView
    /** The edit screen's binding, under the name the controllers' helpers read it by. */
    @JvmField val editorHost: VideoEditBinding = binding
    /**
     * Resolved on first read from the activity's ViewModelStore, so every controller built on the
     * same activity shares one EditViewModel.
     */
    val editModel: EditViewModel by activity.viewModels()

    // Java callers reach the track view through a getter too.
    fun getTrackContainer(): TrackView = trackContainer
    fun getTimeLineView(): TimeLineView = timeLineView
    fun getTimelineBinding(): TimelineTracksBinding = timelineBinding

    // The names the controllers' helpers read the track view and the view model by.
    @JvmField val trackView: TrackView = trackContainer
    val editViewModel: EditViewModel get() = editModel
    fun editViewModel(): EditViewModel = editModel
    fun getEditState(): EditViewModel = editModel
    val timelineView: TimeLineView get() = timeLineView
    val scrollView: TimelineTrackScrollView get() = trackScrollView
    val timelineScrollView: TimelineTrackScrollView get() = trackScrollView

    /** Whether the timeline is scrolled to its very start or end. */
    fun isAtScrollEdge(scrollX: Int): Boolean {
        // maxScroll is the track width less the visible width. With a 3000 px track in a 1000 px
        // view it is 2000, so scrollX 0 or 2000 gives true and 500 gives false; if the track is no
        // wider than the view, only scrollX <= 0 counts.
        val maxScroll = trackContainer.width - trackScrollView.width
        return scrollX <= 0 || (maxScroll > 0 && scrollX >= maxScroll)
    }

    fun isScrollLocked(scrollX: Int): Boolean = isAtScrollEdge(scrollX)

    /** How far (px) a clip may lie off the playhead before the popup offers to move it there. */
    fun tipThreshold(): Int = timeLineView.timelineClipMinWidth

    fun arrowThreshold(): Int = tipThreshold()

    fun edgeThreshold(): Int = tipThreshold()

    /**
     * Tests the track's scroll edges exactly as isAtScrollEdge does, not the edges of any clip.
     */
    fun isAtClipEdge(scrollX: Int): Boolean = isAtScrollEdge(scrollX)

    /** A clip can be split when the playhead lies inside it, at least a minimum clip width from both ends. */
    fun canSplit(container: BaseTimelineTrackLayout): Boolean = isSelectedClipWideEnough(container)

    /**
     * Built on the first read of timelineComponent, with this controller handed to the creator.
     */
    @JvmField
    val componentLazy: Lazy<TimelineClipEditor> = lazy(TimelineComponentCreator(this))

    /**
     * Computed once, on the first read of trackWidthLimit.
     */
    @JvmField
    val trackWidthLimitLazy: Lazy<Int> = lazy(TrackWidthLimitProvider(this))

    /**
     * Created on the first read of handler.
     */
    @JvmField
    val handlerLazy: Lazy<Handler> = lazy(HandlerCreator)

    open fun getSelectedMediaInfo(): MediaInfo? = null

    open fun getSelectedKeyframeInfo(): KeyframeInfo? = null

    /**
     * The Boolean hooks return false unless a subclass overrides them, and the selection getters
     * return null.
     */
    open fun handleMenuAction(action: EditMenuItem): Boolean = false

    open fun onReset() {}

    open fun handleUndoSnapshot(snapshot: UndoEntry): Boolean = false

    open fun handleViewClick(selectedView: View?): Boolean = false

    /**
     * Stops sync playback before the playback state is reset, refreshes the binding with (true,
     * false) and puts the draw rect in mode -1; clearDrawComponent, resetShotHandler,
     * restoreDrawState and setDrawComponentEnabled(true) all end up here.
     */
    fun resetEditState(drawComponent: DrawRectHandler2) {
        StreamingContextController.stopSync()
        editModel.playbackState.reset()
        ClipEffectHelper.refreshBindingState(binding, true, false)
        drawComponent.setMode(-1)
    }

    /**
     * reason.toString() logs a null reason as "null". With no restore snapshot nothing is rolled
     * back. The duration is read from the snapshot before the rollback and applied to the current
     * project afterwards, and only if a project is open.
     */
    fun recoverProject(reason: String?) {
        CommonUtils.logError("EditViewController", RecoverInconsistentProjectLambda(reason.toString()))
        val snapshot = SnapshotManager.createRestoreState()
        if (snapshot != null) {
            val durationMs = snapshot.info.snapshot.durationMs
            trackContainer.rollbackVideo(snapshot)
            StreamingProjectManager.currentProject?.ensureTimelineDuration(durationMs, "recover_project_4_edit")
        }
    }

    /**
     * Hands the draw rect back to the preview (enabled: resetEditState) or takes it while a tool
     * panel is open (applyDrawState, nothing selected).
     */
    fun setDrawComponentEnabled(drawComponent: DrawRectHandler2, enabled: Boolean) {
        if (enabled) resetEditState(drawComponent) else applyDrawState(drawComponent, false)
    }

    /**
     * visible maps straight onto enabled, so hiding takes the draw rect for a tool panel rather
     * than resetting it.
     */
    fun setDrawComponentVisible(drawComponent: DrawRectHandler2, visible: Boolean) =
        setDrawComponentEnabled(drawComponent, visible)

    /** A tool panel closed: the draw rect is the preview's again. */
    fun clearDrawComponent(drawComponent: DrawRectHandler2) = resetEditState(drawComponent)

    /** [applyDrawState] and [resetEditState] under the names the transition dialog calls. */
    fun applyShotHandler(drawComponent: DrawRectHandler2, isSelected: Boolean) = applyDrawState(drawComponent, isSelected)

    fun resetShotHandler(drawComponent: DrawRectHandler2) = resetEditState(drawComponent)

    /**
     * Refreshes the binding with (false, isSelected) and sets mode -2, whereas resetEditState sets
     * -1.
     */
    fun applyDrawState(drawComponent: DrawRectHandler2, isSelected: Boolean) {
        ClipEffectHelper.refreshBindingState(binding, false, isSelected)
        drawComponent.setMode(-2)
    }

    // The first popup button switches between split and move; the side buttons between trim and extend.
    fun updatePopupButtons(
        isSelected: Boolean,
        selected: Boolean,
        inViewFrame: Boolean,
        popupSide: ComponentSide?,
        moveEnabled: Boolean,
        canExtend: Boolean,
    ) {
        // With a selected clip all three buttons are enabled and show split, trim-left and
        // trim-right, whatever the other arguments are.
        if (isSelected) {
            binding.iconDelete.isEnabled = true
            binding.iconCopy.isEnabled = true
            binding.iconMute.isEnabled = true
            val iconDelete = binding.iconDelete
            // The tag holds the button's role, so setImageResource runs only when the role
            // changes; isSplitState reads the same tag.
            if (iconDelete.getTag(R.id.tag_popup_btn_state) != "split") {
                iconDelete.setImageResource(R.drawable.ic_popup_split)
                iconDelete.setTag(R.id.tag_popup_btn_state, "split")
            }
            val iconCopy = binding.iconCopy
            if (iconCopy.getTag(R.id.tag_popup_btn_state) != "trim") {
                iconCopy.setImageResource(R.drawable.ic_popup_trim_left)
                iconCopy.setTag(R.id.tag_popup_btn_state, "trim")
            }
            val iconMute = binding.iconMute
            if (iconMute.getTag(R.id.tag_popup_btn_state) != "trim") {
                iconMute.setImageResource(R.drawable.ic_popup_trim_right)
                iconMute.setTag(R.id.tag_popup_btn_state, "trim")
            }
        } else {
            // With no selected clip, copy and mute are enabled from selected / inViewFrame. For
            // example, selected=false and inViewFrame=true enables mute only.
            if (selected) {
                binding.iconCopy.isEnabled = true
                binding.iconMute.isEnabled = false
            } else if (inViewFrame) {
                binding.iconCopy.isEnabled = false
                binding.iconMute.isEnabled = true
            } else {
                binding.iconCopy.isEnabled = false
                binding.iconMute.isEnabled = false
            }
            // A left or right popup side turns delete into a move button that is enabled from
            // moveEnabled, and execution falls through to the extend icons below.
            if (popupSide == ComponentSide.Left) {
                val iconDelete = binding.iconDelete
                iconDelete.isEnabled = moveEnabled
                if (iconDelete.getTag(R.id.tag_popup_btn_state) != "move_left") {
                    iconDelete.setImageResource(R.drawable.ic_popup_move_left)
                    iconDelete.setTag(R.id.tag_popup_btn_state, "move_left")
                }
            } else if (popupSide == ComponentSide.Right) {
                val iconDelete = binding.iconDelete
                iconDelete.isEnabled = moveEnabled
                if (iconDelete.getTag(R.id.tag_popup_btn_state) != "move_right") {
                    iconDelete.setImageResource(R.drawable.ic_popup_move_right)
                    iconDelete.setTag(R.id.tag_popup_btn_state, "move_right")
                }
            } else {
                val iconDelete = binding.iconDelete
                iconDelete.isEnabled = false
                if (iconDelete.getTag(R.id.tag_popup_btn_state) != "split") {
                    iconDelete.setImageResource(R.drawable.ic_popup_split)
                    iconDelete.setTag(R.id.tag_popup_btn_state, "split")
                }
                // With no side and canExtend, copy and mute are disabled (overriding the states
                // set above), keep their trim icons, and the early return skips the extend icons.
                if (canExtend) {
                    binding.iconCopy.isEnabled = false
                    binding.iconMute.isEnabled = false
                    val iconCopy = binding.iconCopy
                    if (iconCopy.getTag(R.id.tag_popup_btn_state) != "trim") {
                        iconCopy.setImageResource(R.drawable.ic_popup_trim_left)
                        iconCopy.setTag(R.id.tag_popup_btn_state, "trim")
                    }
                    val iconMute = binding.iconMute
                    if (iconMute.getTag(R.id.tag_popup_btn_state) != "trim") {
                        iconMute.setImageResource(R.drawable.ic_popup_trim_right)
                        iconMute.setTag(R.id.tag_popup_btn_state, "trim")
                    }
                    return
                }
            }
            // Reached for a left or right side, or for no side without canExtend: copy and mute
            // show the extend icons, with the enabled states set earlier.
            val iconCopy = binding.iconCopy
            if (iconCopy.getTag(R.id.tag_popup_btn_state) != "extend") {
                iconCopy.setImageResource(R.drawable.ic_popup_extend_left)
                iconCopy.setTag(R.id.tag_popup_btn_state, "extend")
            }
            val iconMute = binding.iconMute
            if (iconMute.getTag(R.id.tag_popup_btn_state) != "extend") {
                iconMute.setImageResource(R.drawable.ic_popup_extend_right)
                iconMute.setTag(R.id.tag_popup_btn_state, "extend")
            }
        }
    }

    /**
     * Null when the track has no current video clip.
     */
    fun getCurrentVideoClipInfo(): MediaInfo? = trackContainer.getCurVideoClipInfo()?.mediaInfo

    fun getSelectedVideoClipInfo(): MediaInfo? = getCurrentVideoClipInfo()

    /**
     * getOrNull passes null as the second argument when the project has no media, and nothing
     * happens when no project is open.
     */
    fun refreshSelectedMedia() {
        val project = StreamingProjectManager.currentProject ?: return
        timelineBinding.coverImage.updateImageResource(project.coverInfo, project.mediaInfos.getOrNull(0))
    }

    // Shows the PiP track and CTA sticker only when the project has PiP clips.
    fun updateCtaVisibility() {
        val project = StreamingProjectManager.currentProject
        // A null project makes the left side null, so the else branch shows the text spacer and
        // sCTA. The checkEnabled result is tested only for non-null, and the PiP layout also needs
        // at least one PiP clip.
        if (project?.checkEnabled() != null && project.pipClips.size > 0) {
            timelineBinding.rlPip.visibility = View.VISIBLE
            ctaBinding.ivCTASticker.visibility = View.VISIBLE
            timelineBinding.textTrackSpace.visibility = View.GONE
            ctaBinding.sCTA.visibility = View.GONE
        } else {
            timelineBinding.textTrackSpace.visibility = View.VISIBLE
            timelineBinding.rlPip.visibility = View.GONE
            ctaBinding.ivCTASticker.visibility = View.GONE
            ctaBinding.sCTA.visibility = View.VISIBLE
        }
    }

    /**
     * The scroll offset stands for the playhead in track pixels, and it must be at least a minimum
     * clip width past the view's start and before its end. With minWidth 30, x 100 and width 200,
     * scrollX 140 gives 40 and 160, so true; scrollX 120 gives 20, so false. No selection gives
     * false.
     */
    fun isSelectedClipWideEnough(clipContainer: BaseTimelineTrackLayout): Boolean {
        val minWidth = timeLineView.timelineClipMinWidth
        val selectedView = clipContainer.currentSelectedView ?: return false
        val scrollX = trackScrollView.scrollX.toFloat()
        return scrollX - selectedView.x >= minWidth.toFloat() &&
                selectedView.x + selectedView.width.toFloat() - scrollX >= minWidth.toFloat()
    }

    /**
     * The same test with a zero margin, so a playhead exactly on either edge still counts as
     * inside.
     */
    fun isSelectedViewInScroll(clipContainer: BaseTimelineTrackLayout): Boolean {
        val selectedView = clipContainer.currentSelectedView ?: return false
        val scrollX = trackScrollView.scrollX.toFloat()
        return scrollX - selectedView.x >= 0.0f &&
                selectedView.x + selectedView.width.toFloat() - scrollX >= 0.0f
    }

    /**
     * Positions are in ms. For a clip spanning 2000–5000, a position of 1000 (or any position when
     * forceSeek is set) scrolls to 2000, 6000 scrolls to 5000, and 3000 or exactly 2000 leaves the
     * timeline where it is.
     */
    fun seekToClip(clipInfo: MediaInfo, forceSeek: Boolean) {
        val timeline = StreamingProjectManager.currentProject ?: return
        val position = timeline.getTimelinePositionMs()
        if (position < clipInfo.inPointMs || forceSeek) {
            trackContainer.scrollToTargetPosition(clipInfo.inPointMs, false, true)
        } else if (position > clipInfo.outPointMs) {
            trackContainer.scrollToTargetPosition(clipInfo.outPointMs, false)
        }
    }

    /**
     * Only the first Keyframe item is touched, and the loop stops there. A change is notified with
     * a Unit payload, and nothing is notified when the state already matches. If the adapter is
     * not a BottomMenuAdapter, nothing happens.
     */
    fun setKeyframeItemState(isSelected: Boolean) {
        val list = binding.trackList
        val adapter = list.adapter
        val it = adapter as? BottomMenuAdapter ?: return
        for ((index, item) in it.items.withIndex()) {
            if (item.btnAction == EditMenuItem.Keyframe) {
                if (item.isSelected != isSelected) {
                    item.isSelected = isSelected
                    it.notifyItemChanged(index, Unit)
                }
                return
            }
        }
    }

    /**
     * Works like setKeyframeItemState for the Fixed item, and also swaps its label between the
     * locked and unlocked strings.
     */
    fun setFixedItemLocked(isLocked: Boolean) {
        val list = binding.trackList
        val adapter = list.adapter
        val it = adapter as? BottomMenuAdapter ?: return
        for ((index, item) in it.items.withIndex()) {
            if (item.btnAction == EditMenuItem.Fixed) {
                if (item.isSelected != isLocked) {
                    item.isSelected = isLocked
                    item.btnText = if (isLocked) activity.getString(R.string.vidma_media_locked) else activity.getString(R.string.vidma_media_unlocked)
                    it.notifyItemChanged(index, Unit)
                }
                return
            }
        }
    }

    val timelineComponent: TimelineClipEditor
        get() = componentLazy.value

    /**
     * Pixels times ms-per-pixel, truncated toward zero: scrollX 250 at 40 ms per pixel gives 10000
     * ms.
     */
    val scrollTimeMs: Long
        get() {
            val timeline = timeLineView
            val timelineMsPerPixel = timeline.timelineMsPerPixel
            val scrollX = trackScrollView.scrollX.toFloat()
            return (scrollX * timelineMsPerPixel.toFloat()).toLong()
        }

    /** The time (ms) under the playhead while the timeline scrolls. */
    fun getCurrentTimeMs(): Long = scrollTimeMs

    fun getPlayPositionMs(): Long = scrollTimeMs

    /** The playhead in whole seconds (the pip filter panel turns it back into ms). */
    fun getCurrentPositionSec(): Long = scrollTimeMs / 1000

    /** A tool panel closed: the draw rect is the preview's again (resetEditState). */
    fun restoreDrawState(drawComponent: DrawRectHandler2) = resetEditState(drawComponent)

    val handler: Handler
        get() = handlerLazy.value

    /**
     * A null view model counts as "new_proj".
     */
    val projectType: String
        get() {
            val viewModel = binding.viewModel
            return if (viewModel != null && viewModel.hasOldProject) "old_proj" else "new_proj"
        }

    val trackWidthLimit: Int
        get() = trackWidthLimitLazy.value

    companion object {
        /**
         * A button whose tag was never set by updatePopupButtons returns false.
         */
        @JvmStatic
        fun isSplitState(view: View): Boolean = view.getTag(R.id.tag_popup_btn_state) == "split"

        @JvmStatic
        fun addCaption(
            captionInfo: CaptionInfo?,
            editProject: MediaEditProject,
            inPoint: Long,
            duration: Long,
        ): NvsTimelineCaption? {
            // inPoint and duration are divided by 1000 here because ensureTimelineDuration takes
            // the coarser unit that recoverProject passes as durationMs. inPoint 2,000,000 plus
            // duration 3,000,000 gives 5000. The timeline is extended before the caption is added
            // so the caption's end fits.
            editProject.ensureTimelineDuration((inPoint + duration) / 1000, "add_caption")
            val addedCaption = editProject.addModularCaption(captionInfo, inPoint, duration)
            return if (addedCaption != null) {
                c_2.k0(addedCaption)
                addedCaption
            } else {
                // When adding fails, the empty video clip is updated and null is returned; a
                // non-null caption is passed to c_2.k0 and then returned.
                editProject.updateEmptyVideoClip("reset_caption")
                null
            }
        }
    }
}
