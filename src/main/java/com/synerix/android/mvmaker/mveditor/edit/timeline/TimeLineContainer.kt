/*
 * Hosts the timeline track layout, which is inflated with data binding and bound to EditViewModel.
 * It acts on the first global layout that finds labelOne measured: it stores that label's width as
 * a tag, installs a TimelineCtaHelper on the track view and stops listening. While the rank view
 * is shown but not dragging, each MOVE is reposted to trackScroll as a DOWN, and UP or CANCEL
 * commits the order. It also clears track selections and formats the playhead time into labelTwo.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.TimelineTrackBinding
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TimelineCtaHelper
import com.vidma.editor.R
import timeformat.TimeFormatter

class TimeLineContainer(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr, -1), ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This must be declared above binding, because binding's initializer reads the view model and
     * properties initialize in declaration order.
     */
    private val editViewModelLazy = lazy(TimeLineContainerViewModelProvider(this))

    private val editViewModel: EditViewModel
        get() = editViewModelLazy.value

    @JvmField val binding = layoutTrackContainer(context)

    private fun layoutTrackContainer(context: Context): TimelineTrackBinding {
        val itemBinding =
            DataBindingUtil.inflate<TimelineTrackBinding>(
                LayoutInflater.from(context),
                R.layout.layout_timeline_parent, this, true
            )
        itemBinding.setViewModel(editViewModel)
        // A context that is not a LifecycleOwner sets null, and then LiveData bound in the layout
        // is not observed.
        itemBinding.setLifecycleOwner(context as? LifecycleOwner)
        return itemBinding
    }

    init {
        viewTreeObserver.addOnGlobalLayoutListener(this)
        binding.run {
            trackScroll.run {
                // Gives the video track container a reference to the rank view.
                getChildrenBinding().trackContainer.rankVideoClipView = rankView
            }
        }
    }

    val childrenBinding get() = binding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Shows a zero time before any playhead update arrives.
        updateTimeHint(0L)
    }

    override fun onGlobalLayout() {
        // A width of 0 means layout is not finished. The listener stays registered and tries again
        // on the next pass.
        if (binding.labelOne.width == 0) {
            // 没有测量好
            return
        }
        binding.labelOne.run {
            setTag(R.id.tag_max_width, width)
        }
        val ctaHelper = TimelineCtaHelper(this)
        binding.trackScroll.getTrackView().setScrollCTAComponent(ctaHelper)
        // Removing the listener makes this setup run only once.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // This applies only while the rank list is shown but no item is being dragged.
        if (binding.rankView.visibility == View.VISIBLE && !binding.rankView.isDragging) {
            if (event?.actionMasked == MotionEvent.ACTION_MOVE) {
                // Each MOVE is copied, turned into a DOWN and posted, so trackScroll receives a
                // fresh DOWN at the current position on the next loop pass.
                MotionEvent.obtainNoHistory(event).apply {
                    action = MotionEvent.ACTION_DOWN
                    post {
                        binding.trackScroll.dispatchTouchEvent(this)
                    }
                }
            } else if (event?.actionMasked == MotionEvent.ACTION_UP || event?.actionMasked == MotionEvent.ACTION_CANCEL) {
                // Lifting or cancelling the gesture ends the reorder.
                binding.rankView.commitOrder()
            }
        }
        // The super result is returned, so interception itself is not changed.
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The same commit applies to UP and CANCEL events that reach this view's own onTouchEvent.
        if (binding.rankView.visibility == View.VISIBLE && !binding.rankView.isDragging && (event?.actionMasked == MotionEvent.ACTION_UP || event?.actionMasked == MotionEvent.ACTION_CANCEL)) {
            binding.rankView.commitOrder()
        }
        return super.onTouchEvent(event)
    }

    fun resetTrackRanges() {
        binding.run {
            trackScroll.run {
                val videoChildrenBinding = getChildrenBinding().trackContainer
                // Clears the video selection, then hides the text, pip and audio sliders and
                // clears and resets the caption, pip and audio tracks.
                videoChildrenBinding.clearVideoSelection()
                videoChildrenBinding.getChildrenBinding().run {
                    textRangeSlider.visibility = View.GONE
                    pipRangeSlider.visibility = View.GONE
                    captionTrackContainer.clearSelection()
                    captionTrackContainer.resetState()
                    pipTrackContainer.clearSelection()
                    pipTrackContainer.resetPipState()
                    audioRangeSlider.visibility = View.GONE
                    audioTrackContainer.clearSelection()
                    audioTrackContainer.resetState()
                }
            }
        }
    }

    /** Clears the selections and range sliders of every track, before a caption on the preview is selected. */
    fun refreshTimeline() = resetTrackRanges()

    /** Shows the playhead time [progress] (ms) in the time label. */
    fun updatePlayhead(progress: Long) = updateTimeHint(progress)

    fun updateTimeHint(progress: Long) {
        // Negative progress is shown as 0.
        val stamp = TimeFormatter.formatTime(if (progress < 0) 0L else progress)
        // The hint is a run of '0' as long as the stamp, such as "00000" for a 5-character stamp.
        // It is replaced only when the length changes.
        if (!(binding.labelTwo.hint != null && binding.labelTwo.hint.length == stamp.length)) {
            binding.labelTwo.setHint(CharArray(stamp.length) { '0' }.concatToString())
        }
        binding.labelTwo.setText(stamp)
    }
}
