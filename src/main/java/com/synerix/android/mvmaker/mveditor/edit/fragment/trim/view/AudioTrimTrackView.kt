/*
 * Lays out an audio clip's waveform between two spacers, each a quarter of the screen wide.
 * bindMediaInfo tags the waveform with a MediaFrame for the clip. It sizes the waveform to the
 * clip's full duration at a scale where the visible duration spans half the screen. When asked, it
 * launches AudioWaveLoadContinuation on the IO dispatcher through ErrorReporter.launch, but only
 * if a lifecycle owner is found for this view.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Space
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.vidma.editor.R
import reporting.ErrorReporter
import app.databinding.WaveformBinding
import kotlinx.coroutines.Dispatchers
import ad.TimelineUtils as TimelineUtil

open class AudioTrimTrackView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, -1) {
    val binding: WaveformBinding
    val leftPlaceholder: Space
    val rightPlaceholder: Space
    val waveView: CustomWaveformView

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_audio_trim_track_container, this, true)
        leftPlaceholder = binding.startSpace
        rightPlaceholder = binding.endSpace
        waveView = binding.waveformView
        waveView.setBeatMode(true)
    }

    fun bindMediaInfo(mediaInfo: MediaInfo, loadWave: Boolean) {
        val mediaFrame = MediaFrame(mediaInfo)
        mediaFrame.mediaInfo = mediaInfo
        waveView.setTag(R.id.tag_media, mediaFrame)
        // The width is half the screen per visible duration, times the full duration, rounded. For
        // example, a screen of 1080, a visible duration of 5000 ms and a duration of 20000 ms give
        // 540 / 5000 × 20000 = 2160 px.
        val waveWidth = Math.rint(((TimelineUtil.screenWidth() / 2.0f) / mediaInfo.getVisibleDurationMs() * mediaInfo.getDurationMs()).toDouble()).toFloat().toInt()
        val layoutParams = waveView.getLayoutParams()
        layoutParams.width = waveWidth
        waveView.setLayoutParams(layoutParams)
        if (loadWave) {
            val lifecycleOwner = app.shared.j_2.j(this)
            // With no lifecycle owner, no wave load is started and the view keeps only its width.
            if (lifecycleOwner != null) {
                ErrorReporter.launch(kotlinx.coroutines.f0_2.i(lifecycleOwner), Dispatchers.IO, AudioWaveLoadContinuation(mediaInfo, this), 2)
            }
        }
    }

    val childrenBinding: WaveformBinding
        get() = binding

    /** The loaded wave of the clip's audio, drawn by the wave view. */
    fun setWaveData(data: com.synerix.android.media.editorbase.meishe.audio.WaveData) = waveView.setWaveData(data)

    /**
     * Runs only when the view is inflated from XML; each spacer gets a quarter of the screen
     * width, rounded down by integer division.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        val layoutParams = leftPlaceholder.getLayoutParams()
        layoutParams.width = TimelineUtil.screenWidth() / 4
        leftPlaceholder.setLayoutParams(layoutParams)
        val layoutParams2 = rightPlaceholder.getLayoutParams()
        layoutParams2.width = TimelineUtil.screenWidth() / 4
        rightPlaceholder.setLayoutParams(layoutParams2)
    }
}
