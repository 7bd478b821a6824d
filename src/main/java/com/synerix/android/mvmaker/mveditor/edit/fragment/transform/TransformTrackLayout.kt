/*
 * Lays out a clip's transform track in a horizontal scroll view: a time ruler, a thumbnail strip
 * and keyframe markers, placed by converting ms to pixels with timelineScale times a pinch factor.
 * bindTransform must run first, since it sets the range, inflates the lateinit binding and builds
 * the children every other method uses. Afterwards scrolling refreshes the ruler, thumbnails and
 * keyframe selection, and pinches resize everything through updateScale. getCurrentTimeMs and
 * getSelectedKeyframe read the position back.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import ad.TimelineUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.callbacks.TimelineScaleTarget
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.ScrollRunnable
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineScaleHandler
import com.bumptech.glide.d_2
import com.vidma.editor.R
import com.youth.banner.util.BannerUtils
import app.databinding.TimeLineBinding2
import listener.OnSeekListener
import kotlin.math.roundToInt

class TransformTrackLayout(
    context: Context,
    attrs: AttributeSet?
) : HorizontalScrollView(context, attrs) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * This is set only in bindTransform, so any scroll or keyframe call made before bindTransform
     * throws.
     */
    private lateinit var binding: TimeLineBinding2
    /**
     * In-point and out-point in ms, taken from the track in bindTransform.
     */
    var startTime = 0L
    private var endTime = 0L
    private val halfScreenWidth by lazy { TrackValueSupplier.halfWidthFactory() as Int }
    private val keyframeViewWidth by lazy { KeyframeViewWidthLambda(this).invoke() }

    /**
     * Pixels per ms at pinch factor 1.
     */
    var timelineScale = 1f
    /** The track's zoom; TimelineScaleHandler reads and sets it during a pinch. */
    @JvmField var scale = 1f
    /**
     * Private alias of scale, so updateTimelineLayout can reach the field even though its
     * parameter is also named scale.
     */
    private var scaleFactor: Float
        get() = scale
        set(value) {
            scale = value
        }

    private var keyframeInfos: List<KeyframeInfo> = emptyList()
    private val markerWidth = TimelineUtils.dpToPx(2f)
    private val thumbViewLazy = lazy { TrackRangeThumbnailView(context) }
    private val thumbLayoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
    ).apply {
        startToStart = R.id.leftSpace
        endToEnd = R.id.rightSpace
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        topMargin = TimelineUtils.dpToPx(24f)
    }

    /**
     * When true, onTouchEvent returns false at once: there is no scroll, no onTouchDown and no
     * pinch handling.
     */
    var disableTouch = false

    var onSeekListener: OnSeekListener? = null

    fun bindTransform(
        track: TransformWrapper
    ) {
        isHorizontalScrollBarEnabled = false
        startTime = track.inPointMs
        endTime = track.outPointMs
        timelineScale = track.pixelPerMs
        scaleFactor = track.trackScale
        keyframeInfos = track.keyframes

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_transform_track_container,
            this,
            true
        )

        run {
            val layout = binding.leftSpace
            val params = layout.layoutParams
            params.width = halfScreenWidth
            layout.layoutParams = params
        }
        run {
            val layout = binding.rightSpace
            val params = layout.layoutParams
            params.width = halfScreenWidth
            layout.layoutParams = params
        }

        // Without a current project it stops here, leaving the ruler, thumbnails and keyframes
        // unbuilt and no scroll posted.
        val project = StreamingProjectManager.currentProject ?: return

        binding.timeLineView.setupTimeline(project.durationSeconds)
        thumbViewLazy.value.apply {
            rangeStartUs = startTime
            rangeEndUs = endTime
            firstIndex = -1
            lastIndex = -1
            rebuildThumbnails()
        }.also { view ->
            binding.rootLayout.addView(view, 0, thumbLayoutParams)
            BannerUtils.setBannerRound(view, TimelineUtils.dpToPxFloat(2f))
        }
        updateTimelineLayout(1f)
        // keyframe
        rebuildKeyframes()
        // Example: 0.1 px/ms, a playhead at 5000 ms and an in-point at 2000 ms give 300 px. The
        // scroll is posted because the new children are not measured yet.
        val offset = timelineScale * (project.playPositionMs - startTime)
        post(ScrollRunnable(this, offset))
    }

    /**
     * Selects at most one marker: the first whose span from x to x plus keyframeViewWidth contains
     * scrollX. Every other marker gets the plain icon and a false tag, which getSelectedKeyframe
     * relies on.
     */
    fun updateKeyframeSelection() {
        //update key frame state
        val halfView = keyframeViewWidth
        val scrollX = this.scrollX
        val helper = d_2.o(binding.flKeyframe)
        var hasSelected = false
        helper.forEach {
            if (it.x <= scrollX && it.x + halfView > scrollX && !hasSelected) {
                (it as? ImageView)?.let { view ->
                    MediaEditUtils.setKeyframeImageRes(
                        view,
                        R.drawable.timeline_keyframe_selected
                    )
                }
                it.setTag(R.id.tag_selected_key_frame, true)
                hasSelected = true
            } else {
                (it as? ImageView)?.let { view ->
                    MediaEditUtils.setKeyframeImageRes(
                        view,
                        R.drawable.timeline_keyframe
                    )
                }
                it.setTag(R.id.tag_selected_key_frame, false)
            }
        }
    }

    /**
     * Returns null when no marker carries a true selection tag.
     */
    fun getSelectedKeyframe(): KeyframeInfo? {
        val helper = d_2.o(binding.flKeyframe)
        val view = helper.find {
            it.getTag(R.id.tag_selected_key_frame) as? Boolean == true
        }
        return view?.getTag(R.id.tag_keyframe) as? KeyframeInfo
    }

    /**
     * Reuses marker views by index, creates views only for extra keyframes and removes the
     * surplus. Example: 0.1 px/ms, timeUs 2,500,000 and a 20 px marker give x = 250 - 10 = 240. No
     * pinch factor is applied here.
     */
    fun rebuildKeyframes() {
        val keyframeContainer = binding.flKeyframe
        val existingViews = d_2.o(keyframeContainer).toMutableList()
        val reusableViews = existingViews.toMutableList()

        keyframeInfos.forEachIndexed { index, keyframe ->
            val offset = (keyframe.timeUs / 1000 * timelineScale).toFloat()
            val targetX = offset - keyframeViewWidth / 2

            val targetView = existingViews.getOrNull(index)
                ?.also { reusableViews.remove(it) }
                ?: MediaEditUtils.createKeyframeView(keyframeContainer)

            targetView.apply {
                x = Math.rint(targetX.toDouble()).toFloat()
                setTag(R.id.tag_keyframe, keyframe)
                // Scrolls so that scrollX lands on the marker's center, which onScrollChanged then
                // marks as selected.
                setOnClickListener {
                    this@TransformTrackLayout.smoothScrollTo((it.x + keyframeViewWidth / 2).toInt(), 0)
                }
            }
        }

        // Remove extra views
        reusableViews.forEach {
            keyframeContainer.removeView(it)
        }

        updateKeyframeSelection()
    }

    /** A pinch step: factor is the zoom relative to the gesture's start (TimelineScaleHandler). */
    fun updateScale(factor: Float) = updateTimelineLayout(factor)

    /**
     * Sizes everything for a pinch factor relative to timelineScale. Example: 0.1 px/ms, factor 1,
     * a range of 2000 to 12000 ms and a 1080 px screen give newWidth 1000, targetW 200, offset 540
     * - 200 = 340, ruler maxWidth 1080 + 1000 - 340 = 1740, and marginStart -200 minus
     * markerWidth.
     */
    fun updateTimelineLayout(scale: Float) {
        val newWidth = timelineScale * scale * (endTime - startTime)
        val targetW = (startTime * timelineScale * scale).roundToInt()
        run {
            val view = binding.timeLineView
            val offset = halfScreenWidth - targetW
            val remainingWidth = TimelineUtils.screenWidth() + newWidth - offset.toFloat()
            view.maxWidth = remainingWidth.roundToInt()
            // Uses the scale field, not the factor passed to this call.
            view.setScale(scaleFactor)
            (view.layoutParams as MarginLayoutParams).apply {
                marginStart = -targetW - markerWidth
            }.also {
                view.layoutParams = it
            }
        }
        run {
            thumbViewLazy.value.apply {
                contentWidth = newWidth.roundToInt()
                layoutParams = layoutParams.apply {
                    width = contentWidth
                }
                updateVisibleRange()
            }
        }

        // Markers are re-placed with the factor applied, centered the same way as in
        // rebuildKeyframes.
        d_2.o(binding.flKeyframe).forEach {
            val keyframeInfo = it.getTag(R.id.tag_keyframe) as? KeyframeInfo
            if (keyframeInfo != null) {
                val targetX = Math.rint((keyframeInfo.timeUs / 1000 * timelineScale * scale - keyframeViewWidth / 2).toDouble())
                it.x = targetX.toFloat()
            }
        }
    }

    /**
     * Example: scrollX 300 at 0.1 px/ms with an in-point of 2000 gives 5000 ms. Results stay 10 ms
     * inside the range; for a range under 20 ms the lower bound wins, because it is applied last.
     */
    fun getCurrentTimeMs() = ((1 / timelineScale * getScrollX()).toLong() + startTime)
        .coerceAtMost(endTime - 10)
        .coerceAtLeast(startTime + 10)

    private val scaleListener = TimelineScaleTarget(this, 1)
    /**
     * Built on the first touch event.
     */
    private val scaleDetectorLazy = lazy { TimelineScaleHandler(context, scaleListener) }

    /**
     * Runs for every scroll, including the posted initial one and keyframe taps. Reselecting here
     * keeps the selection tags in step with scrollX before the listener is told.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        run {
            binding.timeLineView.refresh()
            val thumbView = thumbViewLazy.value
            thumbView.updateVisibleRange()
        }

        run {
            updateKeyframeSelection()
            onSeekListener?.onScrolled()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (disableTouch) return false

        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            onSeekListener?.onTouchDown()
        }
        // Every event reaches the pinch handler. Two-pointer events are then consumed without
        // reaching HorizontalScrollView, so a pinch zooms rather than scrolls.
        scaleDetectorLazy.value.handleTouchEvent(ev)

        return if (ev.pointerCount == 2) {
            true
        } else {
            super.onTouchEvent(ev)
        }
    }
}
