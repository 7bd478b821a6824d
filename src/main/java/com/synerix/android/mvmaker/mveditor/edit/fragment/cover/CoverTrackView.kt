package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseTimeLineFrameView
import com.vidma.editor.R
import app.databinding.LayoutCoverTrackContainerBinding as TimeLineBinding

class CoverTrackView(context: Context, attrs: AttributeSet?) :
    BaseTimeLineFrameView(context, attrs) {

    private lateinit var binding: TimeLineBinding

    val childrenBinding: TimeLineBinding
        get() = binding

    /**
     * The four base-class fields are taken from this layout, so it must keep all four ids.
     */
    override fun setupViews() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_cover_track_container, this, true
        )
        llFrames = binding.llFrames
        timeLineView = binding.timeLineView
        leftPlaceholder = binding.leftPlaceholder
        rightPlaceholder = binding.rightPlaceholder
    }

    /** Shows the frames of [list] on the cover track (addClips). */
    fun loadClips(list: List<com.synerix.android.media.editorbase.base.MediaInfo>) = addAllClips(list)

    /** Brings the visible clips' thumbnails up to date after a scroll (releaseThumbnails). */
    fun refreshFrames() = releaseThumbnails()

    /** Brings the visible clips' thumbnails up to date after a seek (releaseThumbnails). */
    fun refresh() = releaseThumbnails()
}
