/*
 * Runs the bottom panel for adding and editing video effects, either on the project's own effect
 * track or on a single picture-in-picture clip picked by the "pip_clip_uuid" argument; that choice
 * is stored in clipMode and steers every later branch. onViewCreated checks the arguments, wires
 * listeners and may open the effect board at once, and onClick routes each tap to the board, the
 * adjust dialog, delete, replace or the move/trim/extend popup buttons. updatePopupButtons
 * recomputes those buttons from the scroll position and the selected clip view after scrolls,
 * track changes and each action. The board and the adjust dialog are both added to
 * R.id.flBottomContainer, and onDestroyView deletes effect resources nothing still uses and
 * compares the undo version with the one captured at creation.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import changes.ClipChangeNotifier
import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.meishe.MediaProjectHolder
import com.synerix.android.media.editorbase.meishe.vfx.VfxResourceManager
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.TrackSpaceChecker
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxAdjustFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment2
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ClipSide
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoActionType
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoManager
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.VideoFxPanelBinding
import history.UndoAction
import logging.ExceptionLogger
import timeformat.nvsTimeToString
import timeformat.toPositionText

/**
 * Implements View.OnClickListener so that a single onClick dispatches, by view id, every view
 * registered in onViewCreated, including the three popup buttons that sit in the activity's
 * layout.
 */
class VideoFxBottomPanelFragment : Fragment(), View.OnClickListener {

