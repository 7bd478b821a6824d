/*
 * Hosts the audio trim track in a horizontal scroll view: it inflates the track layout into itself
 * and redraws the waveform on every scroll. Touch gestures are relayed to an OnSeekListener as
 * start, seek and end events. The idle flag pairs them, so onSeekStart fires once at the first
 * touch event of a gesture, and onSeekEnd on up or cancel, which resets idle for the next gesture.
 * Horizontal overscroll is disabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView
import com.vidma.editor.R
import app.databinding.AudioTrimBinding2 as AudioTrimBinding
import listener.OnSeekListener

class AudioTrimTrackContainer(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs, -1) {
    private val binding: AudioTrimBinding
    /**
     * True between gestures; the first touch event sets it false, and up or cancel sets it back to
     * true.
     */
    var idle = true
    var onSeekListener: OnSeekListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_audio_trim_track_view, this, true)
    }

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val waveformView: CustomWaveformView = binding.trackView.waveView
        waveformView.refreshWave(false)
        val listener = onSeekListener
        if (listener != null) {
            // Called on every scroll change, including scrolls made from code, not only on user
            // drags.
            listener.onSeek()
        }
    }

    val childrenBinding: AudioTrimBinding
        get() = binding

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (idle) {
            val listener = onSeekListener
            if (listener != null) {
                listener.onSeekStart()
            }
            idle = false
        }
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            idle = true
            val listener = onSeekListener
            if (listener != null) {
                listener.onSeekEnd()
            }
        }
        // The base class still handles every event, so scrolling works whether or not a listener
        // is set.
        return super.onTouchEvent(event)
    }

    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {
        // A horizontal overscroll limit of 0 stops the content from being dragged past either end;
        // the vertical limit is passed through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 0, maxOverScrollY, isTouchEvent)
    }
}
