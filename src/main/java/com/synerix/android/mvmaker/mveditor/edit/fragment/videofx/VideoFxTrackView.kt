/*
 * Shows the video-effect track: a frame strip with a timeline, a container of effect clip views, a
 * range slider for the selected clip and a beat view, all inflated in setupViews. The track
 * scrolls inside its parent scroll view, and a scroll offset maps to playback time through the
 * timeline's pixels per ms, shifted by the clip's in point in clip mode. Selecting a clip moves
 * the slider onto that clip's row, can scroll the clip into view and opens the host fragment's
 * popup. Scroll changes move the end placeholder, test the observers and run the callbacks. The
 * lateinit views are set in setupViews, so it must run before the other methods.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.core.view.marginStart
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.synerix.android.media.editorbase.meishe.EditProjectHolder
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.ModeExitCondition
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseTimeLineFrameView
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.VideoFxTrackItemBinding as DualTextBinding2
import app.databinding.VideoFxTrackBinding
import kotlin.math.abs
import kotlin.math.rint
import x5.ClipViewSelectedListener
import listener.TrackScrollObserver
import util.TimeFormatter

class VideoFxTrackView(context: Context, attrs: AttributeSet?) :
    BaseTimeLineFrameView(context, attrs), ClipViewSelectedListener {

    companion object {
        const val NONE = 0
    }

    /**
     * Scroll observers. notifyListeners casts each one to ModeExitCondition, so every entry must
     * implement it or the cast throws.
     */
    private val listeners = ArrayList<TrackScrollObserver>()

    /**
     * Set through setOnVfxClipListener. On selection it is cast to VideoFxPanelHost to reach the
     * fragment, so the host must be one.
     */
    private var vfxClipListener: VideoFxHost? = null

    /**
     * Requires the view's context to be a ComponentActivity. The view model is resolved from that
     * activity's store on first use.
     */
    private val editViewModel by lazy {
        ViewModelProvider(context as ComponentActivity)[EditViewModel::class.java]
    }

    /**
     * Read from the shared holder on first access, and throws if no project is loaded at that
     * moment.
     */
    val editProject: MediaEditProject by lazy { EditProjectHolder.project!! }

    /**
     * Pixel height of one effect row. A selected clip's slider gets a top margin of (uiTrack - 1)
     * times this value.
     */
    private val trackHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.vfx_track_height)
    }

    /**
     * Subtracted in updatePlaceholderMargin from the room left before the end placeholder.
     */
    private val extraScrollOffset: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.vfx_track_extra_scroll_offset)
    }

    lateinit var binding: VideoFxTrackBinding
    lateinit var cutMask: View
    lateinit var clipContainer: VideoFxTrackClipContainer
    lateinit var rangeSlider: VideoFxTrackRangeSlider
    /**
     * End placeholder whose start margin updatePlaceholderMargin adjusts. While it is null, that
     * method does nothing.
     */
    var leftPlaceholder2: View? = null

    /**
     * Throws ClassCastException unless this view sits directly inside a VideoFxTrackScrollView.
     */
    val parentView: VideoFxTrackScrollView
        get() = parent as VideoFxTrackScrollView

    /**
     * Play position measured from the clip's in point in clip mode, or from zero otherwise; for
     * example, play 5000 ms with in point 2000 gives 3000.
     */
    private val relativeTimeMs
        get() = editProject.playPositionMs - getRelativeInPoint()

    /**
     * Chooses between the whole-project timeline and a single-clip timeline. Set it through
     * bindMode so the container and slider get the same mode.
     */
    var mode: VfxMode = DefaultVfxMode.instance

    override fun onClipViewSelected(
        id: Int,
        key: View,
        scrollToClip: Boolean,
        withOffset: Boolean
    ) {
        // Only ids 5 and 6 are handled; any other id does nothing.
        when (id) {
            5, 6 -> {
                m_2.l0("ve_2_1_2_clips_choose", FxEventBundleFiller.fxClickAlt)
                // Stops here when the container has no selected effect.
                val aVal = clipContainer.selectedVfxClipInfo ?: return
                val s = timeLineView.timelineClipMinWidth
                // Raises the container, mask, indicator and slider in that order, so the slider
                // ends up on top.
                clipContainer.bringToFront()
                cutMask.bringToFront()
                binding.vfxTrackIndicatorView.bringToFront()
                rangeSlider.bringToFront()
                clipContainer.bringToFront()
                cutMask.bringToFront()
                binding.vfxTrackIndicatorView.bringToFront()
                rangeSlider.bringToFront()
                // Keeps the slider from shrinking below the timeline's minimum clip width.
                rangeSlider.setMinWidth(s)
                val lp = rangeSlider.layoutParams as ViewGroup.MarginLayoutParams
                // Row 1 sits at top margin 0; for example, uiTrack 3 with 40 px rows gives 80 px.
                lp.topMargin = (aVal.uiTrack - 1) * trackHeight
                rangeSlider.layoutParams = lp
                rangeSlider.visibility = View.VISIBLE
                // Tags the info view with the clip so it can be read back from the view later.
                rangeSlider.infoView.setTag(R.id.tag_vfx, aVal)
                // If the info view has no data binding this is null, and the labels keep their old
                // text.
                val infoBinding = DataBindingUtil.getBinding<DualTextBinding2>(rangeSlider.infoView)
                if (infoBinding != null) {
                    infoBinding.firstText.text =
                        TimeFormatter.formatDuration(aVal.visibleDurationMs)
                    infoBinding.secondText.text = aVal.name
                }
                // Places the thumbs on the selected clip view's x and width.
                rangeSlider.setThumbPositions(key.x, key.width)
                if (scrollToClip) {
                    val slider = binding.vfxRangeSlider
                    // Posted so the thumbs' screen positions reflect the layout changes just made.
                    post {
                        // Each thumb's distance from the screen centre; a negative value is left
                        // of centre.
                        val leftOffset = slider.leftThumbOnScreenX - halfScreenWidth
                        val rightOffset = slider.rightThumbOnScreenX - halfScreenWidth
                        // Both thumbs on one side of the centre: scroll to the nearer edge of the clip
                        val toStart: Boolean? =
                            if ((leftOffset >= 0 && rightOffset >= 0) || (leftOffset <= 0 && rightOffset <= 0)) {
                                // True when the start thumb is nearer the centre; for example,
                                // offsets -50 and -300 pick the start.
                                abs(leftOffset) < abs(rightOffset)
                            } else {
                                // The thumbs straddle the centre, so the clip already covers it;
                                // only seek to the time under the current scroll.
                                seekToTimeMs(
                                    (timeLineView.timelineMsPerPixel * parentView.scrollX).toLong() + getRelativeInPoint()
                                )
                                null
                            }
                        if (toStart != null) {
                            // With withOffset, the target lands 60 ms inside the chosen edge.
                            val offset = if (withOffset) 60 else 0
                            val targetMs =
                                if (toStart) aVal.uiInPointMs + offset else aVal.uiOutPointMs - offset
                            // Scroll offset for the target time, using the same pixels-per-ms
                            // mapping as onClipsChanged.
                            val targetX = (timeLineView.timelinePixelsPerMs * targetMs).toInt()
                            // When the view is already at targetX no scroll change follows, so the
                            // seek and notify happen here directly.
                            if (parentView.scrollX != targetX) {
                                parentView.smoothScrollTo(targetX, 0)
                            } else {
                                // The target is in track-relative time, so the clip's in point is
                                // added back before seeking.
                                seekToTimeMs(targetMs + getRelativeInPoint())
                                notifyListeners()
                            }
                        } else {
                            notifyListeners()
                        }
                    }
                } else {
                    notifyListeners()
                }
                val host = vfxClipListener
                if (host != null) {
                    // Marks a clip as selected in the fragment and shows its bottom menu.
                    val fragment = (host as VideoFxPanelHost).fragment
                    fragment.isVfxClipSelected = true
                    fragment.binding.llVfxBottomMenu.visibility = View.VISIBLE
                    // Slides the popup in only when it is not already visible, so repeated
                    // selections don't restart the animation.
                    if (fragment.binding.llVfxPopup.visibility != View.VISIBLE) {
                        // Slide the popup into place
                        val animator = ObjectAnimator.ofFloat(
                            fragment.binding.llVfxPopup,
                            "translationY",
                            fragment.popupHeight(),
                            0f
                        )
                        animator.duration = 200L
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator.addListener(VfxPopupAnimatorListener(1, fragment))
                        animator.addUpdateListener(CtaMarginAnimatorListener(fragment, 1))
                        animator.start()
                    }
                }
            }
        }
    }

    override fun setupViews() {
        binding = DataBindingUtil.inflate<VideoFxTrackBinding>(
            LayoutInflater.from(context),
            R.layout.layout_video_fx_track_container,
            this,
            true
        )
        // Assigns the base class's frame strip, timeline and placeholder fields from the inflated
        // layout.
        llFrames = binding.llFrames
        timeLineView = binding.timeLineView
        leftPlaceholder = binding.leftPlaceholder
        rightPlaceholder = binding.rightPlaceholder

        rangeSlider = binding.vfxRangeSlider
        clipContainer = binding.rlVfx
        timeLineView = binding.timeLineView
        cutMask = binding.vCutMask

        // spacerTail serves as the container's multi-track hint view.
        clipContainer.multiTrackHint = binding.spacerTail
        // Clip taps come back to onClipViewSelected.
        clipContainer.setClipViewSelectedListener(this)
        rangeSlider.setIndicatorView(binding.vfxTrackIndicatorView)
        // Range changes on the slider go to a VideoFxTrackCallbacks bound to this view.
        rangeSlider.rangeChangeListener = VideoFxTrackCallbacks(this)
    }

    /**
     * Rebuilds the clip views and beats at the current zoom, then scrolls so the play position
     * stays in view; for example, 0.1 px/ms and 3000 ms relative time scroll to x 300.
     */
    override fun onClipsChanged() {
        val pixelsPerMs = timeLineView.timelinePixelsPerMs
        clipContainer.populateClips(pixelsPerMs)
        binding.vBeats.loadProjectBeats(editProject, pixelsPerMs)
        parentView.scrollTo(((pixelsPerMs * relativeTimeMs).toInt()), 0)
        notifyListeners()
    }

    /**
     * In clip mode the duration is the sum of the listed clips' visible durations, passed with 4;
     * in other modes the base class decides.
     */
    override fun refreshTimeLine(i: Int, flag: Boolean): Boolean {
        return if (mode is ClipVfxMode) {
            timeLineView.setDurationMs(
                clipList.fold(0L) { acc, frame -> acc + frame.mediaInfo.visibleDurationMs },
                4
            )
        } else {
            super.refreshTimeLine(i, flag)
        }
    }

    /** Height of one effect track row, in pixels. */
    @JvmName("trackHeightPx")
    fun getTrackHeight(): Int = trackHeight

    fun getChildrenBinding(): VideoFxTrackBinding {
        return binding
    }

    /**
     * Passes the mode to the container and slider, then loads the strip with the single clip in
     * clip mode, or with all project media otherwise.
     */
    fun bindMode(mode: VfxMode) {
        this.mode = mode
        clipContainer.vfxMode = mode
        rangeSlider.vfxMode = mode
        val info = (this.mode as? ClipVfxMode)?.clip
        if (info != null) {
            addAllClips(listOf(info))
        } else {
            addAllClips(editProject.mediaInfos)
        }
    }

    /**
     * Returns the summed layout widths of the frame views, plus the last clip's out point or
     * visible duration; returns null for an empty strip. Strip children and clipList must share
     * indexes.
     */
    fun getFrameSizeAndEnd(useOutPoint: Boolean): Pair<Float, Long>? {
        val index = llFrames.childCount - 1
        if (index == -1) return null
        var width = 0f
        llFrames.children.forEach {
            val mLayoutParams = it.layoutParams
            width += mLayoutParams.width
        }
        return if (useOutPoint) Pair(width, clipList[index].mediaInfo.outPointMs)
        else Pair(width, clipList[index].mediaInfo.visibleDurationMs)
    }

    /**
     * Width between the placeholders; for example, 1500 total with placeholders of 200 and 300
     * gives 1000.
     */
    val timelineWidth: Int get() {
        return (width - leftPlaceholder.width) - rightPlaceholder.width
    }

    /**
     * Tests the observers over a snapshot of the list and stops at the first that returns true.
     * The copy lets an observer change the list during the loop.
     */
    fun notifyListeners() {
        val scrollAmount = parentView.scrollX

        listeners.toTypedArray().any {
            (it as ModeExitCondition).test()
        }
    }

    /**
     * Zero outside clip mode, or when the clip mode has no clip.
     */
    private fun getRelativeInPoint(): Long {
        return (mode as? ClipVfxMode)?.clip?.inPointMs ?: 0L
    }

    /**
     * Collects each frame's left x, plus the right edge of the last frame if it is visible. Order
     * of insertion is kept, and equal x values collapse into one entry.
     */
    fun getStickyClipSet(): Set<Float> {
        val stickySet = LinkedHashSet<Float>()
        val childCount = llFrames.childCount
        llFrames.children.forEachIndexed { i, it ->
            stickySet.add(it.x)
            if (i == childCount - 1 && it.visibility == View.VISIBLE) {
                stickySet.add(it.x + it.width)
            }
        }
        return stickySet
    }

    /**
     * Seeks to the time under the current scroll, rounded to the nearest ms, then notifies the
     * observers 50 ms later.
     */
    fun resyncScrollPosition() {
        val millis = rint(timeLineView.timelineMsPerPixel * parentView.scrollX)
        seekToTimeMs(millis.toLong() + getRelativeInPoint())
        postDelayed({
            notifyListeners()
        }, 50)
    }

    /** refreshTimeline, as the panel's runnables call it. */
    fun refresh() = refreshTimeline()

    /**
     * Releases thumbnails before the timeline redraws, then moves the beats and end placeholder
     * before the observers are told.
     */
    fun refreshTimeline() {
        releaseThumbnails()
        timeLineView.refresh()
        binding.vBeats.invalidateIfMoved(false)
        updatePlaceholderMargin()
        notifyListeners()
    }

    fun seekToTimeMs(timeMs: Long) {
        // Seeks only when timeMs is above zero and not above editProject.durationSeconds;
        // otherwise nothing happens.
        if (timeMs <= 0 || timeMs > editProject.durationSeconds) {
            return
        }
        editProject.seekToMs(timeMs)
    }

    fun updatePlaceholderMargin() {
        val endHolderView = leftPlaceholder2 ?: return
        val placeholderWidth = endHolderView.width

        // The width is 0 before layout, so wait for one global layout pass and try again.
        if (placeholderWidth == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    this@VideoFxTrackView.updatePlaceholderMargin()
                }
            })
            return
        }
        // Gap left between the centre and the placeholder, shrinking as the view scrolls; for
        // example, half width 540, placeholder 100, offset 40 and scroll 200 leave a 200 px
        // margin.
        val spaceEnd =
            halfScreenWidth - placeholderWidth - extraScrollOffset - parentView.scrollX
        endHolderView.let {
            if (spaceEnd > 0) {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = spaceEnd
                it.layoutParams = params
            } else {
                // Resets the margin only when it isn't already zero, avoiding a relayout on every
                // scroll.
                if (it.marginStart != 0) {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = 0
                    it.layoutParams = params
                }
            }
        }
    }

    /**
     * Does nothing in clip mode. Otherwise it refreshes the timeline with 8 and hands the project
     * duration to editViewModel.durationData.
     */
    fun setDuration4Placeholder(flag: Boolean) {
        if (mode is ClipVfxMode) return
        refreshTimeLine(8, flag)
        editViewModel.durationData.l(editProject.durationSeconds)
    }

    /** The range slider and the clip views under their layout ids. */
    val vfxRangeSlider: VideoFxTrackRangeSlider
        get() = rangeSlider
    val rlVfx: VideoFxTrackClipContainer
        get() = clipContainer

    /** The panel's drag handle (ivVideoFxDrag), set when the panel opens. */
    var dragIcon: android.widget.ImageView? = null

    /** Told after the track scrolled, so the panel can update its popup buttons. */
    val callbacks = ArrayList<() -> Unit>()

    /** Lays out a view for each effect of the project (or of the clip in clip mode) afresh. */
    fun initData() {
        // Clears the existing views first so the effects are not laid out twice.
        clipContainer.removeAllViews()
        clipContainer.initClipViews(timeLineView.timelinePixelsPerMs)
    }

    /** The scroll view moved: the end placeholder follows and the listeners are told. */
    fun onParentScrollChanged() {
        updatePlaceholderMargin()
        notifyListeners()
        // Iterates over a copy so a callback may add or remove callbacks.
        for (callback in callbacks.toTypedArray()) {
            callback()
        }
    }

    fun setOnVfxClipListener(listener: VideoFxHost) {
        vfxClipListener = listener
    }

}
