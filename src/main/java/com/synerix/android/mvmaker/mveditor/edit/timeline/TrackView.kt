/*
 * Lays out and drives the editor's multi-track timeline: one row of video clip views in llFrames,
 * plus caption, pip and audio containers that each have a range slider marking the selected clip.
 * An edit changes the views and the current MediaEditProject, then calls notifyTimelineChanged
 * with a type code. onTimelineWidthChanged resizes every track for a new width and posts
 * handleEditAction with that code; that method refreshes sliders and thumbnails, runs clip
 * listeners, pushes undo records and finally runs the one-shot timelineTask. clipInfos and the
 * children of llFrames are kept index for index, and most video methods rely on that. Undo runs in
 * two steps: rollbackVideo rebuilds the video row and parks the snapshot in the synchronizer, and
 * onRollbackFinished later restores the other tracks from it.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.lib.log.FileLogger
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.TrackPlacement
import com.synerix.android.mvmaker.mveditor.edit.animation.GlobalLayoutDispatcher as GlobalLayoutTask
import com.synerix.android.mvmaker.mveditor.edit.controller.ControllerAction
import com.synerix.android.mvmaker.mveditor.edit.fragment.ContainerLayoutHolder as TimelineListenerAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ClipFrameListManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineClipTrimHandler
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineCtaHelper
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineTrackSynchronizer
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TrackBindingHolder
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TrackLayoutAdjuster
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.EventLogger
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.IllegalTrackMessage
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackRangeSlider as SliderPositionProvider
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackErrorSupplier
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame as ThumbnailClipInfo
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.meicam.sdk.NvsVideoClip
import com.vidma.editor.R
import app.databinding.MusicWaveBinding
import app.databinding.TimelineBinding4
import app.databinding.TimelineTracksBinding
import util.DimensionUtils
import event.EditEventTracker
import history.UndoRecord
import app.keyframe.KeyframeOperator
import listener.ClipListenerItem
import listener.OnClipListener
import x5.ClipViewSelectedListener as OnClipViewSelectedListener
import listener.ScrollCallback
import app.util.CommonUtils
import app.timeline.EditMode
import timeline.TimelineUtils
import project.ErrorReporter
import app.history.UndoEntry
import timeformat.TimeFormatter
import kotlin.math.abs
import kotlin.math.min

/**
 * Listens for clip selection from the caption, pip and audio containers through
 * onClipViewSelected. The containers, sliders and ruler all come from the single inflated
 * TimelineTracksBinding, so every layout call below works on that one binding.
 */
