/*
 * A horizontal scroll view that hosts the voice track layout and tells the voice panel where the
 * playhead is. Each scroll refreshes the track's thumbnails and then calls onSeekListener, and
 * each touch is reported to it as well. setOnSeekListener connects the panel: a touch going down
 * starts a drag, a lift or cancel ends it, and a scroll becomes seconds from scrollX times ms per
 * pixel. scrollToCurrentPosition goes the other way, turning the project's play position into a
 * scroll offset.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.databinding.DataBindingUtil
import app.databinding.VoiceTrackBinding
import timeline.OnSeekListener
import com.vidma.editor.R

class VoiceRecordTrackContainer(context: Context, attrs: AttributeSet) :
    HorizontalScrollView(context, attrs, -1) {
    private lateinit var binding: VoiceTrackBinding
    var onSeekListener: OnSeekListener? = null

    init {
        // The track shows no horizontal scrollbar.
        setHorizontalScrollBarEnabled(false)
        binding  = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.layout_voice_recorder_track_view, this, true)
    }

    fun getChildrenBinding(): VoiceTrackBinding = binding

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Thumbnails are updated before the listener hears of the scroll.
        binding.voiceTrack.onContainerScrolled()
        onSeekListener?.onScrolled()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        onSeekListener?.onTouched()
        return super.onTouchEvent(event)
    }

    /**
     * The horizontal over-scroll limit is forced to 0, so the track cannot be pulled past either
     * end; the vertical limit is passed through unchanged.
     */
    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        return super.overScrollBy(
            deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 0,
            maxOverScrollY, isTouchEvent
        )
    }


    /** Scrolls the track so the playhead sits at the project's play position. */
    fun scrollToCurrentPosition() {
        val positionMs = com.synerix.android.media.editorbase.meishe.StreamingProjectManager.currentProject?.playPositionMs ?: 0L
        val msPerPixel = binding.voiceTrack.getChildrenBinding().timeLineView.timelineMsPerPixel
        // A zero scale would divide by zero. For example, 5000 ms at 10 ms per pixel scrolls to x
        // = 500.
        if (msPerPixel > 0f) {
            scrollTo((positionMs / msPerPixel).toInt(), 0)
        }
    }

    /** The voice panel's track events, when it gave them (setOnSeekListener). */
    private var trackEventHandler: com.synerix.android.mvmaker.mveditor.edit.fragment.voice.TrackEventHandler? = null

    /**
     * The panel follows the track: a touch going down starts a drag and its lift ends it, and each
     * scroll reports the playhead's time in seconds.
     */
    fun setOnSeekListener(handler: com.synerix.android.mvmaker.mveditor.edit.fragment.voice.TrackEventHandler) {
        trackEventHandler = handler
        // Replaces any earlier onSeekListener. For example, scrollX 300 at 20 ms per pixel reports
        // 6.0 s.
        onSeekListener = object : OnSeekListener {
            override fun onScrolled() {
                handler.onSeek(scrollX * binding.voiceTrack.getChildrenBinding().timeLineView.timelineMsPerPixel / 1000f)
            }
        }
    }

    /**
     * Runs before children and onTouchEvent see the event, so the drag start and end are reported
     * even when a child consumes the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> trackEventHandler?.onDragStart()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> trackEventHandler?.onTouchUp()
        }
        return super.dispatchTouchEvent(ev)
    }
}