    lateinit var binding: VideoFxPanelBinding
    /**
     * 32 dp converted to pixels, so density 2.0 gives 64 px; updatePopupButtons offers a move only
     * when a clip edge is farther than this from the playhead.
     */
    private val snapThreshold by lazy {
        (requireContext().resources.displayMetrics.density * 32).toInt()
    }
    /**
     * Pixel distance the popup slides in hidePopupSlider, and the end value of the track scroll
     * view's bottom padding during that animation.
     */
    val popupHeight by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.vfx_popup_height)
    }
    /**
     * requireNotNull throws IllegalStateException if no project is loaded on first access; being
     * lazy, the project read then stays fixed for the fragment's lifetime.
     */
    val editProject by lazy {
        requireNotNull(MediaProjectHolder.project)
    }
    /** The project the panel edits (editProject). */
    val timelineEditor: com.synerix.android.media.editorbase.meishe.MediaEditProject
        get() = editProject
    /**
     * Looked up in the activity's layout, not in this fragment's binding; the !! throws if the id
     * is absent there.
     */
    val trackScrollView by lazy {
        requireActivity().findViewById<VideoFxTrackScrollView>(R.id.vfxScroll)!!
    }
    /**
     * Read from binding.root, so it must not be touched before onCreateView assigns binding;
     * onCreateView uses it only after the inflate.
     */
    val trackView by lazy {
        binding.root.findViewById<VideoFxTrackView>(R.id.videoFxTrackView)!!
    }
    val timeLineView by lazy {
        requireActivity().findViewById<TimeLineView>(R.id.timeLine)!!
    }
    /**
     * The three popup buttons live in the activity; setPopupButtonStates swaps their icons and
     * records the current icon in the R.id.tag_popup_btn_state tag.
     */
    private val trimLeftButton by lazy {
        requireActivity().findViewById<ImageView>(R.id.ivVfxPopupTrimExtendL)!!
    }
    private val moveButton by lazy {
        requireActivity().findViewById<ImageView>(R.id.ivVfxPopupMove)!!
    }
    private val trimRightButton by lazy {
        requireActivity().findViewById<ImageView>(R.id.ivVfxPopupTrimExtendR)!!
    }
    private val rlVfx by lazy {
        requireActivity().findViewById<VideoFxTrackClipContainer>(R.id.rlVfx)!!
    }
    /** popupHeight as the float an animator takes. */
    fun popupHeight(): Float = popupHeight.toFloat()

    /** Set when the track view selects an effect clip and opens the menu for it. */
    @JvmField var isVfxClipSelected = false

    /** The effect track's clip views (R.id.rlVfx in the editor). */
    val trackClipContainer: VideoFxTrackClipContainer
        get() = rlVfx
    /**
     * Cleared by hidePopupSlider.
     */
    var popupVisible = false
    /**
     * The board currently added by showVfxBoard, which refuses to add a second while this one is
     * visible; onClose clears it, as does a failed open in onViewCreated.
     */
    @JvmField var vfxBoardFragment: VideoFxBoardFragment2? = null
    /**
     * At most one adjust dialog is kept: openVfxEditor dismisses a visible previous one first, and
     * the dialog's confirm and dismiss callbacks clear this field.
     */
    @JvmField var vfxParamDialog: VideoFxAdjustFragment? = null
    /**
     * Its mode is set in onViewCreated before any click listener is registered, so popup actions
     * see the right mode.
     */
    private val popupActionHandler by lazy { VideoFxPopupActionHandler(this) }
    /**
     * Preferred over replaceTargetVfxInfo when openVfxEditor is asked to edit for a replace.
     */
    @JvmField var editingVfxInfo: VideoFxInfo? = null
    /**
     * Effect to be replaced: set by the replace button, or to the first project effect when
     * launched with home_action "template_fx"; showVfxBoard copies its fields into the board's
     * arguments and uses its start as pendingStartTime.
     */
    @JvmField var replaceTargetVfxInfo: VideoFxInfo? = null

    /**
     * UndoManager.version taken at the end of onViewCreated; it stays 0 when onViewCreated returns
     * early, and onDestroyView then skips the change report.
     */
    private var initialFxHash: Int = 0

    @JvmField var isSeeking = false
    @JvmField var isAddingClip = false
    var firstShow = true
    /**
     * Whole-project mode until onViewCreated finds the requested pip clip.
     */
    @JvmField var clipMode: VfxMode = DefaultVfxMode.instance
    val editorViewModel by activityViewModels<EditViewModel>()
    val videoFxViewModel by activityViewModels<VideoFxViewModel>()
    /**
     * Start time for a new effect, set by showVfxBoard and by a replace that confirms a freshly
     * inserted default parameter; reset to 0 when opening the board fails.
     */
    @JvmField var pendingStartTime: Long = 0L
    /**
     * Enabled from construction, so back closes the panel via dismiss; onDestroyView removes it so
     * it does not outlive the view.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }
    private val activityTouchCallback = VideoFxActivityCallback(this)
    /**
     * Held in one field so the contains check in onViewCreated can find it and never registers it
     * twice on the same track view.
     */
    private val trackChangeCallback: () -> Unit = {
        updatePopupButtons()
    }
    private val vfxClipListener = VideoFxClipListener(this)
    /**
     * onDestroyView deletes, through VfxResourceManager, the resource of every key left here once
     * the paths of effects still present have been removed.
     */
    val removedFxKeys = mutableSetOf<String>()

    /**
     * Inflates with LayoutInflater.from(context) rather than the given inflater; binding is
     * assigned before trackView is read, because trackView's lazy lookup goes through
     * binding.root. dragIcon is set before initData runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<VideoFxPanelBinding>(
            LayoutInflater.from(context),
            R.layout.layout_video_fx_bottom_panel,
            container,
            false
        )
        binding.viewModel = editorViewModel
        trackView.let {
            it.dragIcon = binding.ivVideoFxDrag
            it.initData()
        }
        return binding.root
    }

    /**
     * Runs cleanup before super.onDestroyView: frees unused resources, posts the apply event,
     * unregisters the back and activity callbacks, then reports a change only if the undo version
     * moved since onViewCreated.
     */
    override fun onDestroyView() {
        val clipInfo = (clipMode as? ClipVfxMode)?.clip
        val removedFx = removedFxKeys
        // Paths still in use come from the clip's effects in clip mode and from the project's
        // effect list otherwise; for example keys {a, b} with b still used leaves only a to
        // delete.
        if (clipInfo != null) {
            for (vfx in clipInfo.filterData.vfxList()) {
                removedFx.remove(vfx.filePath())
            }
        } else {
            for (vfx in editProject.videoFxList) {
                removedFx.remove(vfx.filePath())
            }
        }
        for (k in removedFx) {
            VfxResourceManager.deleteResource(k)
        }
        videoFxViewModel.postEvent(VideoFxPanelEvent.apply)
        backPressedCallback.remove()
        val editActivity = activity as? EditActivity
        if (editActivity != null) {
            editActivity.activityCallbacks.remove(activityTouchCallback)
        }
        // initialFxHash > 0 shows onViewCreated ran to the end; a differing UndoManager.version
        // means some undoable edit happened while the panel was open.
        if (initialFxHash > 0 && initialFxHash != UndoManager.version) {
            val pipClip = (clipMode as? ClipVfxMode)?.clip
            if (pipClip != null) {
                m_2.l0("ve_9_19_pip_fx_change") {
                    it.putString("pip_fx_num", pipClip.filterData.vfxList().size.toString())
                }
            } else {
                m_2.l0("ve_3_20_video_fx_change") {
                    it.putString("fx_num", editProject.videoFxList.size.toString())
                }
            }
        }
        super.onDestroyView()
    }

    /**
     * Reads the timeline scale and the optional pip clip uuid, fixes clipMode, wires every
     * listener and observer, may open the effect board at once, and finally records the undo
     * version.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or zero "timeline_scale" closes the panel at once and returns before anything
        // is registered, which also leaves initialFxHash at 0.
        val baseScale = arguments?.getFloat("timeline_scale", 0f) ?: 0f
        if (baseScale == 0f) {
            dismiss()
            return
        }

        // A blank or missing uuid, or one that matches no pip clip, falls back to whole-project
        // mode.
        val clipUuid = arguments?.getString("pip_clip_uuid")
        val clip = if (!clipUuid.isNullOrBlank()) {
            editProject.pipClipList.firstOrNull { it.uuid == clipUuid }
        } else {
            null
        }
        clipMode = if (clip != null) {
            ClipVfxMode(clip)
        } else {
            DefaultVfxMode.instance
        }
        // The handler must share clipMode before the popup buttons get their listeners below.
        popupActionHandler.mode = clipMode
        timeLineView.setScale(baseScale)

        // The extra add button appears only in whole-project mode.
        binding.vfxAdd.visibility = if (clip == null) View.VISIBLE else View.GONE

        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        (activity as? EditActivity)?.registerActivityCallback(activityTouchCallback)
        // The contains check keeps the shared callback from being registered twice on the track
        // view.
        val trackCallbacks = trackView.callbacks
        if (!trackCallbacks.contains(trackChangeCallback)) {
            trackCallbacks.add(trackChangeCallback)
        }
        trackView.setOnVfxClipListener(vfxClipListener)
        // Posts the dismiss event before binding the mode, then binds the track view to the chosen
        // mode.
        videoFxViewModel.postEvent(VideoFxPanelEvent.dismiss)
        trackView.bindMode(clipMode)

        // Each seek updates the time label and re-evaluates the add and popup buttons for the new
        // scroll position.
        trackScrollView.setOnSeekListener { timelineValue ->
            setDurationText(timelineValue)
            updatePopupButtons()
        }
        // Shows 0 until the first seek is reported.
        setDurationText(0L)
        // Clip mode shows the clip's fixed visible duration; project mode follows the project
        // duration as it changes.
        if (clip != null) {
            binding.tvVfxTrackItemDuration.text = clip.visibleDurationMs.nvsTimeToString()
        } else {
            editorViewModel.duration.observe(viewLifecycleOwner) { duration ->
                binding.tvVfxTrackItemDuration.text = duration.nvsTimeToString()
            }
        }
        editorViewModel.secondaryLiveData?.observe(viewLifecycleOwner, FunctionObserver(3, ScrollToClipPosition(this)))
        // confirmEnabled and addEnabled are nullable, so these observers are attached only when
        // the view model supplies them.
        editorViewModel.confirmEnabled?.observe(viewLifecycleOwner) { enable ->
            binding.ivConfirm.isEnabled = enable
        }
        editorViewModel.addEnabled?.observe(viewLifecycleOwner) { enable ->
            binding.vfxAdd.isEnabled = enable
        }

        binding.clVfxRoot.setOnClickListener(this)
        binding.ivConfirm.setOnClickListener(this)
        binding.ivAddVideoFx.setOnClickListener(this)
        moveButton.setOnClickListener(this)
        trimLeftButton.setOnClickListener(this)
        trimRightButton.setOnClickListener(this)

        binding.vfxDown.setOnClickListener(this)
        binding.vfxReplace.setOnClickListener(this)
        binding.vfxAdjust.setOnClickListener(this)
        binding.vfxDelete.setOnClickListener(this)
        binding.llVfxMenu.setOnClickListener(this)
        binding.vfxAdd.setOnClickListener(this)
        rlVfx.setOnClickListener(this)
        trackView.setOnClickListener(this)
        // Opens the board at once in clip mode when the clip has no effect yet and more than 100
        // ms remain from the current time to its out point (out point 5000, current 4950 gives 50,
        // so no board); in project mode when there is no effect or the launch action is
        // "template_fx". An IllegalStateException clears the board field and pendingStartTime, is
        // logged, and leaves the panel open.
        run {
            if (clip != null) {
                if (clip.filterData.vfxList().isEmpty() && clip.outPointMs - editProject.currentTimeMs() > 100L)
                    try {
                        showVfxBoard(true)
                    } catch (e: IllegalStateException) {
                        vfxBoardFragment = null
                        pendingStartTime = 0L
                        ExceptionLogger.logException(e)
                    }
            } else if (editProject.videoFxCount() == 0 ||
                activity?.intent?.getStringExtra("home_action") == "template_fx"
            ) {
                try {
                    showVfxBoard(true)
                } catch (e: IllegalStateException) {
                    vfxBoardFragment = null
                    pendingStartTime = 0L
                    ExceptionLogger.logException(e)
                }
            }
        }

        // Captured after any automatic board opening, so onDestroyView compares against the state
        // at this point.
        initialFxHash = UndoManager.version
        m_2.j0("ve_3_20_fx_page_show")
        if (activity?.intent?.getStringExtra("home_action") == "template_fx") {
            replaceTargetVfxInfo = editProject.videoFxList.firstOrNull()
        }
    }

    /**
     * Enables the add buttons from available track space, then, if a clip view is selected,
     * decides between trim-only, move and extend states for the popup buttons from where the
     * playhead (the scroll offset) lies relative to that clip.
     */
    fun updatePopupButtons() {
        val scrollValue = trackScrollView.scrollX
        val scrollPos = scrollValue.toFloat()
        // Scroll offset in ms: 10 ms per pixel at scrollX 300 gives 3000.
        val offsetMs = (timeLineView.timelineMsPerPixel * scrollPos).toLong()
        // Pixel width of 100 ms at the current scale.
        val minAddWidth = (timeLineView.timelinePixelsPerMs * 100L).toInt()
        val pipMode = (clipMode as? ClipVfxMode)?.clip

        // Clip mode allows one effect only, and only when more than 100 ms of track width remains
        // past the scroll position; project mode asks TrackSpaceChecker with 5, the offset and
        // 100.
        val canAdd = if (pipMode != null) {
            pipMode.filterData.vfxList().isEmpty() && rlVfx.width - scrollValue > minAddWidth
        } else {
            TrackSpaceChecker.canAdd(5, offsetMs, 100L)
        }
        // The icon is swapped only when the enabled state flips, so repeated scroll events do not
        // reload the drawable.
        if (canAdd != binding.ivAddVideoFx.isEnabled) {
            if (canAdd) {
                binding.ivAddVideoFx.setImageResource(R.drawable.ic_add_clip_vfx)
            } else {
                binding.ivAddVideoFx.setImageResource(R.drawable.ic_add_clip_vfx_disabled)
            }
            binding.ivAddVideoFx.isEnabled = canAdd
        }
        binding.vfxAdd.isEnabled = canAdd

        // With no selected clip view, only the add buttons are updated.
        val clipView = rlVfx.currentSelectedView ?: return
        val minLength = timeLineView.timelineClipMinWidth

        val sel = rlVfx.currentSelectedView
        if (sel != null) {
            // When the playhead sits inside the selected clip with at least the minimum clip width
            // on both sides, only trimming applies: clip x 100, width 400, scroll 300 and minimum
            // 50 leave 200 px on each side.
            val scrollLeft = trackScrollView.scrollX.toFloat()
            val leftTrim = scrollLeft - sel.x
            val min = minLength.toFloat()
            if (leftTrim >= min && sel.x + sel.width - scrollLeft >= min) {
                setPopupButtonStates(
                    onlyTrim = true,
                    canMoveLeft = false,
                    canMoveRight = false,
                    moveSide = null,
                    canExtend = false,
                    canTrim = true
                )
                return
            }
        }

        // Left when the clip starts right of the playhead, right when it ends left of it; either
        // one is cancelled if another same-track clip lies in the span between playhead and clip.
        val canMoveLeft =
            clipView.x > scrollPos && !isOverlappingVfxClip(scrollValue)
        val canMoveRight =
            clipView.x + clipView.width < scrollPos && !isOverlappingVfxClip(scrollValue)

        val threshold = snapThreshold
        // Picks a move direction only beyond snapThreshold: threshold 64, clip x 500 and scroll
        // 400 give 100 > 64, so Left; within the threshold on both sides moveSide is null.
        val moveSide = if (clipView.x - scrollPos > threshold) {
            ClipSide.Left
        } else {
            if (scrollPos - (clipView.x + clipView.width) > threshold) {
                ClipSide.Right
            } else {
                null
            }
        }

        // Extending is allowed when a span as wide as the selected clip, starting at the playhead,
        // overlaps no other view on the same track; in clip mode that span must also end within
        // rlVfx's width.
        var canExtend = false
        val curr = rlVfx.currentSelectedView
        if (curr != null) {
            val clip0 = rlVfx.selectedVfxClipInfo
            if (clip0 != null) {
                val width = curr.width
                // a pip clip's vfx may not grow past the end of the track
                if ((clipMode as? ClipVfxMode)?.clip == null || !(width + scrollPos > rlVfx.width)) {
                    canExtend = true
                    for (child in com.bumptech.glide.d_2.o(rlVfx)) {
                        if (child != curr) {
                            val vfx = child.getTag(R.id.tag_vfx) as? VideoFxInfo
                            // Two ranges overlap unless one ends at or before the other starts, so
                            // clips that only touch do not block.
                            if (vfx != null && vfx.trackIndex() == clip0.trackIndex() &&
                                !(child.x + child.width <= scrollPos) && !(child.x >= width + scrollPos)
                            ) {
                                canExtend = false
                                break
                            }
                        }
                    }
                }
            }
        }

        // canTrim holds exactly when no move direction was found.
        setPopupButtonStates(
            onlyTrim = false,
            canMoveLeft = canMoveLeft,
            canMoveRight = canMoveRight,
            moveSide = moveSide,
            canExtend = canExtend,
            canTrim = moveSide == null
        )
    }

    /**
     * Applies the computed state to the popup buttons; each icon is reloaded only when the
     * R.id.tag_popup_btn_state tag differs from the wanted state.
     */
    private fun setPopupButtonStates(
        onlyTrim: Boolean,
        canMoveLeft: Boolean,
        canMoveRight: Boolean,
        moveSide: ClipSide?,
        canExtend: Boolean,
        canTrim: Boolean,
    ) {
        // Trim-only state: both trim buttons enabled, move disabled, trim icons shown.
        if (onlyTrim) {
            moveButton.isEnabled = false
            trimLeftButton.isEnabled = true
            trimRightButton.isEnabled = true
            if (trimLeftButton.getTag(R.id.tag_popup_btn_state) != "trim") {
                trimLeftButton.setImageResource(R.drawable.ic_popup_trim_left)
                trimLeftButton.setTag(R.id.tag_popup_btn_state, "trim")
            }
            if (trimRightButton.getTag(R.id.tag_popup_btn_state) != "trim") {
                trimRightButton.setImageResource(R.drawable.ic_popup_trim_right)
                trimRightButton.setTag(R.id.tag_popup_btn_state, "trim")
            }
            return
        }

        when {
            // Before the moveSide check, a trim/extend button is enabled only on the side the clip
            // could move toward.
            canMoveLeft -> {
                trimLeftButton.isEnabled = true
                trimRightButton.isEnabled = false
            }

            canMoveRight -> {
                trimLeftButton.isEnabled = false
                trimRightButton.isEnabled = true
            }

            else -> {
                trimLeftButton.isEnabled = false
                trimRightButton.isEnabled = false
            }
        }

        // With a move direction, the move button takes that side's icon and is enabled only if
        // canExtend.
        when (moveSide) {
            ClipSide.Left -> {
                moveButton.isEnabled = canExtend
                if (moveButton.getTag(R.id.tag_popup_btn_state) != "move_left") {
                    moveButton.setImageResource(R.drawable.ic_popup_move_left)
                    moveButton.setTag(R.id.tag_popup_btn_state, "move_left")
                }
            }

            ClipSide.Right -> {
                moveButton.isEnabled = canExtend
                if (moveButton.getTag(R.id.tag_popup_btn_state) != "move_right") {
                    moveButton.setImageResource(R.drawable.ic_popup_move_right)
                    moveButton.setTag(R.id.tag_popup_btn_state, "move_right")
                }
            }

            else -> {
                moveButton.isEnabled = false
                if (canTrim) {
                    trimLeftButton.isEnabled = false
                    trimRightButton.isEnabled = false
                    if (trimLeftButton.getTag(R.id.tag_popup_btn_state) != "trim") {
                        trimLeftButton.setImageResource(R.drawable.ic_popup_trim_left)
                        trimLeftButton.setTag(R.id.tag_popup_btn_state, "trim")
                    }
                    if (trimRightButton.getTag(R.id.tag_popup_btn_state) != "trim") {
                        trimRightButton.setImageResource(R.drawable.ic_popup_trim_right)
                        trimRightButton.setTag(R.id.tag_popup_btn_state, "trim")
                    }
                    return
                }
            }
        }

        // Reached only when a move direction exists or canTrim is false; both side buttons then
        // show extend icons.
        if (trimLeftButton.getTag(R.id.tag_popup_btn_state) != "extend") {
            trimLeftButton.setImageResource(R.drawable.ic_popup_extend_left)
            trimLeftButton.setTag(R.id.tag_popup_btn_state, "extend")
        }

        if (trimRightButton.getTag(R.id.tag_popup_btn_state) != "extend") {
            trimRightButton.setImageResource(R.drawable.ic_popup_extend_right)
            trimRightButton.setTag(R.id.tag_popup_btn_state, "extend")
        }
    }

    /**
     * Reports whether any other same-track clip view lies between the cursor position and the
     * selected clip; with no selection it returns true, which disables both move options.
     */
    private fun isOverlappingVfxClip(cursorPos: Int): Boolean {
        val clipView = rlVfx.currentSelectedView ?: return true
        val clipTag = rlVfx.selectedVfxClipInfo ?: return true

        // The checked span runs from the cursor to the clip's end when the clip is right of it
        // (cursor 300, clip x 500 width 200 gives 300 to 700), or from the clip's start to the
        // cursor otherwise (clip x 500, cursor 800 gives 500 to 800).
        var start = cursorPos.toFloat()
        val length: Int
        if (clipView.x > start) {
            length = (clipView.x + clipView.width - start).toInt()
        } else {
            length = (start - clipView.x).toInt()
            start = clipView.x
        }

        for (child in com.bumptech.glide.d_2.o(rlVfx)) {
            if (child != clipView) {
                val vfx = child.getTag(R.id.tag_vfx) as? VideoFxInfo
                if (vfx != null && vfx.trackIndex() == clipTag.trackIndex() &&
                    !(child.x + child.width <= start) && !(child.x >= length + start)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Negative times show as 0. The hint is a string of '0' with the same character count as the
     * text, rebuilt only when that count changes, so a 7-character text gets "0000000".
     */
    fun setDurationText(durationMs: Long) {
        val displayText = (if (durationMs < 0L) 0L else durationMs).toPositionText()
        val currentHint = binding.tvTimeToDuration.hint
        if (currentHint == null || currentHint.length != displayText.length) {
            val hint = buildString {
                displayText.forEach { _ ->
                    append("0")
                }
            }
            binding.tvTimeToDuration.hint = hint
        }
        binding.tvTimeToDuration.text = displayText
    }

    /**
     * Adds a new board unless one is already visible. In project mode the track index of each
     * effect is recorded first, so onClose notifies only effects whose index changed or that are
     * new (a missing uuid never equals an index). With autoConfirm the panel is made invisible and
     * shown again by the board's onApply.
     */
    private fun showVfxBoard(autoConfirm: Boolean) {
        val shownBoard = vfxBoardFragment
        if (shownBoard != null && shownBoard.isVisible) return
        val originTimes = LinkedHashMap<String, Int>()
        val clip = (clipMode as? ClipVfxMode)?.clip
        if (clip != null) {
            m_2.j0("ve_9_19_pip_fx_edit_add")
        } else {
            m_2.j0("ve_3_20_video_fx_edit_add")
            for (vfx in editProject.videoFxList) {
                originTimes[vfx.uuid] = vfx.trackIndex()
            }
        }
        // A replace starts at the target's start; otherwise at the current timeline offset.
        pendingStartTime = replaceTargetVfxInfo?.startMs() ?: getCurrentTimelineOffset()
        val board = VideoFxBoardFragment2()
        vfxBoardFragment = board
        val bundle = Bundle()
        val height = binding.root.height
        // The height is passed only once the panel has been measured.
        if (height > 0) {
            bundle.putInt("vfx_height", height)
        }
        bundle.putBoolean("pip_vfx", clip != null)
        bundle.putString("from", if (clip != null) "pip" else "video")
        // The replace target's details go into the arguments, with false, 0 or empty strings when
        // there is none.
        bundle.putBoolean("vfx_is_build_in", replaceTargetVfxInfo?.isBuildIn() ?: false)
        bundle.putFloat("vfx_cartoon_intensity", replaceTargetVfxInfo?.cartoonInfo()?.intensity() ?: 0f)
        bundle.putString("vfx_type", replaceTargetVfxInfo?.type() ?: "")
        bundle.putString("vfx_cur_selected_path", replaceTargetVfxInfo?.filePath() ?: "")
        bundle.putString("vfx_cartoon_id", replaceTargetVfxInfo?.cartoonInfo()?.cartoonId() ?: "")
        board.arguments = bundle
        board.onApply = {
            if (autoConfirm) {
                binding.root.visibility = View.VISIBLE
            }
            updatePopupButtons()
        }
        board.onVfxClipListener = VideoFxClipListener(this)
        // Gives the board a map from each project effect's uuid to its content hash as it stands
        // now.
        board.trackHolder = VideoFxClipSnapshot(this, clip, LinkedHashMap(editProject.videoFxList.associate { it.uuid to it.contentHash() }))
        board.onClose = {
            vfxBoardFragment = null
            if (clip != null) {
                ClipChangeNotifier.notifyPipClipsChanged(listOf(clip))
            } else {
                val changed = editProject.videoFxList.filter { originTimes[it.uuid] != it.trackIndex() }
                ClipChangeNotifier.notifyVideoFxChanged(changed)
            }
        }
        // commitAllowingStateLoss lets the transaction proceed even after the activity's state was
        // saved.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(R.id.flBottomContainer, board, null)
            commitAllowingStateLoss()
        }
        if (autoConfirm) {
            binding.root.visibility = View.INVISIBLE
        }
    }

    /**
     * Opens the adjust dialog for the replace target (editingVfxInfo first) or the selected clip;
     * returns with nothing opened when neither exists or when a cartoon effect lacks cartoon info.
     * Cartoon effects get a single parameter built from intensity and cartoon id; other effects
     * get their own parameter list.
     */
    fun openVfxEditor(isReplace: Boolean) {
        val info = if (isReplace) {
            editingVfxInfo ?: replaceTargetVfxInfo
        } else {
            rlVfx.selectedVfxClipInfo
        } ?: return
        if (info.isCartoon() && info.cartoonInfo() == null) {
            return
        }
        m_2.l0(
            if (clipMode is ClipVfxMode) {
                "ve_9_19_pip_fx_edit_adjust"
            } else {
                "ve_3_20_video_fx_edit_adjust"
            }
        ) {
            it.putString("type", info.type())
        }
        // Only one adjust dialog stays open: a visible previous one is dismissed first.
        val lastDialog = vfxParamDialog
        if (lastDialog != null && lastDialog.isVisible) {
            vfxParamDialog?.dismiss()
            vfxParamDialog = null
        }
        if (info.isCartoon()) {
            val pipClip = (clipMode as? ClipVfxMode)?.clip
            val cartoonInfo = info.cartoonInfo()
            if (cartoonInfo != null) {
                val templateValue = coil.request.p_2.d(cartoonInfo.cartoonId())
                val intensity = cartoonInfo.intensity()
                val extraData = VFXParam.cartoonParam(intensity, templateValue)
                val dialog = VideoFxAdjustFragment().apply {
                    vfxParams.clear()
                    vfxParams.add(extraData)
                    onFirstCallback = CartoonParamListener(cartoonInfo, pipClip, this@VideoFxBottomPanelFragment, info)
                    onSecondCallback = CartoonValueListener(cartoonInfo, intensity, pipClip, this@VideoFxBottomPanelFragment, info)
                    onTabChangedCallback = VideoFxAdjustCallback(cartoonInfo, intensity, this@VideoFxBottomPanelFragment, pipClip, info, isReplace)
                    onDestroyCallback = VideoFxResetAction(this@VideoFxBottomPanelFragment)
                    onViewCreatedCallback = PostVideoFxUpdate(info, this@VideoFxBottomPanelFragment)
                    // In project mode every parameter change, apply and strength release refreshes
                    // the project's effects; in clip mode nothing is refreshed here.
                    onParamChange = { _, _, _ ->
                        if (pipClip == null) {
                            editProject.refreshVfx("update_vfx_param")
                        }
                    }
                    onParamApply = { _, _ ->
                        if (pipClip == null) {
                            editProject.refreshVfx("update_vfx_param")
                        }
                    }
                    onConfirm = { _ ->
                        vfxParamDialog = null
                    }
                    onDismiss = {
                        vfxParamDialog = null
                    }
                    onStopTracking = { isStrengthChange ->
                        if (isStrengthChange && pipClip == null) {
                            editProject.refreshVfx("update_vfx_param")
                        }
                    }
                }
                vfxParamDialog = dialog
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(R.id.flBottomContainer, dialog, null)
                    commitAllowingStateLoss()
                }
            }
        } else {
            // vfx param
            if (info.params() == null) {
                // A null parameter list becomes empty so the default can be inserted below.
                info.setParams(ArrayList())
            }
            // The last parameter of type 1, if any; when none exists a default is put at index 0
            // and pushed to the effect before the dialog reads the list.
            val oldTypeParam: VFXParam? = info.params()?.lastOrNull { it.type == 1 }

            // Captured before the default insertion, so it reflects the effect's original
            // parameters.
            val isParamEmpty = info.params().isNullOrEmpty()
            if (oldTypeParam == null) {
                info.params()?.add(0, VFXParam.defaultParam())
                info.effect?.updateParams(info.params())
            }
            val pipClip = (clipMode as? ClipVfxMode)?.clip
            info.params()?.let { list ->
                val dialog = VideoFxAdjustFragment().apply {
                    vfxParams.clear()
                    vfxParams.addAll(list)
                    onFirstCallback = VideoFxParamChangeAction(info, this@VideoFxBottomPanelFragment)
                    onSecondCallback = VideoFxListUpdateAction(info, this@VideoFxBottomPanelFragment)
                    // Passes whether a default was inserted, plus the existing type-1 parameter or
                    // the list's first entry.
                    onTabChangedCallback = VideoFxAdjustCallback2(oldTypeParam == null, info, oldTypeParam ?: list[0], this@VideoFxBottomPanelFragment, isReplace, pipClip)
                    onDestroyCallback = VideoFxResetAction(this@VideoFxBottomPanelFragment)
                    onViewCreatedCallback = VideoFxTrimAction(info, this@VideoFxBottomPanelFragment)
                    onParamChange = { _, _, _ ->
                        info.effect?.updateParams(info.params())
                    }
                    onParamApply = { _, _ ->
                        info.effect?.updateParams(info.params())
                    }
                    // A replace that started from empty parameters and got the inserted default
                    // moves pendingStartTime to the effect's start; then the pip clip or the
                    // single effect is reported as changed.
                    onConfirm = { _ ->
                        vfxParamDialog = null
                        if (isReplace && isParamEmpty && oldTypeParam == null) {
                            pendingStartTime = info.startMs()
                        }
                        if (pipClip != null) {
                            ClipChangeNotifier.notifyPipClipsChanged(listOf(pipClip))
                        } else {
                            ClipChangeNotifier.notifyVideoFxChanged(listOf(info))
                        }
                    }
                    onDismiss = {
                        vfxParamDialog = null
                    }
                    onStopTracking = { isStrengthChange ->
                        if (isStrengthChange) {
                            info.effect?.updateParams(info.params())
                        }
                    }
                }
                vfxParamDialog = dialog
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(R.id.flBottomContainer, dialog, null)
                    commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Does nothing once state has been saved, so the panel then stays in place; otherwise it
     * removes itself with a state-loss-tolerant commit.
     */
    fun dismiss() {
        if (!isStateSaved) {
            requireActivity().supportFragmentManager.beginTransaction().apply {
                remove(this@VideoFxBottomPanelFragment)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Confirm posts reset and closes; add and replace open the board without autoConfirm; taps on
     * blank areas close the popup; delete, adjust, move and the trim/extend buttons act on the
     * selected clip.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_confirm -> {
                videoFxViewModel.postEvent(VideoFxPanelEvent.reset)
                dismiss()
            }

            R.id.ivAddVideoFx, R.id.vfxAdd -> {
                showVfxBoard(false)
                m_2.l0(
                    if (clipMode is ClipVfxMode) "ve_9_19_pip_fx_edit_menu_tap" else "ve_3_20_video_fx_edit_menu_tap"
                ) {
                    it.putString(
                        "type",
                        "add"
                    )
                }
                hidePopupSlider()
            }
            // hide popup coz of click blank place
            R.id.clVfxRoot, R.id.rlVfx, R.id.vfxDown, R.id.videoFxTrackView -> {
                hidePopupSlider()
            }

            // Removes the selected view and deletes its effect from the pip clip or the project.
            // In project mode track indices are recorded before the delete and, after it, effects
            // whose index changed are reported; the undo action is recorded after the track view
            // is rescaled and the buttons refreshed. The menu-tap report below happens even when
            // nothing was selected.
            R.id.vfxDelete -> {
                val container = rlVfx
                val removedClip: VideoFxInfo? = if (container.curSelectedView != null) {
                    container.removeView(container.curSelectedView)
                    val tag = container.curSelectedView?.getTag(R.id.tag_vfx)
                    container.curSelectedView = null
                    tag as? VideoFxInfo
                } else {
                    null
                }
                removedClip?.let {
                    val pipClip = (clipMode as? ClipVfxMode)?.clip
                    val originTimes = ArrayList<VideoFxInfo>()
                    val originUndoTimes = LinkedHashMap<String, Int>()
                    if (pipClip != null) {
                        editProject.deletePipVideoFx(
                            pipClip,
                            it,
                            true
                        )
                    } else {
                        for (vfx in editProject.videoFxList) {
                            originUndoTimes[vfx.uuid] = vfx.trackIndex()
                        }
                        editProject.deleteVideoFx(
                            it,
                            true
                        )
                        editProject.refreshVfx("delete_vfx")
                    }
                    trackView.setDuration4Placeholder(false)
                    hidePopupSlider()
                    val timelineValue = timeLineView.timelinePixelsPerMs
                    rlVfx.updateScale(timelineValue)
                    updatePopupButtons()
                    val event = if (pipClip != null) {
                        ClipChangeNotifier.notifyPipClipsChanged(listOf(pipClip))
                        m_2.H0(UndoActionType.PIPFxDeleted, pipClip)
                        "ve_9_19_pip_fx_edit_delete"
                    } else {
                        for (item in editProject.videoFxList) {
                            val id = originUndoTimes[item.uuid]
                            if (id == null || id != item.trackIndex()) {
                                originTimes.add(item)
                            }
                        }
                        ClipChangeNotifier.notifyVideoFxChanged(originTimes)
                        UndoManager.addAction(UndoAction(UndoActionType.VideoFxDeleted))
                        "ve_3_20_video_fx_edit_delete"
                    }
                    m_2.l0(event) { b ->
                        b.putString("type", it.type())
                    }
                    m_2.l0("ve_2_1_3_clips_delete") {
                        it.putString("right_function", "fx")
                    }
                }
                m_2.l0(
                    if (clipMode is ClipVfxMode) "ve_9_19_pip_fx_edit_menu_tap" else "ve_3_20_video_fx_edit_menu_tap"
                ) {
                    it.putString(
                        "type",
                        "delete"
                    )
                }
            }

            R.id.vfxReplace -> {
                // Needs a selected effect; it becomes the replace target before the board opens.
                val timelineValue = rlVfx.selectedVfxClipInfo ?: return
                replaceTargetVfxInfo = timelineValue
                if (clipMode is ClipVfxMode) {
                    m_2.j0("ve_9_19_pip_fx_edit_replace")
                } else {
                    m_2.j0("ve_3_20_video_fx_edit_replace")
                }
                m_2.l0(
                    if (clipMode is ClipVfxMode) "ve_9_19_pip_fx_edit_menu_tap" else "ve_3_20_video_fx_edit_menu_tap"
                ) {
                    it.putString(
                        "type",
                        "replace"
                    )
                }
                showVfxBoard(false)
                hidePopupSlider()
            }

            R.id.vfxAdjust -> {
                m_2.l0(
                    if (clipMode is ClipVfxMode) {
                        "ve_9_19_pip_fx_edit_menu_tap"
                    } else {
                        "ve_3_20_video_fx_edit_menu_tap"
                    }
                ) {
                    it.putString(
                        "type",
                        "adjust",
                    )
                }
                openVfxEditor(false)
            }

            // Moves the selected effect so it starts at the playhead: current 8000, effect start
            // 5000, in point 0 gives a shift of 3000, applied to the move calls as 3000 * 1000.
            // Project mode first seeks to the old end plus the shift, then moves, refreshes and
            // updates the placeholder; the view is then placed at the scroll position and the
            // range slider follows.
            R.id.ivVfxPopupMove -> {
                ViewUtils.performFeedback(v)
                val handler = popupActionHandler
                val project = MediaProjectHolder.project
                if (project != null) {
                    val trackBinding = handler.trackBinding
                    val timelineXOld = trackBinding.rlVfx.currentSelectedView
                    if (timelineXOld != null) {
                        val videoFxBeforeMove = trackBinding.rlVfx.selectedVfxClipInfo
                        if (videoFxBeforeMove != null) {
                            val pipClip = (handler.mode as? ClipVfxMode)?.clip
                            val curPos = project.currentTimeMs()
                            val cutStart = pipClip?.inPointMs ?: 0L
                            val keepDuration = curPos - videoFxBeforeMove.startMs() - cutStart

                            m_2.l0("ve_2_1_5_clips_move") { it.putString("distance", keepDuration.toString()) }

                            if (pipClip != null) {
                                project.movePipVideoFx(pipClip, videoFxBeforeMove, keepDuration * 1000)
                            } else {
                                project.seekTo(videoFxBeforeMove.endMs() + keepDuration, "move_align_vfx_clip")
                                project.moveVideoFx(videoFxBeforeMove, keepDuration * 1000)
                                project.refreshVfx("move_align_vfx_clip")
                                handler.trackView.setDuration4Placeholder(false)
                            }

                            val scrollNew = handler.scrollView.scrollX.toFloat()
                            timelineXOld.x = scrollNew
                            trackBinding.vfxRangeSlider.updateRange(scrollNew, timelineXOld.width)

                            m_2.l0("ve_2_1_5_fxclips_trim") {
                                it.putString("fx_type", videoFxBeforeMove.type())
                            }
                            if (pipClip != null) {
                                ClipChangeNotifier.notifyPipClipsChanged(listOf(pipClip))
                                m_2.H0(UndoActionType.PIPFxMoved, pipClip)
                            } else {
                                ClipChangeNotifier.notifyVideoFxMoved(listOf(videoFxBeforeMove))
                                UndoManager.addAction(UndoAction(UndoActionType.VideoFxMoved))
                            }
                        }
                    }
                }
                // Posted so the button state is recomputed on a later pass, after this click's
                // changes to the views.
                v?.post {
                    updatePopupButtons()
                }
            }

            R.id.ivVfxPopupTrimExtendL -> {
                ViewUtils.performFeedback(v)
                // Left and right trim or extend go to the popup action handler, with the same
                // posted refresh.
                popupActionHandler.trimOrExtend(ClipSide.Left)
                v?.post {
                    updatePopupButtons()
                }
            }

            R.id.ivVfxPopupTrimExtendR -> {
                ViewUtils.performFeedback(v)
                popupActionHandler.trimOrExtend(ClipSide.Right)
                v?.post {
                    updatePopupButtons()
                }
            }
        }
    }

    /**
     * Hides the range slider and clears the selection every time; the popup itself is animated
     * only when visible, sliding down by popupHeight over 200 ms while the track's bottom padding
     * follows the animated value, and becomes GONE at the end.
     */
    fun hidePopupSlider() {
        popupVisible = false
        val videoFxTrackView = trackView
        videoFxTrackView.vfxRangeSlider.visibility = View.GONE
        videoFxTrackView.rlVfx.clearSelection()

        if (binding.llVfxPopup.visibility == View.VISIBLE) {
            ObjectAnimator.ofFloat(
                binding.llVfxPopup,
                "translationY",
                0f,
                popupHeight.toFloat()
            ).apply {
                duration = 200L
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.llVfxPopup.visibility = View.GONE
                    }
                })
                addUpdateListener {
                    val animationValue = it.animatedValue as Float
                    trackScrollView.updatePadding(
                        bottom = animationValue.toInt()
                    )
                }
                start()
            }
        }
    }

    /**
     * Before the timeline is laid out (width 0) the offset is the project time minus the pip
     * clip's in point, or minus 0 in project mode; afterwards it comes from the scroll position,
     * 10 ms per pixel at scrollX 250 giving 2500.
     */
    fun getCurrentTimelineOffset(): Long {
        return if (timeLineView.width == 0) {
            val trim = (clipMode as? ClipVfxMode)?.clip?.inPointMs ?: 0L
            editProject.currentTimeMs() - trim
        } else {
            (timeLineView.timelineMsPerPixel * trackScrollView.scrollX).toLong()
        }
    }
}
