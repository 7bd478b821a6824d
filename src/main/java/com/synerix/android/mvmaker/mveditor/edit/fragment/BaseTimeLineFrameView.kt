/*
 * Provides an abstract frame that lines up clip thumbnails against a TimeLineView. Subclasses
 * build the views in setupViews, which runs from init, and the timeline listener is attached right
 * after. addClips inflates a thumbnail strip for each non-placeholder clip and records its
 * MediaFrame in clipList. It then calls refreshTimeLine, which sums the project's clip durations
 * into the timeline. After inflation, both placeholders are widened to half the screen width.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment

import ad.TimelineUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.bumptech.glide.d_2
import com.vidma.editor.R
import app.databinding.ThumbnailSequenceBinding

abstract class BaseTimeLineFrameView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, -1) {

    /**
     * Computed once on first use; for example, a 1080 px screen gives 540.
     */
    val halfScreenWidth by lazy {
        TimelineUtils.screenWidth() / 2
    }

    lateinit var timeLineView: TimeLineView

    lateinit var llFrames: ViewGroup

    lateinit var leftPlaceholder: View

    lateinit var rightPlaceholder: View

    val clipList: MutableList<MediaFrame> = mutableListOf()

    init {
        setupViews()
        timeLineView.onTimeLineListener = ContainerLayoutHolder(this, 0)
    }

    abstract fun setupViews()

    open fun onClipsChanged() {

    }

    /**
     * Each real clip is inflated without attaching, then appended to llFrames. clipList and
     * llFrames therefore gain entries in the same order.
     */
    fun addClips(list: MutableList<MediaInfo>) {
        list.forEach {
            if (!it.placeholder) {
                val frame = MediaFrame(it)
                frame.mediaInfo = it
                val sequenceBinding = DataBindingUtil.inflate<ThumbnailSequenceBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_simple_clip_frame,
                    llFrames,
                    false
                )
                sequenceBinding.thumbnailSequence.setData(frame)
                val view = sequenceBinding.root
                clipList.add(frame)
                llFrames.addView(view)
            }
        }
        refreshTimeLine(4)
    }

    /** addClips for a read-only list. */
    fun addAllClips(list: List<MediaInfo>) = addClips(list.toMutableList())

    /**
     * Each view from d_2.o(llFrames) that has a ThumbnailSequenceBinding gets updateVisibleRange;
     * views without a binding give null and are skipped.
     */
    fun releaseThumbnails() {
        d_2.o(llFrames).forEach {
            val binding = DataBindingUtil.getBinding<ThumbnailSequenceBinding>(it)
            binding?.thumbnailSequence?.updateVisibleRange()
        }
    }

    /**
     * Sums visibleDurationMs over every project clip, placeholders included; for example, 3000 and
     * 2000 give 5000. It returns false without touching the timeline when there is no project.
     */
    open fun refreshTimeLine(duration: Int, reset: Boolean = false): Boolean {
        val r = StreamingProjectManager.currentProject?.mediaInfos?.sumOf {
            it.visibleDurationMs
        } ?: return false
        return timeLineView.applyDuration(r, duration, reset)
    }

    /**
     * Marked final so subclasses cannot skip the placeholder sizing; the placeholders must already
     * be assigned by setupViews.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        leftPlaceholder.updateLayoutParams {
            width = halfScreenWidth
        }
        rightPlaceholder.updateLayoutParams {
            width = halfScreenWidth
        }
    }
}
