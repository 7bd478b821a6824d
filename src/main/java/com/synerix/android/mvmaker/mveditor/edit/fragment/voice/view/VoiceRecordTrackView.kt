/*
 * The timeline strip inside the voice scroll container. setupViews inflates its layout and hands
 * the frame list, timeline and both placeholders to the base-class fields. onContainerScrolled
 * lets the scroll container refresh the thumbnails.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.BaseTimelineBinding
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseTimeLineFrameView
import com.vidma.editor.R

class VoiceRecordTrackView(context: Context, attrs: AttributeSet) :
    BaseTimeLineFrameView(context, attrs) {
    private lateinit var binding: BaseTimelineBinding

    /**
     * binding is lateinit, so this can be called only after setupViews has run.
     */
    fun getChildrenBinding(): BaseTimelineBinding = binding

    override fun setupViews() {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_voice_recorder_track_container,
                this,
                true
            )
        // Base-class fields are filled from the newly inflated binding.
        llFrames = binding.llFrames
        timeLineView = binding.timeLineView
        leftPlaceholder = binding.leftPlaceholder
        rightPlaceholder = binding.rightPlaceholder
    }

    /** The scroll container moved: the visible thumbnails are brought up to date (releaseThumbnails). */
    fun onContainerScrolled() = releaseThumbnails()
}
