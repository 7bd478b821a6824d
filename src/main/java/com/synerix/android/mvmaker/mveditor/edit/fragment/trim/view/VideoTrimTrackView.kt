/*
 * A FrameLayout that inflates the video trim track layout through data binding and exposes its
 * thumbnail sequence, timeline and spacer views. Construction sets the timeline's listener to a
 * ContainerLayoutHolder for this view, and after inflation finishes both spacers are sized to a
 * quarter of the screen width.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import utils.TimelineUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.databinding.TimelineBinding
import com.synerix.android.mvmaker.mveditor.edit.fragment.ContainerLayoutHolder
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView
import com.vidma.editor.R

class VideoTrimTrackView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, -1) {

    /**
     * Attaches the layout to this FrameLayout at construction, so the fields below can read from
     * binding at once.
     */
    private val binding: TimelineBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_video_trim_track_container, this, true)

    val frameListView: MultiThumbnailSequenceView = binding.thumbnailSequence
    val timeLineView: TimeLineView = binding.timeLineView
    val leftPlaceholder = binding.spaceStart
    val rightPlaceholder = binding.spaceEnd
    /**
     * Stays null until a caller assigns it.
     */
    var frameSequenceListener: MediaFrame? = null

    val childrenBinding: TimelineBinding
        get() = binding

    init {
        // Runs after binding is inflated, because timeLineView comes from it.
        timeLineView.onTimeLineListener = ContainerLayoutHolder(this, 1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Integer division: a 1080-pixel screen gives 270; 1081 also gives 270.
        leftPlaceholder.updateLayoutParams { width = TimelineUtils.getScreenWidth() / 4 }
        rightPlaceholder.updateLayoutParams { width = TimelineUtils.getScreenWidth() / 4 }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