class TrackView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, -1),
    OnClipViewSelectedListener {

    /**
     * Holds one entry per video clip row: entry i belongs to child i of binding.llFrames, and
     * every insert, remove and reorder below changes both together. ClipFrameListManager is handed
     * this same list when it is constructed.
     */
    @JvmField val clipInfos = ArrayList<ThumbnailClipInfo>()

    var onClipListener: OnClipListener? = null

    /**
     * Height of one caption, pip or audio track in pixels. A clip on track n gets topMargin (n -
     * 1) * trackHeight, so a clip on track 3 sits two heights down.
     */
    val trackHeight: Int by lazy { DimensionUtils.dpToPx(38.0f) }

    /**
     * The context must be a ViewModelStoreOwner, or the cast throws when this is first read. init
     * reads it, so that failure shows at construction.
     */
    val editViewModel: EditViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[EditViewModel::class.java]
    }

    /**
     * Set through setScrollCTAComponent, which also hands it to the video track manager. It is
     * null until then, and every use is null-safe.
     */
    @set:JvmName("assignScrollCTAComponent") var scrollCTAComponent: TimelineCtaHelper? = null

    /**
     * When true, handleScroll leaves the start and end CTA views where they are.
     */
    private var interceptScrollCTA = false

    /**
     * Inflated into this view at construction, so init and every method may use it from the start.
     */
    @JvmField val binding: TimelineTracksBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_track_container, this, true)

    /**
     * Half the device screen width in pixels, read from the system resources, e.g. 540 for a
     * 1080-pixel-wide screen. The left and right placeholders take this width.
     */
    private val halfScreenWidth: Int by lazy { Resources.getSystem().displayMetrics.widthPixels / 2 }

    /**
     * Checked in order by syncRangeSliders; addScrollCallback keeps duplicates out.
     */
    private val scrollCallbacks = ArrayList<ScrollCallback>()

    /**
     * Run after the video clips change, in handleEditAction and refreshTimeline; addClipListener
     * keeps duplicates out.
     */
    private val clipListeners = ArrayList<ClipListenerItem>()

    var rankVideoClipView: RankVideoClipView? = null

    /**
     * 2dp in pixels (6 px at density 3). This is how far the trim indicator line is drawn inward
     * from a clip edge that is not on a beat point.
     */
    private val lineOffset: Float by lazy { resources.displayMetrics.density * 2f }

    /**
     * Restores the caption, pip, audio and vfx tracks from an undo snapshot. It also holds the
     * snapshot that rollbackVideo parks for onRollbackFinished.
     */
    private val rollbackComponent: TimelineTrackSynchronizer by lazy { TimelineTrackSynchronizer(this, binding) }

    private val restoreComponent: TrackBindingHolder by lazy { TrackBindingHolder(this, binding) }

    /**
     * Refreshes the clip views of the text, pip, audio, effect and vfx tracks. While playback
     * runs, its refresh goes through message 1001 on its handler instead.
     */
    private val scrollClipInfoComponent: TrackLayoutAdjuster by lazy { TrackLayoutAdjuster(this, binding) }

    /**
     * Builds and updates the video clip rows, sharing clipInfos and binding with this view.
     */
    private val videoTrackOperate: ClipFrameListManager by lazy { ClipFrameListManager(this, clipInfos, binding) }

    /**
     * One-shot task. handleEditAction runs it after any edit and then clears it; a type 10 width
     * change clears it without running it.
     */
    @set:JvmName("assignTimelineTask") var timelineTask: (() -> Unit)? = null

    @set:JvmName("assignRestoreTrackTask") var restoreTrackTask: (() -> Unit)? = null

    /**
     * Reads editViewModel first so the lazy lookup runs now. Then it makes this view the selection
     * listener of the three effect containers and attaches each range slider to its indicator
     * view. Text and pip share one callback class, told apart by 0 and 1.
     */
    init {
        editViewModel
        binding.llCaptionContainer.setClipViewSelectedListener(this)
        binding.llPipContainer.setClipViewSelectedListener(this)
        binding.llAudioContainer.setClipViewSelectedListener(this)
        binding.textRangeSlider.setIndicatorView(binding.textTrackIndicatorView)
        binding.textRangeSlider.rangeChangeListener = CaptionPipTrackCallback(this, 0)
        binding.pipRangeSlider.setIndicatorView(binding.stickerTrackIndicatorView)
        binding.pipRangeSlider.rangeChangeListener = CaptionPipTrackCallback(this, 1)
        binding.audioRangeSlider.rangeChangeListener = TrackViewClipCallback(this)
        binding.timeLineView.onTimeLineListener = TimelineListenerAdapter(this, 2)
        binding.audioRangeSlider.setIndicatorView(binding.audioTrackIndicatorView)
        // The cover is bound only when a project exists and has at least one video clip; an empty
        // project leaves the cover as inflated.
        val project = StreamingProjectManager.currentProject
        if (project != null) {
            project.videoClipList.getOrNull(0)?.let { firstClip ->
                binding.coverView.bindCover(project.coverInfo, firstClip)
            }
        }
    }

    /**
     * Selects the video clip at position. The row view, its binding, its frame list and its clip
     * info must all exist, or the call returns with nothing changed. That also covers a position
     * of -1, because getChildAt returns null outside the child range. isManualClick sets the
     * slider's checked state and decides whether keyframe markers become clickable and the video
     * layers come forward; notifyListener gates onClipSelected(2).
     */
    fun selectClip(
        position: Int,
        fromUser: Boolean,
        isManualClick: Boolean = true,
        forceSeek: Boolean = false,
        notifyListener: Boolean = true
    ) {
        // Logging only; the message is built only when debug level is enabled.
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val s = "==>onClipClick isManualClick: " + isManualClick + " frameRangeSlider.attachedPosition: " +
                    binding.frameRangeSlider.getAttachedPosition() + " position: " + position
            Log.d("[TrackView]", s)
            if (CommonUtils.isFileLogEnabled) {
                FileLogger.debug("[TrackView]", s)
            }
        }
        val operate = videoTrackOperate
        val operateBinding = operate.binding
        val childAt = operateBinding.llFrames.getChildAt(position) ?: return
        val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(childAt) ?: return
        val frameListView = itemBinding.frameListView ?: return
        val clipInfo = frameListView.clipInfo ?: return
        // Only one clip may be selected. Clearing every flag first keeps getSelectedIndex and
        // getCurVideoClipInfo pointing at this clip.
        for (info in operate.clipInfoList) {
            info.isSelected = false
        }
        clipInfo.isSelected = true
        val width = frameListView.width
        val minWidth = operateBinding.timeLineView.getTimelineClipMinWidth()
        operate.clearSelection()
        operateBinding.frameRangeSlider.setChecked(isManualClick)
        operateBinding.frameRangeSlider.setAttachedPosition(position)
        operateBinding.frameRangeSlider.setMinWidth(minWidth)
        operateBinding.frameRangeSlider.setWidth(width)
        // The frame list's x is minus the trimmed-off width, so the slider starts where the
        // untrimmed sequence would start. With row x 300, left placeholder 540 and frame x -50,
        // the slider goes to 790. updateRange then starts its visible part 50 px in and spans the
        // row width.
        operateBinding.frameRangeSlider.x = frameListView.x + (childAt.x + operateBinding.leftPlaceholder.width)
        operateBinding.frameRangeSlider.updateRange(-frameListView.x, childAt.width)
        // The trim handler is bound to this row and this project, so it is replaced on every
        // selection; with no project, the previous handler stays.
        StreamingProjectManager.currentProject?.let {
            operateBinding.frameRangeSlider.rangeChangeListener = TimelineClipTrimHandler(operate, childAt, it)
        }
        val slider = operateBinding.frameRangeSlider
        // Keyframe markers of the attached row become clickable only for a checked selection,
        // which above means a manual click. Each marker's click goes through ClickDispatcher with
        // code 10.
        if (slider.isChecked()) {
            val attachedView = operateBinding.llFrames.getChildAt(slider.getAttachedPosition())
            if (attachedView != null) {
                DataBindingUtil.getBinding<TimelineBinding4>(attachedView)?.let { attachedBinding ->
                    for (keyframeView in com.bumptech.glide.d_2.o(attachedBinding.flKeyframe)) {
                        (keyframeView as? ImageView)?.let {
                            MediaEditUtils.setImage(it, R.drawable.timeline_keyframe)
                        }
                        keyframeView.isClickable = true
                        keyframeView.setOnClickListener(ClickDispatcher(10, attachedView, operate))
                    }
                }
            }
        }
        editViewModel.editMode.update(EditMode.VideoMode)
        if (notifyListener) {
            onClipListener?.onClipSelected(2)
        }
        // The seek is posted, so it runs after this call and reads the slider and row positions
        // just set.
        post(ClipSeekTask(fromUser, this, position, forceSeek))
        // Only a manual click raises the video layers above the other tracks.
        if (isManualClick) {
            bringLayersToFront(2)
        }
    }

    /**
     * Reselects the dragged clip at its new position after a reorder. The slider is checked only
     * when the editor is already in video mode, and the seek is forced.
     */
    private fun selectClipAfterRank(position: Int) {
        selectClip(position, true, editViewModel.editMode.get() == EditMode.VideoMode, true)
        refreshThumbnailSequences()
    }

    /**
     * Finishes an edit after the timeline width has been laid out again; type picks which
     * refreshes run and which undo record is pushed. Type 0 pushes VideoAdd, and types 11, 12 and
     * 14 push VideoDuplicated, MovePIP2VideoTrack and VideoFreeze. These are the codes that
     * insertVideoClips, duplicateVideoClip, moveClipFromPip and insertVideoFreezeClips hand to
     * notifyTimelineChanged. Unknown codes only run the one-shot task at the end.
     */
    private fun handleEditAction(type: Int) {
        when (type) {
            0, 11, 12, 14 -> {
                binding.llFrames.requestLayout()
                syncRangeSliders()
                binding.timeLineView.invalidateRuler()
                refreshThumbnailSequences()
                EditEventTracker.trackVideoEdit()
                when (type) {
                    11 -> SnapshotManager.push(UndoRecord(UndoType.VideoDuplicated))
                    12 -> SnapshotManager.push(UndoRecord(UndoType.MovePIP2VideoTrack))
                    14 -> SnapshotManager.push(UndoRecord(UndoType.VideoFreeze))
                    else -> SnapshotManager.push(UndoRecord(UndoType.VideoAdd))
                }
            }
            // Type 1 also redraws the end CTA and every effect track's clips, because their pixel
            // widths changed with the timeline.
            1 -> {
                binding.llFrames.requestLayout()
                syncRangeSliders()
                refreshThumbnailSequences()
                scrollCTAComponent?.updateEndCta()
                val component = scrollClipInfoComponent
                if (StreamingContextController.isPlaying()) {
                    // While playing, the refresh is deferred to the component's handler
                    val handler = component.handler
                    // hasMessages keeps at most one refresh pending, however often this runs
                    // during playback.
                    if (!handler.hasMessages(1001)) {
                        handler.sendEmptyMessage(1001)
                    }
                } else {
                    component.updateTextClips()
                    component.updatePipClips()
                    component.updateAudioClips()
                    component.updateEffectClips()
                    component.updateVfxClips()
                }
            }
            // Type 2 refreshes without pushing undo. Listeners run from a copied array, so one of
            // them may add or remove listeners while they run.
            2 -> {
                binding.llFrames.requestLayout()
                refreshThumbnailSequences()
                syncRangeSliders()
                for (listener in clipListeners.toTypedArray()) {
                    listener.invoke()
                }
            }
            // Types 3 and 13 share the refresh; only type 3 counts as a delete for tracking and
            // undo.
            3, 13 -> {
                binding.llFrames.requestLayout()
                syncRangeSliders()
                refreshThumbnailSequences()
                for (listener in clipListeners.toTypedArray()) {
                    listener.invoke()
                }
                if (type == 3) {
                    EditEventTracker.trackVideoEdit()
                    SnapshotManager.push(UndoRecord(UndoType.VideoDeleted))
                }
            }
            // Type 4 is the code initVideoClips sends. The track restore needs the audio container
            // laid out: while that container still has width 0, the task waits for the next global
            // layout; otherwise it runs now.
            4 -> {
                binding.llFrames.requestLayout()
                syncRangeSliders()
                refreshThumbnailSequences()
                scrollCTAComponent?.updateEndCta()
                val task = RestoreTracksAction(this)
                if (binding.llAudioContainer.width == 0) {
                    viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutTask(8, this, task))
                } else {
                    task.invoke()
                }
            }
            // Type 5 follows replaceVideoClip. The selected clip is selected again with its
            // current checked state, so the slider fits the new media. With nothing selected the
            // index is -1, and selectClip returns without change.
            5 -> {
                binding.llFrames.requestLayout()
                val selectedIndex = getSelectedIndex()
                // The verbose message is built only when a clip listener is set and verbose
                // logging is enabled.
                if (onClipListener != null && CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                    val s = coil.fetch.d_2.g("onClipPointed position:", selectedIndex, "EditViewControllerManager")
                    if (CommonUtils.isFileLogEnabled) {
                        FileLogger.verbose("EditViewControllerManager", s)
                    }
                }
                selectClip(selectedIndex, true, binding.frameRangeSlider.isChecked())
                refreshThumbnailSequences()
                syncRangeSliders()
                for (listener in clipListeners.toTypedArray()) {
                    listener.invoke()
                }
                EditEventTracker.trackVideoEdit()
                SnapshotManager.push(UndoRecord(UndoType.VideoReplaced))
            }
            6 -> {
                binding.llFrames.requestLayout()
                syncRangeSliders()
                refreshThumbnailSequences()
            }
            // Type 7 follows rollbackVideo. In video mode, the restored selection is selected
            // again without notifying the listener; with nothing selected, performClick runs
            // instead. The remaining tracks are restored 20 ms later by onRollbackFinished.
            7 -> {
                binding.llFrames.requestLayout()
                if (editViewModel.editMode.get() == EditMode.VideoMode) {
                    val selectedIndex = getSelectedIndex()
                    if (selectedIndex == -1) {
                        performClick()
                    } else {
                        selectClip(selectedIndex, false, notifyListener = false)
                    }
                }
                postDelayed({ onRollbackFinished() }, 20L)
            }
            // Type 8 is sent after caption, pip, audio and vfx changes. It leaves the video row
            // alone and only refreshes the total duration, sliders, ruler and end CTA.
            8 -> {
                editViewModel.totalDurationMs.update(ErrorReporter.getDurationMs(getEditProject()))
                syncRangeSliders()
                binding.timeLineView.invalidateRuler()
                scrollCTAComponent?.updateEndCta()
            }
            // Type 9 follows resizeVideoClips and alignVideoClip, whose new widths change the
            // total duration.
            9 -> {
                binding.llFrames.requestLayout()
                editViewModel.totalDurationMs.update(ErrorReporter.getDurationMs(getEditProject()))
                binding.timeLineView.invalidateRuler()
                syncRangeSliders()
                refreshThumbnailSequences()
                for (listener in clipListeners.toTypedArray()) {
                    listener.invoke()
                }
            }
            else -> {
            }
        }
        // Runs after every branch, unknown codes included, and is cleared so it runs only once.
        timelineTask?.invoke()
        timelineTask = null
    }

    /**
     * Refreshes the pip clip views and selection. With adjustScroll, the pip slider and clip go to
     * a ClipScrollAction with code 9, posted to run after this call; otherwise the sliders are
     * only synced to the current scroll.
     */
    private fun updatePipClip(adjustScroll: Boolean, clipInfo: MediaInfo, keepPosition: Boolean) {
        val component = scrollClipInfoComponent
        component.updatePipClips()
        component.updatePipSelection()
        if (adjustScroll) {
            val slider = binding.pipRangeSlider
            post(androidx.fragment.app.ClipScrollAction(this, slider, clipInfo, keepPosition, 9))
        } else {
            syncRangeSliders()
        }
    }

    /**
     * Same flow as updatePipClip for captions, using the text slider and ClipScrollAction code 10.
     */
    private fun updateTextClip(adjustScroll: Boolean, effectInfo: BaseCaptionInfo, keepPosition: Boolean) {
        val component = scrollClipInfoComponent
        component.updateTextClips()
        component.updateTextSelection()
        if (adjustScroll) {
            val slider = binding.textRangeSlider
            post(androidx.fragment.app.ClipScrollAction(this, slider, effectInfo, keepPosition, 10))
        } else {
            syncRangeSliders()
        }
    }

    /**
     * Redraws the ruler, sliders and thumbnails and runs the clip listeners. It then calls
     * TimelineUtils.seekTimeline with -1 only when the project has video clips.
     */
    fun refreshTimeline() {
        binding.timeLineView.invalidateRuler()
        syncRangeSliders()
        refreshThumbnailSequences()
        for (listener in clipListeners.toTypedArray()) {
            listener.invoke()
        }
        val editProject = getEditProject()
        if (editProject != null && editProject.videoClipList.isNotEmpty()) {
            TimelineUtils.seekTimeline(-1L, editProject.getTimeline(), 0)
        }
    }

    /**
     * Runs posted after an audio clip is selected, once the audio slider has been bound.
     */
    private fun refreshScrollClipInfo() {
        val component = scrollClipInfoComponent
        component.updateAudioClips()
        component.updateAudioSelection()
    }

    private fun getEditProject(): MediaEditProject? {
        return StreamingProjectManager.currentProject
    }

    /**
     * The parent must be a TimelineTrackScrollView; any other parent, or none, throws. Every
     * scroll-based method therefore needs this view attached inside one.
     */
    private fun getParentView(): TimelineTrackScrollView {
        return parent as TimelineTrackScrollView
    }

    /**
     * Returns -1 when no clip is selected.
     */
    private fun getSelectedIndex(): Int {
        return clipInfos.indexOfFirst { it.isSelected }
    }

    /**
     * Collects x positions for the audio slider's sticky set: the left edge of every video row,
     * plus the right edge of the last row when it is visible. Rows at x 0, 200 and 450, with the
     * last one 300 wide, give {0, 200, 450, 750}. The linked set drops duplicates and keeps
     * insertion order.
     */
    private fun getStickyClipSet(): Set<Float> {
        val set = LinkedHashSet<Float>()
        val childCount = binding.llFrames.childCount
        var index = 0
        for (view in com.bumptech.glide.d_2.o(binding.llFrames)) {
            set.add(view.x)
            if (index == childCount - 1 && view.visibility == View.VISIBLE) {
                set.add(view.x + view.width)
            }
            index++
        }
        return set
    }

    /**
     * Second step of an undo or redo. If rollbackVideo parked a snapshot, this restores the other
     * tracks from it and clears it, so it is applied once. A redo of a move between the video and
     * pip tracks restores only the pip track; every other case restores vfx, caption, pip and
     * audio in that order. The project timeline, total duration and mode are refreshed every time,
     * and a full refreshTimeline is posted.
     */
    fun onRollbackFinished() {
        val rollback = rollbackComponent
        val lastSnapshot = rollback.pendingSnapshot
        if (lastSnapshot != null) {
            val isRedo = lastSnapshot.state.isRedo
            val actionType = lastSnapshot.info.action
            if (isRedo && (actionType == UndoType.MoveVideo2PIPTrack || actionType == UndoType.MovePIP2VideoTrack)) {
                rollback.rollbackPip(lastSnapshot)
            } else {
                rollback.rollbackVfx(lastSnapshot)
                rollback.rollbackCaption(lastSnapshot)
                rollback.rollbackPip(lastSnapshot)
                rollback.rollbackAudio(lastSnapshot)
            }
            rollback.pendingSnapshot = null
        }
        getEditProject()?.updateTimeline("finish_rollback")
        editViewModel.totalDurationMs.update(ErrorReporter.getDurationMs(getEditProject()))
        notifyTimelineChanged(8, false)
        notifyCurrentMode()
        post { refreshTimeline() }
    }

    private fun smoothScrollToPending(pendingTargetScrollX: Int) {
        getParentView().smoothScrollTo(pendingTargetScrollX, 0)
    }

    /**
     * Lays every track out again for a new timeline width. Type 10 only resizes the container and
     * drops the pending timelineTask. All other types resize each video row; type 1 also scrolls
     * back to the play position and repositions every caption, pip and audio clip.
     * handleEditAction(type) is then posted, so it runs after this layout change.
     */
    fun onTimelineWidthChanged(timelineWidth: Int, type: Int) {
        updateTimelineWidth(timelineWidth, true)
        if (type == 10) {
            timelineTask = null
            return
        }
        val childCount = binding.llFrames.childCount
        for (index in 0 until childCount) {
            updateFrameWidth(index, type)
        }
        if (type == 1) {
            val positionMs = ErrorReporter.getPlayPositionMs(getEditProject())
            // Converts the play position to pixels, rounded half-to-even by rint. At 0.5 px/ms,
            // 2469 ms gives 1234.5, which becomes 1234.
            val scrollX = Math.rint((getPixelsPerMs() * positionMs).toDouble()).toFloat().toInt()
            getParentView().scrollTo(scrollX, 0)
            // Clips that end where the last video clip ends are aligned to its summed pixel end,
            // so rounding cannot leave them a pixel short of it or past it.
            val lastVideoClipEndPoint = getLastVideoClipEndPoint()

            val captionPixelsPerMs = getPixelsPerMs()
            val captionCallback = PixelsPerMsRangeUpdater(binding, this)
            val captionContainer = binding.llCaptionContainer
            captionContainer.updateLayoutParams { width = timelineWidth }
            if (captionContainer.childCount != 0) {
                val durationMs = ErrorReporter.getDurationMs(StreamingProjectManager.currentProject)
                for (index in 0 until captionContainer.childCount) {
                    val child = captionContainer.getChildAt(index)
                    val info = child?.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: continue
                    // A caption's width is its share of the project duration: 2000 ms of 10000 ms
                    // on a 5000 px timeline is 1000 px. A zero project duration makes 0/0, which
                    // is NaN, and NaN.toInt() gives 0.
                    val clipWidthD = info.getDurationMs().toDouble() / durationMs.toDouble() * timelineWidth.toDouble()
                    val clipWidth = if (clipWidthD.isNaN()) {
                        clipWidthD.toInt()
                    } else {
                        com.google.common.base.m_2.C0(clipWidthD)
                    }
                    // With the last video clip ending at 5000 px, a 1000 px caption ending on the
                    // same out point goes to x 4000. Any other caption is placed by its in point's
                    // share of the width.
                    val clipX = if (lastVideoClipEndPoint != null && lastVideoClipEndPoint.second == info.getOutPointMs()) {
                        lastVideoClipEndPoint.first - clipWidth
                    } else {
                        Math.rint(timelineWidth.toDouble() * info.getInPointMs() / durationMs.toDouble()).toFloat()
                    }
                    child.x = clipX
                    child.updateLayoutParams { width = clipWidth }
                    captionContainer.updateKeyframeViews(child, captionPixelsPerMs)
                    // Only the selected clip's slider is moved to the new x and width.
                    if (child == captionContainer.getCurSelectedView()) {
                        captionCallback.invoke(clipX, clipWidth)
                    }
                }
            }

            // Pip clips follow the same rules as captions but measure their visible duration.
            val pipPixelsPerMs = getPixelsPerMs()
            val pipCallback = PixelsPerMsKeyframeUpdater(binding, this)
            val pipContainer = binding.llPipContainer
            pipContainer.updateLayoutParams { width = timelineWidth }
            if (pipContainer.childCount != 0) {
                val durationMs = ErrorReporter.getDurationMs(StreamingProjectManager.currentProject).toDouble()
                for (index in 0 until pipContainer.childCount) {
                    val child = pipContainer.getChildAt(index)
                    val info = child?.getTag(R.id.tag_media) as? MediaInfo ?: continue
                    val clipWidthD = info.getVisibleDurationMs() / durationMs * timelineWidth
                    val clipWidth = if (clipWidthD.isNaN()) {
                        clipWidthD.toInt()
                    } else {
                        com.google.common.base.m_2.C0(clipWidthD)
                    }
                    val clipX = if (lastVideoClipEndPoint != null && lastVideoClipEndPoint.second == info.getOutPointMs()) {
                        lastVideoClipEndPoint.first - clipWidth
                    } else {
                        Math.rint(timelineWidth * info.getInPointMs() / durationMs).toFloat()
                    }
                    child.x = clipX
                    child.updateLayoutParams { width = clipWidth }
                    pipContainer.updateKeyframeViews(child, pipPixelsPerMs)
                    if (child == pipContainer.getCurSelectedView()) {
                        pipCallback.invoke(clipX, clipWidth)
                    }
                }
            }

            // Audio clips also rescale their waveform and beat views. These span the whole source
            // at its speed and are shifted left by the trimmed part.
            val audioPixelsPerMs = getPixelsPerMs()
            val audioCallback = PixelsPerMsVolumeUpdater(binding, this)
            val audioContainer = binding.llAudioContainer
            audioContainer.updateLayoutParams { width = timelineWidth }
            if (audioContainer.childCount != 0) {
                val durationMs = ErrorReporter.getDurationMs(StreamingProjectManager.currentProject)
                for (index in 0 until audioContainer.childCount) {
                    val child = audioContainer.getChildAt(index)
                    val clipInfo = child.getTag(R.id.tag_media) as? ThumbnailClipInfo ?: continue
                    val mediaInfo = clipInfo.mediaInfo ?: continue
                    val itemBinding = DataBindingUtil.getBinding<MusicWaveBinding>(child) ?: continue
                    val clipWidthD = mediaInfo.getVisibleDurationMs().toDouble() / durationMs.toDouble() * timelineWidth.toDouble()
                    val clipWidth = if (clipWidthD.isNaN()) {
                        clipWidthD.toInt()
                    } else {
                        com.google.common.base.m_2.C0(clipWidthD)
                    }
                    val clipX = if (lastVideoClipEndPoint != null && lastVideoClipEndPoint.second == mediaInfo.getOutPointMs()) {
                        lastVideoClipEndPoint.first - clipWidth
                    } else {
                        Math.rint(timelineWidth.toDouble() * mediaInfo.getInPoint() / durationMs.toDouble()).toFloat()
                    }
                    println("--------------->onLayout.w: $timelineWidth")
                    child.x = clipX
                    child.updateLayoutParams { width = clipWidth }
                    println("--------------->onLayout.w2: $timelineWidth")
                    // Full width is the source duration over speed, taken as a share of the
                    // project. For 8000 ms at speed 2 on a 5000 px, 10000 ms timeline, that is
                    // 2000 px. A 1000 ms trim-in then shifts the waveform and beats 250 px left.
                    val widthLong = timelineWidth.toLong()
                    val durationF = durationMs.toFloat()
                    val fullWidth = Math.rint((mediaInfo.getDurationMs() * widthLong / mediaInfo.getMediaSpeed() / durationF).toDouble()).toFloat()
                    val trimOffset = mediaInfo.getTrimInMs() * widthLong / mediaInfo.getMediaSpeed() / durationF
                    println("--------------->onLayout.w3: $timelineWidth")
                    val waveformView = itemBinding.waveformView
                    waveformView.x = -Math.rint(trimOffset.toDouble()).toFloat()
                    waveformView.updateLayoutParams { width = fullWidth.toInt() }
                    val beatsView = itemBinding.beatsView
                    beatsView.x = -Math.rint(trimOffset.toDouble()).toFloat()
                    beatsView.updateLayoutParams { width = fullWidth.toInt() }
                    beatsView.bindMediaInfo(mediaInfo, audioPixelsPerMs)
                    audioContainer.updateKeyframeViews(child, audioPixelsPerMs)
                    if (audioContainer.getCurSelectedView() == child) {
                        audioCallback.invoke(clipX, clipWidth)
                    }
                }
            }
            // Keyframe marks and beat markers are rescaled last, from the new pixels-per-ms.
            binding.keyframeMarkView.updateScale(getPixelsPerMs())
            refreshBeats()
        }
        // Every type except 10 ends here.
        post { handleEditAction(type) }
    }

    /**
     * Draws the trim indicator for a slider's start or end handle. The time at that edge plus 50
     * ms is formatted as the text, and the line sits at the slider's matching edge. The line is
     * moved lineOffset inward (right for start, left for end) unless a beat point lies exactly on
     * that x.
     */
    fun updateClipTrimIndicator(isStart: Boolean, slider: SliderPositionProvider, container: BaseTrackContainer) {
        val msPerPixel = binding.timeLineView.getTimelineMsPerPixel()
        val sliderPosition = slider.getSliderPosition()
        val timeMs = if (isStart) {
            container.getStartTimeMs(msPerPixel, null)
        } else {
            container.getEndTimeMs(msPerPixel, null)
        }
        val timeText = TimeFormatter.formatMs(timeMs + 50)
        val lineX = if (isStart) sliderPosition.first else sliderPosition.second
        // Lines that sit on a beat point are drawn without offset
        val beatPoint = binding.vBeats.beatPoints.firstOrNull { it.second.toFloat() - lineX == 0f }
        val offset = if (beatPoint == null) {
            if (isStart) lineOffset else -lineOffset
        } else {
            0f
        }
        val indicator = binding.clipTrimIndicator
        indicator.lineOffset = offset
        indicator.lineX = lineX
        indicator.timeText = timeText
        indicator.invalidate()
    }

    /**
     * Always passes true as the last createClipView argument, as initVideoClips does.
     */
    fun createVideoClipView(clipInfo: ThumbnailClipInfo): View {
        return videoTrackOperate.createClipView(clipInfo, rankVideoClipView, true)
    }

    /**
     * Shows and raises the mask, then raises the chosen track's layers above it, so the selected
     * track stays above the mask. bringToFront puts each view on top, so the order matters: the
     * view raised last ends up topmost. Types are 0 caption, 1 pip, 2 video and 3 audio; any other
     * value raises only the mask.
     */
    fun bringLayersToFront(type: Int) {
        binding.trackMaskView.visibility = View.VISIBLE
        binding.trackMaskView.bringToFront()
        when (type) {
            0 -> {
                binding.llCaptionContainer.bringToFront()
                binding.trackDividerView.bringToFront()
                binding.textTrackIndicatorView.bringToFront()
                binding.textRangeSlider.bringToFront()
                com.google.common.base.m_2.l0("ve_2_1_2_clips_choose", EventTypeBundleSetter.TEXT)
            }
            1 -> {
                binding.llPipContainer.bringToFront()
                binding.trackDividerView.bringToFront()
                binding.stickerTrackIndicatorView.bringToFront()
                binding.pipRangeSlider.bringToFront()
                com.google.common.base.m_2.l0("ve_2_1_2_clips_choose", PipStickerEventType(this))
            }
            2 -> {
                binding.videoTrackBackground.bringToFront()
                binding.videoTrackForeground.bringToFront()
                binding.llFrames.bringToFront()
                binding.keyframeMarkView.bringToFront()
                binding.llTransitions.bringToFront()
                binding.videoTrackOverlay.bringToFront()
                com.google.common.base.m_2.l0("ve_2_1_2_clips_choose", EventTypeBundleSetter.VIDEO)
            }
            3 -> {
                binding.llAudioContainer.bringToFront()
                binding.trackDividerView.bringToFront()
                binding.audioTrackIndicatorView.bringToFront()
                binding.audioRangeSlider.bringToFront()
                // With no current audio clip, an empty string is sent as the audio type.
                val audioType = binding.llAudioContainer.getCurrentMediaInfo()?.getAudioType()
                com.google.common.base.m_2.l0("ve_2_1_2_clips_choose", AudioTypeEventBundle(audioType ?: ""))
            }
        }
    }

    fun clearVideoSelection() {
        val operate = videoTrackOperate
        operate.clearSelection()
        operate.binding.frameRangeSlider.setChecked(false)
    }

    /**
     * Adds a row and reports type 6, which lays the rows out without pushing undo. The project
     * timeline and total duration are not updated here.
     */
    fun addVideoClip(index: Int, mediaInfo: MediaInfo) {
        val operate = videoTrackOperate
        operate.addClipView(index, mediaInfo, rankVideoClipView)
        operate.trackView.notifyTimelineChanged(6, true)
    }

    /**
     * Adds the moved clip's row and updates the project timeline. It then reports type 12 (undo
     * MovePIP2VideoTrack) and refreshes the total duration and CTA. Without a project, nothing
     * happens.
     */
    fun moveClipFromPip(index: Int, clip: MediaInfo) {
        val operate = videoTrackOperate
        val rankView = rankVideoClipView
        val editProject = StreamingProjectManager.currentProject ?: return
        operate.addClipView(index, clip, rankView)
        editProject.updateTimeline("move_pip_clip_2_video")
        operate.trackView.notifyTimelineChanged(12, true)
        operate.getEditViewModel().totalDurationMs.update(ErrorReporter.getDurationMs(editProject))
        operate.scrollCTAComponent?.refresh()
    }

    /**
     * Clip k is inserted at index + k, so the clips keep their order: index 2 with three clips
     * fills rows 2, 3 and 4.
     */
    fun insertVideoClips(index: Int, clips: List<MediaInfo>) {
        val operate = videoTrackOperate
        val rankView = rankVideoClipView
        val editProject = StreamingProjectManager.currentProject ?: return
        for (offset in clips.indices) {
            operate.addClipView(index + offset, clips[offset], rankView)
        }
        editProject.updateTimeline("insert_video_clip")
        operate.trackView.notifyTimelineChanged(0, true)
        operate.getEditViewModel().totalDurationMs.update(ErrorReporter.getDurationMs(editProject))
        operate.scrollCTAComponent?.refresh()
    }

    /**
     * Same as insertVideoClips, but reports type 14, whose undo record is VideoFreeze.
     */
    fun insertVideoFreezeClips(index: Int, clips: ArrayList<MediaInfo>) {
        val operate = videoTrackOperate
        val rankView = rankVideoClipView
        val editProject = StreamingProjectManager.currentProject ?: return
        for (offset in clips.indices) {
            operate.addClipView(index + offset, clips[offset], rankView)
        }
        editProject.updateTimeline("insert_video_freeze_clip")
        operate.trackView.notifyTimelineChanged(14, true)
        operate.getEditViewModel().totalDurationMs.update(ErrorReporter.getDurationMs(editProject))
        operate.scrollCTAComponent?.refresh()
    }

    /**
     * Compares the old and new touch x with half the screen width. When both lie on the same side
     * (a point exactly on it counts for either side), it returns true if the move goes further
     * away. With half width 540, a move from 600 to 700 gives 60 < 160, so true. When the move
     * crosses over, it seeks to the scroll position's time and returns null.
     */
    fun checkAutoScroll(x: Int, moveX: Int): Boolean? {
        val distanceFrom = x - halfScreenWidth
        val distanceTo = moveX - halfScreenWidth
        if (distanceFrom >= 0 && distanceTo >= 0 || distanceFrom <= 0 && distanceTo <= 0) {
            return abs(distanceFrom) < abs(distanceTo)
        }
        val scrollX = getParentView().scrollX
        seekToTime((binding.timeLineView.getTimelineMsPerPixel() * scrollX).toLong())
        return null
    }

    /**
     * True when the scroll offset lies in the selected row's half-open span [x, x + width); false
     * when nothing is selected.
     */
    fun isCurrentVideoClipVisible(): Boolean {
        val selectView = getCurrVideoClipView() ?: return false
        val scrollX = getParentView().scrollX.toFloat()
        return scrollX >= selectView.x && scrollX < selectView.x + selectView.width
    }

    /**
     * Redraws the selected audio clip view at the current scale. It then binds the audio slider to
     * the current clip info and its location triple and syncs it to the scroll; it returns early
     * when no clip info is current.
     */
    fun updateAudioTrackClip() {
        val scale = binding.timeLineView.getTimelinePixelsPerMs()
        val container = binding.llAudioContainer
        val curSelectedView = container.getCurSelectedView()
        if (curSelectedView != null) {
            container.getCurrentMediaInfo()?.let { info ->
                container.updateClipView(curSelectedView, info, scale)
            }
        }
        val currClipInfo = binding.llAudioContainer.getCurrClipInfo() ?: return
        val location = binding.llAudioContainer.getCurrAudioTrackClipLocation()
        binding.audioRangeSlider.bindAudio(currClipInfo, location.first, location.second, location.third, scale)
        binding.audioRangeSlider.onScroll(getParentView().scrollX)
    }

    /**
     * Redraws the selected pip clip, or returns false when none is selected. With resetRange the
     * slider range is recomputed: an in point of 2000 ms at 0.1 px/ms starts at 200 px, and a 3000
     * ms visible duration gives 300 px.
     */
    fun updatePipTrackClip(resetRange: Boolean): Boolean {
        val scale = binding.timeLineView.getTimelinePixelsPerMs()
        val endPoint = getLastVideoClipEndPoint()
        val container = binding.llPipContainer
        val curSelectedView = container.getCurSelectedView()
        if (curSelectedView != null) {
            container.getSelectedPipClipInfo()?.let { info ->
                container.updateClipView(curSelectedView, info, scale, endPoint)
            }
        }
        val selectedPipClipInfo = binding.llPipContainer.getSelectedPipClipInfo() ?: return false
        if (resetRange) {
            val inPointX = Math.rint((selectedPipClipInfo.getInPointMs() * scale).toDouble()).toFloat()
            val clipWidth = (selectedPipClipInfo.getVisibleDurationMs() * scale).toInt()
            binding.pipRangeSlider.setRange(inPointX, clipWidth)
        }
        binding.pipRangeSlider.bindMedia(selectedPipClipInfo, scale)
        binding.pipRangeSlider.onScroll(getParentView().scrollX)
        return true
    }

    /** notifyTimelineChanged under the name the effect panel's event collector calls. */
    fun updateCaptionTrackClip(type: Int, isRefresh: Boolean): Boolean = notifyTimelineChanged(type, isRefresh)

    /**
     * Redraws the selected caption view from its tagged info and binds the text slider to the
     * current caption, if there is one.
     */
    fun updateCaptionTrackClip() {
        val scale = binding.timeLineView.getTimelinePixelsPerMs()
        val container = binding.llCaptionContainer
        val curSelectedView = container.getCurSelectedView()
        if (curSelectedView != null) {
            (curSelectedView.getTag(R.id.tag_effect) as? BaseCaptionInfo)?.let { info ->
                container.updateClipView(curSelectedView, info, scale)
            }
        }
        binding.llCaptionContainer.getCurCaptionInfo()?.let {
            binding.textRangeSlider.bindCaption(it, scale)
            binding.textRangeSlider.onScroll(getParentView().scrollX)
        }
    }

    /**
     * Seeks to ms-per-pixel times the scroll offset, rounded, then syncs the sliders 50 ms later.
     */
    fun seekToScrollPosition() {
        seekToTime(
            Math.rint((binding.timeLineView.getTimelineMsPerPixel() * getParentView().scrollX).toDouble())
                .toFloat().toLong()
        )
        postDelayed({ syncRangeSliders() }, 50L)
    }

    /**
     * Moves the video slider and the three effect sliders to the scroll offset. It then runs the
     * scroll callbacks in order until one returns true, and skips the rest.
     */
    fun syncRangeSliders() {
        val scrollX = getParentView().scrollX
        videoTrackOperate.onScroll(scrollX)
        binding.textRangeSlider.onScroll(scrollX)
        binding.pipRangeSlider.onScroll(scrollX)
        binding.audioRangeSlider.onScroll(scrollX)
        for (callback in scrollCallbacks.toTypedArray()) {
            if (callback.test()) {
                return
            }
        }
    }

    /**
     * Asks every row's frame list to refresh its thumbnails; rows without a binding or frame list
     * are skipped.
     */
    fun refreshThumbnailSequences() {
        for (view in com.bumptech.glide.d_2.o(binding.llFrames)) {
            DataBindingUtil.getBinding<TimelineBinding4>(view)?.frameListView?.refreshThumbnails()
        }
    }

    /**
     * Runs on each scroll. It redraws beats and thumbnails, moves the CTA views unless
     * interceptScrollCTA is set, and clears audio highlights and beat mode. It then refreshes the
     * effect clip views and, unless skipSync is set, syncs the sliders.
     */
    fun handleScroll(scrollX: Int, skipSync: Boolean) {
        binding.vBeats.invalidateIfMoved(false)
        refreshThumbnailSequences()
        if (!interceptScrollCTA) {
            val cta = scrollCTAComponent
            if (cta != null) {
                val startView = cta.startCtaView
                val width = startView.width
                // A start CTA that is not yet measured (width 0) leaves both CTAs untouched.
                if (width != 0) {
                    // The start CTA sits left of half the screen width by its own width and
                    // margin, moves with the scroll and is clamped at 0. A 1080 px screen, width
                    // 100, margin 20 and scrollX 100 give 320.
                    val startX = (cta.getScreenWidth() / 2 - width - cta.ctaMargin - scrollX).toFloat()
                    if (startX > 0f) {
                        startView.x = startX
                    } else if (startView.x != 0f) {
                        startView.x = 0f
                    }
                    cta.updateStartCta()
                    // The end CTA starts at half the screen width minus the scroll and stops at
                    // 0.8 of the start CTA's width. With scrollX 500 that gives 40, so for width
                    // 100 it stays at 80. Each x is written only when it changes.
                    val endX = cta.getScreenWidth() / 2.0f - scrollX
                    val minEndX = width * 0.8f
                    val endView = cta.endCtaView
                    if (endX > minEndX) {
                        endView.x = endX
                    } else if (endView.x != minEndX) {
                        endView.x = minEndX
                    }
                    cta.updateEndCta()
                }
            }
        }
        binding.llAudioContainer.setAllClipsHighlighted(false)
        binding.audioRangeSlider.setBeatMode(false)
        binding.timeLineView.invalidateRuler()
        val component = scrollClipInfoComponent
        if (StreamingContextController.isPlaying()) {
            val handler = component.handler
            if (!handler.hasMessages(1001)) {
                handler.sendEmptyMessage(1001)
            }
        } else {
            component.updateTextClips()
            component.updatePipClips()
            component.updateAudioClips()
            component.updateEffectClips()
            component.updateVfxClips()
        }
        if (!skipSync) {
            syncRangeSliders()
        }
    }

    /**
     * Adds a row only; unlike addVideoClip, no timeline or duration refresh follows.
     */
    fun insertVideoClipView(index: Int, mediaInfo: MediaInfo) {
        videoTrackOperate.addClipView(index, mediaInfo, rankVideoClipView)
    }

    /**
     * Removes the video clip, its row, and the transition view whose id is the clip info's hash
     * code, keeping clipInfos and llFrames index-aligned. It returns if the clip is not in the
     * list. The in point is read before removal, so the posted DeferredTimeAction (code 3) still
     * gets it after the layout updates.
     */
    fun refreshClipAtOverlay(clipInfo: ThumbnailClipInfo, type: Int) {
        val index = clipInfos.indexOf(clipInfo)
        if (index < 0) {
            return
        }
        val inPointMs = clipInfo.mediaInfo.getInPointMs()
        val hashCode = clipInfos[index].hashCode()
        binding.llTransitions.findViewById<ImageView>(hashCode)?.let {
            binding.llTransitions.removeView(it)
        }
        binding.llFrames.removeViewAt(index)
        clipInfos.removeAt(index)
        notifyTimelineChanged(type, true)
        scrollCTAComponent?.refresh()
        post(com.applovin.impl.DeferredTimeAction(this, inPointMs, 3))
    }

    /**
     * index must lie within the clip list, or the lookup throws. The row's frames are rebound to
     * the new media, and type 5 is reported, which reselects the selected clip.
     */
    fun replaceVideoClip(index: Int, mediaInfo: MediaInfo) {
        val operate = videoTrackOperate
        val clipInfo = operate.clipInfoList[index]
        clipInfo.mediaInfo = mediaInfo
        val childAt = operate.binding.llFrames.getChildAt(index)
        val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(childAt) ?: return
        itemBinding.frameListView.setData(clipInfo)
        operate.updateClipView(itemBinding, mediaInfo)
        operate.trackView.notifyTimelineChanged(5, true)
        operate.scrollCTAComponent?.refresh()
    }

    /**
     * Reverts the video clip found by equality with mediaInfo, returning when there is no project
     * or no matching clip. After the media and keyframe times are reversed, the row's frames are
     * shifted by the trim-in at speed. For example, 3000 ms at speed 1.5 and 0.05 px/ms gives x
     * -100. The slider is then reattached to this row.
     */
    fun revertVideoClip(mediaInfo: MediaInfo, clip: NvsVideoClip?, revert: String) {
        val operate = videoTrackOperate
        val editProject = StreamingProjectManager.currentProject ?: return
        val clipInfo = operate.clipInfoList.firstOrNull { it.mediaInfo == mediaInfo } ?: return
        val revertIndex = operate.clipInfoList.indexOf(clipInfo)
        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
            val s = coil.fetch.d_2.g("revertCurVideoClip index = ", revertIndex, "[TrackView]")
            if (CommonUtils.isFileLogEnabled) {
                FileLogger.verbose("[TrackView]", s)
            }
        }
        mediaInfo.revert(clip, revert)
        KeyframeOperator.reverseKeyframeTimes(editProject, mediaInfo, clip)
        val scale = operate.binding.timeLineView.getTimelinePixelsPerMs()
        val childAt = operate.binding.llFrames.getChildAt(revertIndex)
        val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(childAt) ?: return
        val frameListView = itemBinding.frameListView
        frameListView.setData(clipInfo)
        frameListView.x = -Math.rint((mediaInfo.getTrimInMs() / mediaInfo.getMediaSpeed() * scale).toDouble()).toFloat()
        clipInfo.mediaInfo.setTrimInMs(mediaInfo.getTrimInMs())
        clipInfo.mediaInfo.setTrimOutMs(mediaInfo.getTrimOutMs())
        operate.binding.frameRangeSlider.setAttachedPosition(revertIndex)
        operate.binding.frameRangeSlider.x = frameListView.x + (childAt.x + operate.binding.leftPlaceholder.width)
        operate.binding.frameRangeSlider.updateRange(-frameListView.x, childAt.width)
        operate.updateClipView(itemBinding, mediaInfo)
        operate.trackView.post(com.applovin.impl.sdk.DeferredAction(22, operate, clipInfo))
    }

    /**
     * Restores the audio track on its own, then refreshes the project timeline, the duration (type
     * 8) and the mode. rollbackCaption and rollbackPip below follow the same order.
     */
    fun rollbackAudio(snapshot: UndoEntry) {
        rollbackComponent.rollbackAudio(snapshot)
        getEditProject()?.updateTimeline("rollback_audio")
        editViewModel.totalDurationMs.update(ErrorReporter.getDurationMs(getEditProject()))
        notifyTimelineChanged(8, false)
        notifyCurrentMode()
    }

    fun rollbackCaption(snapshot: UndoEntry) {
        rollbackComponent.rollbackCaption(snapshot)
        getEditProject()?.updateTimeline("rollback_caption")
        editViewModel.totalDurationMs.update(ErrorReporter.getDurationMs(getEditProject()))
        notifyTimelineChanged(8, false)
        notifyCurrentMode()
    }

    fun rollbackPip(snapshot: UndoEntry) {
        rollbackComponent.rollbackPip(snapshot)
        getEditProject()?.updateTimeline("rollback_pip")
        editViewModel.totalDurationMs.update(ErrorReporter.getDurationMs(getEditProject()))
        notifyTimelineChanged(8, false)
        notifyCurrentMode()
    }

    /**
     * First step of an undo or redo of the video track. It restores the project's video clips from
     * the snapshot, then reuses, adds or removes rows so that clipInfos and llFrames match the
     * non-placeholder media infos. The snapshot is parked for onRollbackFinished on every undo,
     * and on redos of moves between the video and pip tracks. A snapshot with an empty or missing
     * clip list skips everything except the CTA refresh.
     */
    fun rollbackVideo(snapshot: UndoEntry) {
        val rollback = rollbackComponent
        val clipList = clipInfos
        val action = snapshot.info
        val list = action.snapshot.videoClipInfoList
        if (list != null && list.isNotEmpty()) {
            val editProject = StreamingProjectManager.currentProject
            if (editProject != null) {
                val trackView = rollback.trackView
                // The selected clip's uuid is read before the restore, so the same clip can be
                // selected again afterwards.
                val uuid = trackView.getCurVideoClipInfo()?.mediaInfo?.getUuid()
                editProject.restoreVideoClips(trackView.context, list)
                val isRedo = snapshot.state.isRedo
                if (isRedo) {
                    val actionType = action.action
                    if (actionType == UndoType.MoveVideo2PIPTrack || actionType == UndoType.MovePIP2VideoTrack) {
                        // The pip track is rolled back once the video track is rebuilt
                        rollback.pendingSnapshot = snapshot
                    }
                } else {
                    rollback.pendingSnapshot = snapshot
                }
                val validList = ArrayList<MediaInfo>()
                // The project's own clips: restoreVideoClips put copies of the list in it.
                for (info in editProject.mediaInfos) {
                    if (!info.getPlaceholder()) {
                        validList.add(info)
                    }
                }
                val tracksBinding = rollback.binding
                // Rows beyond the current list are created and appended. Existing rows are
                // deselected and take the new info, and their frames are rebound only when the
                // file path differs.
                validList.forEachIndexed { index, info ->
                    if (index >= clipList.size) {
                        val clipInfo = ThumbnailClipInfo(info)
                        val view = trackView.createVideoClipView(clipInfo)
                        clipList.add(clipInfo)
                        tracksBinding.llFrames.addView(view, index)
                    } else {
                        val clipInfo = clipList[index]
                        clipInfo.isSelected = false
                        val childAt = tracksBinding.llFrames.getChildAt(index)
                        val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(childAt)
                        if (clipInfo.mediaInfo.getValidFilePath() != info.getValidFilePath()) {
                            clipInfo.mediaInfo = info
                            itemBinding?.frameListView?.setData(clipInfo)
                        } else {
                            clipInfo.mediaInfo = info
                        }
                        if (itemBinding != null) {
                            trackView.refreshVideoClip(index, clipInfo.mediaInfo)
                        }
                    }
                }
                // Surplus rows are removed from the end, each with its transition view, until both
                // lists match the restored count.
                val size = validList.size
                while (clipList.size > size) {
                    val lastIndex = clipList.size - 1
                    val removed = clipList.removeAt(lastIndex)
                    tracksBinding.llTransitions.findViewById<ImageView>(removed.hashCode())?.let {
                        tracksBinding.llTransitions.removeView(it)
                    }
                    tracksBinding.llFrames.removeViewAt(lastIndex)
                }
                // With no earlier selection, or a uuid no longer present, no clip stays selected.
                if (uuid != null) {
                    clipList.firstOrNull { it.mediaInfo.getUuid() == uuid }?.isSelected = true
                }
                // Type 7 reselects the clip in video mode and schedules onRollbackFinished.
                trackView.notifyTimelineChanged(7, true)
            }
        }
        scrollCTAComponent?.refresh()
    }

    /**
     * Unlike the other track rollbacks, this one does not call notifyCurrentMode.
     */
    fun rollbackVfx(snapshot: UndoEntry) {
        rollbackComponent.rollbackVfx(snapshot)
        getEditProject()?.updateTimeline("rollback_vfx")
        editViewModel.totalDurationMs.update(ErrorReporter.getDurationMs(getEditProject()))
        notifyTimelineChanged(8, false)
    }

    /**
     * Scrolls so the scroll offset matches timeMs. force adds 0.9999 before truncating, which
     * rounds any fraction up: at 0.5 px/ms, 2469 ms gives 1235 instead of 1234. When the offset
     * already matches, no scroll is issued, so the seek and slider sync happen here.
     */
    fun scrollToTargetPosition(timeMs: Long, smooth: Boolean = true, force: Boolean = false) {
        val targetScrollX = if (force) {
            (binding.timeLineView.getTimelinePixelsPerMs() * timeMs + 0.9999).toInt()
        } else {
            (binding.timeLineView.getTimelinePixelsPerMs() * timeMs).toInt()
        }
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val s = "scrollToTargetPosition, timeMs: $timeMs, targetScrollX: $targetScrollX"
            Log.d("[TrackView]", s)
            if (CommonUtils.isFileLogEnabled) {
                FileLogger.debug("[TrackView]", s)
            }
        }
        if (getParentView().scrollX != targetScrollX) {
            if (smooth) {
                getParentView().smoothScrollTo(targetScrollX, 0)
            } else {
                getParentView().scrollTo(targetScrollX, 0)
            }
        } else {
            seekToTime((binding.timeLineView.getTimelineMsPerPixel() * targetScrollX).toLong())
            syncRangeSliders()
        }
    }

    /**
     * Handles selection from the effect containers: 0 caption, 3 audio, 4 pip. Other types are
     * ignored, and each branch returns if its container has no current clip. Each branch sets the
     * slider's min width and places it on the clip's track with topMargin (track - 1) *
     * trackHeight. It then binds the slider, fits it to the clicked view's x and width, switches
     * the edit mode and notifies the listener with the same code.
     */
    override fun onClipViewSelected(type: Int, view: View, adjustScroll: Boolean, keepPosition: Boolean) {
        when (type) {
            0 -> {
                val curCaptionInfo = binding.llCaptionContainer.getCurCaptionInfo() ?: return
                val minWidth = binding.timeLineView.getTimelineClipMinWidth()
                bringLayersToFront(0)
                binding.llCaptionContainer.refreshSelectedState()
                binding.textRangeSlider.setMinWidth(minWidth)
                binding.textRangeSlider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = (curCaptionInfo.getTrack() - 1) * trackHeight
                }
                binding.textRangeSlider.visibility = View.VISIBLE
                val pixelsPerMs = binding.timeLineView.getTimelinePixelsPerMs()
                binding.textRangeSlider.bindCaption(curCaptionInfo, pixelsPerMs)
                binding.textRangeSlider.setRange(view.x, view.width)
                editViewModel.editMode.update(EditMode.TextMode)
                onClipListener?.onClipSelected(0)
                post { updateTextClip(adjustScroll, curCaptionInfo, keepPosition) }
            }
            3 -> {
                val currClipInfo = binding.llAudioContainer.getCurrClipInfo() ?: return
                // Voice clips get a different indicator background.
                if (currClipInfo.isVoice()) {
                    binding.audioTrackIndicatorView.setBackgroundResource(R.drawable.bg_audio_track_voice_indicator)
                } else {
                    binding.audioTrackIndicatorView.setBackgroundResource(R.drawable.bg_audio_track_indicator)
                }
                val minWidth = binding.timeLineView.getTimelineClipMinWidth()
                // The audio slider's sticky set merges the audio container's positions with the
                // video row edges from getStickyClipSet.
                val stickySet = binding.llAudioContainer.getStickySet()
                stickySet.addAll(getStickyClipSet())
                val location = binding.llAudioContainer.getCurrAudioTrackClipLocation()
                val slider = binding.audioRangeSlider
                slider.visibility = View.VISIBLE
                val pixelsPerMs = binding.timeLineView.getTimelinePixelsPerMs()
                slider.bindAudio(currClipInfo, location.first, location.second, location.third, pixelsPerMs)
                slider.setStickySet(stickySet)
                slider.setMinWidth(minWidth)
                slider.setRange(view.x, view.width)
                slider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = (currClipInfo.track - 1) * trackHeight
                }
                bringLayersToFront(3)
                if (adjustScroll) {
                    // Audio views carry a ThumbnailClipInfo tag; a view with any other tag, or
                    // none, throws at this cast.
                    val mediaInfo = (view.getTag(R.id.tag_media) as ThumbnailClipInfo).mediaInfo
                    post(androidx.fragment.app.ClipScrollAction(this, binding.audioRangeSlider, mediaInfo, false, 9))
                } else {
                    syncRangeSliders()
                }
                binding.llAudioContainer.refreshSelectedState()
                editViewModel.editMode.update(EditMode.AudioMode)
                onClipListener?.onClipSelected(3)
                post { refreshScrollClipInfo() }
            }
            4 -> {
                val selectedPipClipInfo = binding.llPipContainer.getSelectedPipClipInfo() ?: return
                val minWidth = binding.timeLineView.getTimelineClipMinWidth()
                binding.llPipContainer.refreshSelectedState()
                binding.pipRangeSlider.setMinWidth(minWidth)
                binding.pipRangeSlider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = (selectedPipClipInfo.getPipUITrack() - 1) * trackHeight
                }
                binding.pipRangeSlider.visibility = View.VISIBLE
                val pixelsPerMs = binding.timeLineView.getTimelinePixelsPerMs()
                binding.pipRangeSlider.bindMedia(selectedPipClipInfo, pixelsPerMs)
                binding.pipRangeSlider.setRange(view.x, view.width)
                editViewModel.editMode.update(EditMode.PipMode)
                onClipListener?.onClipSelected(4)
                // Pip raises layer group 1, while its selection code is 4.
                bringLayersToFront(1)
                post { updatePipClip(adjustScroll, selectedPipClipInfo, keepPosition) }
            }
        }
    }

    /**
     * Seeks only for times in (0, duration]; 0, negative times and times past the end are ignored.
     */
    fun seekToTime(timeMs: Long) {
        if (timeMs > 0L && timeMs <= ErrorReporter.getDurationMs(getEditProject())) {
            getEditProject()?.seekTo(timeMs)
        }
    }

    /**
     * Shows the add-clip placeholder when no video rows exist. It then sums the visible durations
     * of the project's video clips and passes the total, type and isRefresh to the ruler's
     * updateDuration, returning that result. It returns false when there is no project or no clip
     * list.
     */
    fun notifyTimelineChanged(type: Int, isRefresh: Boolean): Boolean {
        val editProject = getEditProject()
        var totalDurationMs = 0L
        if (editProject != null) {
            if (binding.llFrames.childCount == 0) {
                binding.flEmptyVideoClip.visibility = View.VISIBLE
                if (editProject.getDuration() == 0L) {
                    // Until tvAddClip is measured, the placeholder is laid out after the left
                    // placeholder at its own width, and the empty clip is left to a global layout
                    // task.
                    if (binding.tvAddClip.width == 0) {
                        binding.flEmptyVideoClip.updateLayoutParams<RelativeLayout.LayoutParams> {
                            marginStart = 0
                            marginEnd = 0
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            removeRule(RelativeLayout.ALIGN_START)
                            removeRule(RelativeLayout.ALIGN_END)
                            addRule(RelativeLayout.END_OF, R.id.leftPlaceholder)
                        }
                        binding.tvAddClip.viewTreeObserver
                            .addOnGlobalLayoutListener(GlobalLayoutTask(9, this, editProject))
                    } else {
                        // The empty clip lasts as long as the button plus 2dp spans on the
                        // timeline: at 10 ms per pixel, 200 + 6 px gives 2060 ms.
                        val emptyWidth = binding.tvAddClip.width + DimensionUtils.dpToPx(2.0f)
                        editProject.addEmptyClip(
                            (binding.timeLineView.getTimelineMsPerPixel() * emptyWidth).toLong(),
                            "tap to add clip"
                        )
                    }
                }
                scrollClipInfoComponent.updateVfxClips()
            } else {
                binding.flEmptyVideoClip.visibility = View.GONE
            }
        }
        val project = getEditProject() ?: return false
        val clips = project.videoClipList ?: return false
        for (info in clips) {
            totalDurationMs += info.getVisibleDurationMs()
        }
        return binding.timeLineView.updateDuration(totalDurationMs, type, isRefresh)
    }

    /**
     * Redraws each row from its clip info; rows missing a view or binding are skipped.
     */
    fun refreshAllClipViews() {
        clipInfos.forEachIndexed { index, clipInfo ->
            val childAt = binding.llFrames.getChildAt(index)
            if (childAt != null) {
                DataBindingUtil.getBinding<TimelineBinding4>(childAt)?.let {
                    videoTrackOperate.updateClipView(it, clipInfo.mediaInfo)
                }
            }
        }
    }

    /**
     * Resizes the rows of the given clips to their visible duration at the current scale and
     * shifts their frames again by the trim-in at speed. For the selected clip, the slider follows
     * and the in point becomes the scroll target: 1500 ms at 0.2 px/ms gives 300. A clip not in
     * the list gives index -1, whose getChildAt is null, so it is skipped.
     */
    fun resizeVideoClips(list: List<MediaInfo>) {
        var pendingTargetScrollX = -1
        val scale = binding.timeLineView.getTimelinePixelsPerMs()
        for (info in list) {
            val index = clipInfos.indexOfFirst { it.mediaInfo == info }
            val childAt = binding.llFrames.getChildAt(index) ?: continue
            val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(childAt) ?: continue
            val frameListView = itemBinding.frameListView
            val clipWidth = (info.getVisibleDurationMs() * scale).toInt()
            childAt.updateLayoutParams { width = clipWidth }
            frameListView.x = -Math.rint((info.getTrimInMs() / info.getMediaSpeed() * scale).toDouble()).toFloat()
            videoTrackOperate.updateClipView(itemBinding, info)
            if (clipInfos[index].isSelected) {
                val inPointX = Math.rint((info.getInPointMs() * scale).toDouble()).toFloat()
                pendingTargetScrollX = Math.rint((info.getInPointMs() * scale).toDouble()).toFloat().toInt()
                binding.frameRangeSlider.x = frameListView.x + (inPointX + binding.leftPlaceholder.width)
                binding.frameRangeSlider.updateRange(-frameListView.x, clipWidth)
            }
        }
        notifyTimelineChanged(9, true)
        scrollCTAComponent?.refresh()
        // The smooth scroll is posted, so it starts after this call returns.
        if (pendingTargetScrollX >= 0) {
            post { smoothScrollToPending(pendingTargetScrollX) }
        }
    }

    fun updateAudioKeyframes(info: MediaInfo) {
        val scale = binding.timeLineView.getTimelinePixelsPerMs()
        val container: BaseTrackContainer = binding.llAudioContainer
        val view = com.bumptech.glide.d_2.o(container).firstOrNull {
            (it.getTag(R.id.tag_media) as? ThumbnailClipInfo)?.mediaInfo == info
        }
        if (view != null) {
            container.updateKeyframes(view, info.getKeyframeList(), scale)
        }
        if (binding.audioRangeSlider.getSelectedMediaInfo() == info) {
            binding.audioRangeSlider.updateKeyframes(info, scale)
            binding.audioRangeSlider.onScroll(getParentView().scrollX)
        }
    }

    fun updateCaptionKeyframes(info: BaseCaptionInfo) {
        val scale = binding.timeLineView.getTimelinePixelsPerMs()
        val container: BaseTrackContainer = binding.llCaptionContainer
        val view = com.bumptech.glide.d_2.o(container).firstOrNull {
            (it.getTag(R.id.tag_effect) as? BaseCaptionInfo) == info
        }
        if (view != null) {
            container.updateKeyframes(view, info.getKeyframeList(), scale)
        }
        if (binding.textRangeSlider.getSelectedEffectInfo() == info) {
            binding.textRangeSlider.updateKeyframes(info, scale)
            binding.textRangeSlider.onScroll(getParentView().scrollX)
        }
    }

    fun getChildrenBinding(): TimelineTracksBinding {
        return binding
    }

    fun getCurVideoClipInfo(): ThumbnailClipInfo? {
        return clipInfos.firstOrNull { it.isSelected }
    }

    /**
     * Returns the selected clip's media with its row x and width. The row must exist, because its
     * width is read without a null check.
     */
    fun getCurVideoClipInfo4ExtractAudio(): Triple<MediaInfo, Float, Int>? {
        for ((index, clipInfo) in clipInfos.withIndex()) {
            if (clipInfo.isSelected) {
                val childAt = binding.llFrames.getChildAt(index)
                val width = childAt.width
                val x = childAt.x
                return Triple(clipInfo.mediaInfo, x, width)
            }
        }
        return null
    }

    fun getCurVideoClipPairInfo(): Pair<Int, ThumbnailClipInfo>? {
        for ((index, clipInfo) in clipInfos.withIndex()) {
            if (clipInfo.isSelected) {
                return Pair(index, clipInfo)
            }
        }
        return null
    }

    fun getCurrVideoClipView(): View? {
        val selectedIndex = getSelectedIndex()
        var view: View? = null
        if (selectedIndex >= 0) {
            view = binding.llFrames.getChildAt(selectedIndex)
        }
        return view
    }

    /**
     * Returns the pixel end of the video row as the sum of every row's layout width, paired with
     * the last clip's out point in ms: widths 300 and 450 give 750. It returns null when there are
     * no rows, and clipInfos must be as long as the row list.
     */
    fun getLastVideoClipEndPoint(): core.BeatPosition<Float, Long>? {
        val childCount = binding.llFrames.childCount
        if (childCount == 0) {
            return null
        }
        val lastIndex = childCount - 1
        var endX = 0.0f
        for (view in com.bumptech.glide.d_2.o(binding.llFrames)) {
            endX += view.layoutParams.width.toFloat()
        }
        val outPointMs = clipInfos[lastIndex].mediaInfo.getOutPointMs()
        return core.BeatPosition(endX, outPointMs)
    }

    fun getMsPerPixel(): Float {
        return binding.timeLineView.getTimelineMsPerPixel()
    }

    fun getPixelsPerMs(): Float {
        return binding.timeLineView.getTimelinePixelsPerMs()
    }

    fun getScrollClipComponent(): TrackLayoutAdjuster {
        return scrollClipInfoComponent
    }

    /**
     * Null unless the slider is checked. Otherwise, finds the keyframe view in the attached row
     * that is tagged as selected and returns its KeyframeInfo tag.
     */
    fun getSelectedKeyframeInfoInVideoClip(): KeyframeInfo? {
        val operateBinding = videoTrackOperate.binding
        val slider = operateBinding.frameRangeSlider
        if (!slider.isChecked()) {
            return null
        }
        val childAt = operateBinding.llFrames.getChildAt(slider.getAttachedPosition()) ?: return null
        val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(childAt) ?: return null
        val selectedView = com.bumptech.glide.d_2.o(itemBinding.flKeyframe).firstOrNull {
            (it.getTag(R.id.tag_selected_key_frame) as? Boolean) == true
        }
        return selectedView?.getTag(R.id.tag_keyframe) as? KeyframeInfo
    }

    /**
     * Returns the container's layout width minus the absolute sum of its start and end margins:
     * 2000 wide with 540 on each side gives 920. updateTimelineWidth applies the inverse.
     */
    fun getTimelineWidth(): Int {
        val view = binding.timelineContainer
        val layoutParams = view.layoutParams
        val marginStart = if (layoutParams is ViewGroup.MarginLayoutParams) {
            androidx.core.view.MarginLayoutParamsCompat.getMarginStart(layoutParams)
        } else {
            0
        }
        val layoutParams1 = view.layoutParams
        val margins = marginStart + if (layoutParams1 is ViewGroup.MarginLayoutParams) {
            androidx.core.view.MarginLayoutParamsCompat.getMarginEnd(layoutParams1)
        } else {
            0
        }
        return view.layoutParams.width - abs(margins)
    }

    fun updatePipKeyframes(info: MediaInfo) {
        val scale = binding.timeLineView.getTimelinePixelsPerMs()
        val container: BaseTrackContainer = binding.llPipContainer
        val view = com.bumptech.glide.d_2.o(container).firstOrNull {
            (it.getTag(R.id.tag_media) as? MediaInfo) == info
        }
        if (view != null) {
            container.updateKeyframes(view, info.getKeyframeList(), scale)
        }
        if (binding.pipRangeSlider.getSelectedMediaInfo() == info) {
            binding.pipRangeSlider.updateKeyframes(info, scale)
            binding.pipRangeSlider.onScroll(getParentView().scrollX)
        }
    }

    /**
     * Only a checked slider's attached row is refreshed; the video track is then synced to the
     * scroll in every case.
     */
    fun refreshSelectedVideoKeyframes() {
        val operate = videoTrackOperate
        val operateBinding = operate.binding
        val slider = operateBinding.frameRangeSlider
        if (slider.isChecked()) {
            val childAt = operateBinding.llFrames.getChildAt(slider.getAttachedPosition())
            if (childAt != null) {
                DataBindingUtil.getBinding<TimelineBinding4>(childAt)?.let { itemBinding ->
                    operate.clipInfoList.getOrNull(slider.getAttachedPosition())?.mediaInfo?.let {
                        operate.updateKeyframes(itemBinding, it)
                    }
                }
            }
        }
        videoTrackOperate.onScroll(getParentView().scrollX)
    }

    /**
     * Updates the keyframes of the first row whose clip matches info, then returns. With no match,
     * or with that row or binding missing, every row is redrawn instead.
     */
    fun updateVideoKeyframes(info: MediaInfo) {
        for ((index, clipInfo) in clipInfos.withIndex()) {
            if (info == clipInfo.mediaInfo) {
                val childAt = binding.llFrames.getChildAt(index)
                if (childAt != null) {
                    val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(childAt)
                    if (itemBinding != null) {
                        videoTrackOperate.updateKeyframes(itemBinding, info)
                        videoTrackOperate.onScroll(getParentView().scrollX)
                        return
                    }
                }
            }
        }
        refreshAllClipViews()
    }

    /**
     * Does nothing without a project.
     */
    fun refreshBeats() {
        val editProject = StreamingProjectManager.currentProject ?: return
        val pixelsPerMs = binding.timeLineView.getTimelinePixelsPerMs()
        binding.vBeats.updateBeats(editProject, pixelsPerMs)
    }

    /**
     * Sets the container width to the timeline width plus its margins. With
     * isRefreshRightPlaceholder, the right placeholder becomes half a screen plus however much
     * wider the timeline is than the video. A 5000 px timeline against 4000 px of video adds 1000;
     * a narrower timeline adds nothing.
     */
    fun updateTimelineWidth(timelineWidth: Int, isRefreshRightPlaceholder: Boolean) {
        val view = binding.timelineContainer
        val layoutParams = view.layoutParams
        val marginStart = if (layoutParams is ViewGroup.MarginLayoutParams) {
            androidx.core.view.MarginLayoutParamsCompat.getMarginStart(layoutParams)
        } else {
            0
        }
        val layoutParams1 = view.layoutParams
        val margins = marginStart + if (layoutParams1 is ViewGroup.MarginLayoutParams) {
            androidx.core.view.MarginLayoutParamsCompat.getMarginEnd(layoutParams1)
        } else {
            0
        }
        view.updateLayoutParams { width = abs(margins) + timelineWidth }
        if (isRefreshRightPlaceholder) {
            binding.rightPlaceholder.updateLayoutParams {
                val durationMs = getEditProject()?.getVideoDurationMs()?.toFloat() ?: 0f
                val videoWidth = (binding.timeLineView.getTimelinePixelsPerMs() * durationMs).toInt()
                val restWidth = timelineWidth - videoWidth
                width = halfScreenWidth + if (restWidth >= 0) restWidth else 0
            }
        }
    }

    fun refreshVideoClip(index: Int, mediaInfo: MediaInfo) {
        val childAt = binding.llFrames.getChildAt(index) ?: return
        val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(childAt) ?: return
        videoTrackOperate.updateClipView(itemBinding, mediaInfo)
    }

    /**
     * Same fallback as updateVideoKeyframes: if no row matches, every row is redrawn.
     */
    fun updateVideoClipByInfo(mediaInfo: MediaInfo) {
        for ((index, clipInfo) in clipInfos.withIndex()) {
            if (mediaInfo == clipInfo.mediaInfo) {
                val childAt = binding.llFrames.getChildAt(index)
                if (childAt != null) {
                    val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(childAt)
                    if (itemBinding != null) {
                        videoTrackOperate.updateClipView(itemBinding, mediaInfo)
                        return
                    }
                }
            }
        }
        refreshAllClipViews()
    }

    /**
     * Applies a finished drag reorder. rankedList must have one entry per row, or an error is
     * logged and nothing changes. Rows whose clip moved take the new info and rebind their frames.
     * Their widths are recomputed with type -1, which leaves the slider alone, and the dragged
     * clip is reselected at its new index after this call returns.
     */
    fun onClipsRanked(draggingClip: MediaInfo, rankedList: ArrayList<MediaInfo>) {
        if (rankedList.size != clipInfos.size) {
            CommonUtils.logError("[TrackView]", TrackClipSizeMismatchMessage(rankedList, this))
            return
        }
        val fromIndex = rankedList.indexOf(draggingClip)
        val changedIndexList = ArrayList<Int>()
        clipInfos.forEachIndexed { index, clipInfo ->
            if (clipInfo.mediaInfo != rankedList[index]) {
                clipInfo.mediaInfo = rankedList[index]
                changedIndexList.add(index)
                val childAt = binding.llFrames.getChildAt(index)
                DataBindingUtil.getBinding<TimelineBinding4>(childAt)?.frameListView?.setData(clipInfo)
            }
        }
        for (index in changedIndexList) {
            updateFrameWidth(index, -1)
        }
        post { selectClipAfterRank(fromIndex) }
    }

    /**
     * Both placeholders start at half a screen; updateTimelineWidth later widens the right one.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.leftPlaceholder.updateLayoutParams { width = halfScreenWidth }
        binding.rightPlaceholder.updateLayoutParams { width = halfScreenWidth }
    }

    /**
     * Sets a row to clipWidth and fits the slider to it, then updates the project timeline and
     * reports type 9.
     */
    fun alignVideoClip(targetView: View, clipWidth: Int, info: MediaInfo) {
        targetView.updateLayoutParams { width = clipWidth }
        val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(targetView) ?: return
        val frameListView = itemBinding.frameListView
        binding.frameRangeSlider.x = frameListView.x + (targetView.x + binding.leftPlaceholder.width)
        binding.frameRangeSlider.updateRange(-frameListView.x, clipWidth)
        videoTrackOperate.updateClipView(itemBinding, info)
        getEditProject()?.updateTimeline("align_video_clip")
        notifyTimelineChanged(9, true)
        scrollCTAComponent?.refresh()
    }

    /**
     * Resizes row index to its visible duration and shifts its frames left by the trim-in at
     * speed. At 0.1 px/ms, 4000 ms visible gives 400 px, a 2000 ms trim-in at speed 2 gives 100
     * px, and a 10000 ms source gives a 500 px sequence. The slider follows only for the selected
     * clip and only for types 1, 2, 6 and 7.
     */
    fun updateFrameWidth(index: Int, type: Int) {
        val clipView = com.bumptech.glide.d_2.n(binding.llFrames, index)
        val itemBinding = DataBindingUtil.getBinding<TimelineBinding4>(clipView) ?: return
        val frameListView = itemBinding.frameListView
        val clipInfo = frameListView.clipInfo ?: return
        val clipWidthF = binding.timeLineView.getTimelinePixelsPerMs() * clipInfo.mediaInfo.getVisibleDurationMs()
        val clipWidth = clipWidthF.toInt()
        clipView.updateLayoutParams { width = clipWidth }
        val trimMs = clipInfo.mediaInfo.getTrimInMs() / clipInfo.mediaInfo.getMediaSpeed()
        val trimOffset = binding.timeLineView.getTimelinePixelsPerMs() * trimMs
        frameListView.x = -trimOffset
        val fullDurationMs = (clipInfo.mediaInfo.getDurationMs() / clipInfo.mediaInfo.getMediaSpeed()).toLong()
        val fullWidth = (binding.timeLineView.getTimelinePixelsPerMs() * fullDurationMs).toInt()
        frameListView.setSequenceWidth(fullWidth)
        videoTrackOperate.updateClipView(itemBinding, clipInfo.mediaInfo)
        if (clipInfo.isSelected && (type == 1 || type == 2 || type == 6 || type == 7)) {
            val inPointX = binding.timeLineView.getTimelinePixelsPerMs() * clipInfo.mediaInfo.getInPointMs()
            binding.frameRangeSlider.setWidth(fullWidth)
            binding.frameRangeSlider.x = inPointX + binding.leftPlaceholder.width - trimOffset
            binding.frameRangeSlider.updateRange(trimOffset, clipWidth)
        }
    }

    fun setInterceptScrollCTACallback(intercept: Boolean) {
        interceptScrollCTA = intercept
    }

    fun setRestoreTrackTask(task: (() -> Unit)?) {
        restoreTrackTask = task
    }

    fun setScale(scale: Float) {
        binding.timeLineView.setScale(scale)
    }

    /**
     * Handing the component to ClipFrameListManager as well keeps both using the same CTA. The
     * start CTA, visibility and end CTA are redrawn at once.
     */
    fun setScrollCTAComponent(component: TimelineCtaHelper) {
        scrollCTAComponent = component
        videoTrackOperate.scrollCTAComponent = component
        scrollCTAComponent?.let {
            it.updateStartCta()
            it.updateVisibility()
            it.updateEndCta()
        }
    }

    fun setTimelineTask(task: (() -> Unit)?) {
        timelineTask = task
    }

    /**
     * Places a new caption on a track chosen through TrackPlacement; range.second becomes its
     * track, and 0 means a new top track is inserted. The call fails and returns false when
     * range.second is outside 0 to the max tracks, or is 0 while range.first equals the max. The
     * returned list holds the captions moved down by an insertion. The timeline and duration (type
     * 8) are refreshed even on failure.
     */
    fun addCaptionClip(info: CaptionInfo, durationMs: Long): Pair<List<BaseCaptionInfo>, Boolean> {
        val startXF = getPixelsPerMs() * info.getInPointMs()
        val widthF = getPixelsPerMs() * info.getDurationMs()
        val container = binding.llCaptionContainer
        val startX = com.google.common.base.m_2.D0(startXF)
        val childWidth = widthF.toInt()
        val scale = getMsPerPixel()
        val replacedList = ArrayList<BaseCaptionInfo>()
        val range = TrackPlacement.calculateTrackRange(container.getTrackType(), info.getInPointMs(), durationMs)
        val result: Pair<List<BaseCaptionInfo>, Boolean>
        if (range.second <= container.getMaxTracks() && range.second >= 0) {
            if (range.second == 0 && range.first == container.getMaxTracks()) {
                CommonUtils.logError("CaptionTrackContainer", TrackErrorSupplier.errorMessage)
                result = Pair(replacedList, false)
            } else {
                // Counts as a new track when the container was empty or a top track is inserted.
                // Reaching the max track count logs a second event.
                var isAddNewTrack = container.childCount == 0
                val isTrackInserted: Boolean
                if (range.second == 0) {
                    // A new top track is inserted; existing clips move down one track
                    info.setTrack(1)
                    container.setTracks(container.getTracks() + 1)
                    isTrackInserted = true
                    isAddNewTrack = true
                } else {
                    info.setTrack(range.second)
                    isTrackInserted = false
                }
                if (isAddNewTrack) {
                    com.google.common.base.m_2.l0("ve_2_5_texttrack_add", EventLogger.TEXT_TRACK_ADD)
                    if (container.getTracks() == container.getMaxTracks()) {
                        com.google.common.base.m_2.l0("ve_2_5_texttrack_add_to5", EventLogger.TEXT_TRACK_FULL)
                    }
                }
                // The new caption is shortened to end where the next caption on its track starts.
                // Starting at 100 px and 500 wide, with a clip at 400 px, it becomes 300 wide. Its
                // out point and animations are then recomputed from those 300 px.
                var trackViewMinWidth = childWidth
                for (view in com.bumptech.glide.d_2.o(container)) {
                    val other = view.getTag(R.id.tag_effect) as? BaseCaptionInfo ?: continue
                    if (isTrackInserted) {
                        other.setTrack(other.getTrack() + 1)
                        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = container.getTrackHeight() * (other.getTrack() - 1)
                        }
                        replacedList.add(other)
                    }
                    if (other.getTrack() == info.getTrack()) {
                        val startXFloat = startX.toFloat()
                        if (view.x > startXFloat) {
                            trackViewMinWidth = min(trackViewMinWidth, (view.x - startXFloat).toInt())
                        }
                    }
                }
                if (trackViewMinWidth != childWidth) {
                    val clipDurationMs = com.google.common.base.m_2.E0(scale * trackViewMinWidth)
                    info.setOutPointMs(info.getInPointMs() + clipDurationMs)
                    CaptionTrackContainer.adjustAnimations(info, info.getInAnimationDuration(), info.getOutAnimationDuration())
                }
                val target = container.createClipView(startX, info)
                target.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = trackViewMinWidth
                    topMargin = (info.getTrack() - 1) * container.getTrackHeight()
                }
                // The container height grows to fit all tracks.
                container.updateLayoutParams {
                    height = container.getTracks() * container.getTrackHeight()
                }
                if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                    val s = "addEffectView, startX: $startX, childWidth: $trackViewMinWidth"
                    Log.v("CaptionTrackContainer", s)
                    if (CommonUtils.isFileLogEnabled) {
                        FileLogger.verbose("CaptionTrackContainer", s)
                    }
                }
                com.google.common.base.m_2.l0("ve_2_1_clips_add", EventLogger.CLIP_ADD)
                // Posts ClipViewClickAction (code 3) on the new view, so it runs after this call.
                container.post(androidx.core.view.ClipViewClickAction(target, 3))
                result = Pair(replacedList, true)
            }
        } else {
            CommonUtils.logError("CaptionTrackContainer", IllegalTrackMessage(range))
            result = Pair(replacedList, false)
        }
        getEditProject()?.updateTimeline("update_caption")
        notifyTimelineChanged(8, false)
        return result
    }

    fun addClipListener(listener: ControllerAction) {
        if (!clipListeners.contains(listener)) {
            clipListeners.add(listener)
        }
    }

    fun addScrollCallback(callback: ScrollCallback) {
        if (!scrollCallbacks.contains(callback)) {
            scrollCallbacks.add(callback)
        }
    }

    /**
     * Adds a row for each non-placeholder media info, in order. It then reports type 4 without
     * refresh, and type 4 restores the tracks once the audio container is laid out.
     */
    fun initVideoClips(list: ArrayList<MediaInfo>) {
        val operate = videoTrackOperate
        val rankView = rankVideoClipView
        for (info in list) {
            if (!info.getPlaceholder()) {
                val clipInfo = ThumbnailClipInfo(info)
                clipInfo.mediaInfo = info
                val view = operate.createClipView(clipInfo, rankView, true)
                operate.clipInfoList.add(clipInfo)
                operate.binding.llFrames.addView(view)
            }
        }
        operate.trackView.notifyTimelineChanged(4, false)
    }

    /**
     * Repeats onClipSelected with the code of the current mode: 0 text, 4 pip, 2 video, 3 audio.
     * Any other mode notifies nothing.
     */
    fun notifyCurrentMode() {
        when (editViewModel.editMode.get()) {
            EditMode.TextMode -> onClipListener?.onClipSelected(0)
            EditMode.PipMode -> onClipListener?.onClipSelected(4)
            EditMode.VideoMode -> onClipListener?.onClipSelected(2)
            EditMode.AudioMode -> onClipListener?.onClipSelected(3)
            else -> {
            }
        }
    }

    /**
     * Inserts the copy at index, next to its source at index - 1. The copy takes the source's
     * sequence width, frame offset and row width, so it matches the source before the type 11
     * relayout. The method returns early when the source row has no binding or frames.
     */
    fun duplicateVideoClip(index: Int, info: MediaInfo) {
        val operate = videoTrackOperate
        val rankView = rankVideoClipView
        val sourceView = com.bumptech.glide.d_2.n(operate.binding.llFrames, index - 1)
        val sourceBinding = DataBindingUtil.getBinding<TimelineBinding4>(sourceView) ?: return
        val sourceFrames = sourceBinding.frameListView ?: return
        val copyView = operate.addClipView(index, info, rankView)
        val copyFrames = DataBindingUtil.getBinding<TimelineBinding4>(copyView)?.frameListView ?: return
        copyFrames.setSequenceWidth(sourceFrames.width)
        copyFrames.x = sourceFrames.x
        copyView.updateLayoutParams { width = sourceView.width }
        StreamingProjectManager.currentProject?.updateTimeline("duplicate_video_clip")
        operate.trackView.notifyTimelineChanged(11, true)
        operate.scrollCTAComponent?.refresh()
    }

    // The timeline's parts under the names its callbacks, tasks and controllers use.

    val childrenBinding: TimelineTracksBinding
        /**
         * A getter under its own JVM name, returning the same binding as getChildrenBinding.
         */
        @JvmName("childrenBindingValue") get() = binding

    /** The horizontal scroll view the tracks sit in. */
    val scrollView: TimelineTrackScrollView
        get() = getParentView()

    /**
     * Property forms of the private getters, under JVM names that keep them apart from those
     * methods.
     */
    @get:JvmName("editProjectValue")
    val editProject: MediaEditProject?
        get() = getEditProject()

    @get:JvmName("lastVideoClipEndPointValue")
    val lastVideoClipEndPoint: core.BeatPosition<Float, Long>?
        get() = getLastVideoClipEndPoint()

    @get:JvmName("stickyClipSetValue")
    val stickyClipSet: Set<Float>
        get() = getStickyClipSet()

    /** The hooks run after the video clips change (addClipListener). */
    val mutableClipCallbacks: ArrayList<ClipListenerItem>
        get() = clipListeners

    /** Keeps the labels of clips scrolled partly out of view inside it. */
    val scrollClipInfoOf: TrackLayoutAdjuster
        get() = scrollClipInfoComponent

    fun scrollClipInfoOf(): TrackLayoutAdjuster = scrollClipInfoComponent

    /** Relays the duration and lays the tracks out again (see notifyTimelineChanged). */
    fun updateScrollRange(type: Int, isRefresh: Boolean): Boolean = notifyTimelineChanged(type, isRefresh)

    fun onLayoutWidthChanged(timelineWidth: Int, type: Int) = onTimelineWidthChanged(timelineWidth, type)

    fun updateTextSliderTime(isStart: Boolean, slider: SliderPositionProvider, container: BaseTrackContainer) =
        updateClipTrimIndicator(isStart, slider, container)

    /** Scrolls the tracks so the playhead sits at the current play position. */
    fun scrollToCurrentPosition() {
        scrollToTargetPosition(ErrorReporter.getPlayPositionMs(getEditProject()), smooth = false)
    }

    /** Redraws the video clip row that shows [mediaInfo] (the controllers' name). */
    fun refreshClipInfo(mediaInfo: MediaInfo) = updateVideoClipByInfo(mediaInfo)

    /** The main track takes the order of a finished reorder (onClipsRanked). */
    fun reorderClips(draggingClip: MediaInfo, rankedList: ArrayList<MediaInfo>) = onClipsRanked(draggingClip, rankedList)

    /** Redraws the video clip row at [index] with [mediaInfo] (the volume panel's name). */
    fun updateClipAt(index: Int, mediaInfo: MediaInfo) = refreshVideoClip(index, mediaInfo)

    /** Redraws the video clip row at [index] with [mediaInfo]. */
    fun refreshClipAt(index: Int, mediaInfo: MediaInfo) = refreshVideoClip(index, mediaInfo)

    /** Redraws every video clip row. */
    fun refreshVideoTrackViews() = refreshAllClipViews()

    /** Redraws the selected caption clip after its effect [fx] changed. */
    fun updateFx(@Suppress("UNUSED_PARAMETER") fx: com.meicam.sdk.NvsFx?) = updateCaptionTrackClip()

    /**
     * Static bridges that let outside callers reach the private members and lazy components of a
     * given TrackView.
     */
    companion object {
        const val DEFAULT_MODE = 0

        /** Refresh flags for a plain redraw of a track (none set). */
        const val refreshFlags = 0

        @JvmStatic
        fun scrollClipInfoOf(trackView: TrackView): TrackLayoutAdjuster = trackView.scrollClipInfoComponent

        @JvmStatic
        fun parentViewOf(trackView: TrackView): TimelineTrackScrollView = trackView.getParentView()

        @JvmStatic
        fun editViewModelOf(trackView: TrackView): EditViewModel = trackView.editViewModel

        @JvmStatic
        fun editProjectOf(trackView: TrackView): MediaEditProject? = trackView.getEditProject()

        @JvmStatic
        fun trackHeightOf(trackView: TrackView): Int = trackView.trackHeight

        @JvmStatic
        fun stickyClipSetOf(trackView: TrackView): Set<Float> = trackView.getStickyClipSet()

        @JvmStatic
        fun restoreComponentOf(trackView: TrackView): TrackBindingHolder = trackView.restoreComponent

        @JvmStatic
        fun updateTextSliderTime(
            trackView: TrackView,
            isStart: Boolean,
            slider: SliderPositionProvider,
            container: BaseTrackContainer
        ) = trackView.updateClipTrimIndicator(isStart, slider, container)

        /** Selects the clip at position once the clips were reordered, and redraws their frames. */
        @JvmStatic
        fun selectClipAndRefresh(position: Int, trackView: TrackView) = trackView.selectClipAfterRank(position)

        // Runs handleEditAction directly, without the width relayout that onTimelineWidthChanged
        // does before posting it.
        @JvmStatic
        fun handleEditAction(type: Int, trackView: TrackView) = trackView.handleEditAction(type)

        @JvmStatic
        fun onRollbackFinished(trackView: TrackView) = trackView.onRollbackFinished()

        @JvmStatic
        fun refreshScrollClipInfo(trackView: TrackView) = trackView.refreshScrollClipInfo()

        @JvmStatic
        fun refreshTimeline(trackView: TrackView) = trackView.refreshTimeline()

        @JvmStatic
        fun updateTextClip(trackView: TrackView, adjustScroll: Boolean, info: BaseCaptionInfo, keepPosition: Boolean) =
            trackView.updateTextClip(adjustScroll, info, keepPosition)

        @JvmStatic
        fun updatePipClip(trackView: TrackView, adjustScroll: Boolean, info: MediaInfo, keepPosition: Boolean) =
            trackView.updatePipClip(adjustScroll, info, keepPosition)

        /**
         * scrollToTargetPosition for compiled callers, whose mask (6) leaves smooth and force at
         * their defaults.
         */
        @JvmStatic
        fun scrollToTime(trackView: TrackView, timeMs: Long, @Suppress("UNUSED_PARAMETER") mask: Int) =
            trackView.scrollToTargetPosition(timeMs)
    }
}
