/*
 * Shows one audio clip inside the timeline's range slider. bindClip fills the inflated info layout
 * with the clip's name, duration, mute, voice-effect and speed marks, sizes and places the
 * waveform and beats views, and either hands them wave data or starts loading it. The clip is
 * stored as a tag on the info view and on the waveform view, where getSelectedMediaInfo,
 * onTrackDragStateChanged and CustomWaveformView read it back, so those do nothing useful before
 * bindClip has run. While a thumb drags, onThumbMoved shifts the content against the offset, and
 * the views repaint only if their visible part changed.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.audio.WaveData
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackRangeSlider
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.vidma.editor.R
import app.databinding.LayoutClipAudioTrackBinding as MusicWaveBinding
import format.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.applyText
import kotlin.math.round

class AudioTrackRangeSlider(context: Context, attrs: AttributeSet?) : TrackRangeSlider(context, attrs) {

    override val curMaxTrack: Int
        get() = editViewModel.trackSelection.get()

    override val maxTrack: Int
        get() = 5

    /**
     * Inflates the clip layout without attaching it; the other methods here look the binding up
     * again from infoView through DataBindingUtil.getBinding and return early when there is none.
     */
    override fun createInfoView(): View {
        val audioBinding = DataBindingUtil.inflate<MusicWaveBinding>(
            LayoutInflater.from(context),
            R.layout.layout_clip_audio_track,
            this,
            false
        )
        return audioBinding.root
    }

    override val keyframeLayout: ViewGroup?
        get() = DataBindingUtil.getBinding<MusicWaveBinding>(infoView)?.flKeyframe

    /**
     * Null until bindClip has tagged infoView with a MediaFrame.
     */
    fun getSelectedMediaInfo(): MediaInfo? {
        return (infoView.getTag(R.id.tag_media) as? MediaFrame)?.mediaInfo
    }

    /**
     * Moves the content left by offset so the waveform, beats and keyframes keep their timeline
     * position while the slider edge moves: offset 12 takes a waveform at x 0 to x -12. The
     * redraws are not forced and are skipped while the slider is hidden.
     */
    override fun onThumbMoved(offset: Float) {
        val audioBinding = DataBindingUtil.getBinding<MusicWaveBinding>(infoView) ?: return
        listOf<View>(
            audioBinding.vAudioTrack,
            audioBinding.beatsView,
        ).forEach {
            it.x -= offset
        }
        for (child in audioBinding.flKeyframe.children) {
            child.x -= offset
        }
        if (visibility == View.VISIBLE) {
            audioBinding.vAudioTrack.invalidateIfVisibleChanged(false)
            audioBinding.beatsView.invalidateIfMoved(false)
        }
    }

    /**
     * Picks the voice or audio variant by hasAudio exactly as bindClip does, so releasing the
     * press restores the background bindClip set.
     */
    override fun onTrackDragStateChanged(isPressed: Boolean) {
        val b = DataBindingUtil.getBinding<MusicWaveBinding>(infoView) ?: return
        val mediaFrame = infoView.getTag(R.id.tag_media) as? MediaFrame ?: return
        if (isPressed) {
            if (mediaFrame.hasAudio()) {
                b.root.setBackgroundResource(R.drawable.bg_drag_track_voice_long_press)
            } else {
                b.root.setBackgroundResource(R.drawable.bg_drag_track_audio_long_press)
            }
        } else {
            if (mediaFrame.hasAudio()) {
                b.root.setBackgroundResource(R.drawable.bg_drag_track_voice)
            } else {
                b.root.setBackgroundResource(R.drawable.bg_drag_track_audio)
            }
        }
    }

    /**
     * Passes beatMode on as the force flag: true repaints the waveform and beats unconditionally,
     * false only if their visible span changed; nothing happens while the slider isn't VISIBLE.
     */
    fun setBeatMode(beatMode: Boolean) {
        if (visibility != View.VISIBLE) return
        val audioBinding = DataBindingUtil.getBinding<MusicWaveBinding>(infoView)
        val waveformView = audioBinding?.vAudioTrack
        waveformView?.invalidateIfVisibleChanged(beatMode)
        val beatsView = audioBinding?.beatsView
        beatsView?.invalidateIfMoved(beatMode)
    }

    /**
     * After the clip was moved under the slider (TimelineClipEditor's align step): the waveform and
     * beats are redrawn, forced or only when their visible span grew.
     */
    fun updateSelection(force: Boolean) = setBeatMode(force)

    /** The same redraw after a trim step moved the clip under the slider. */
    fun updateState(force: Boolean) = setBeatMode(force)

    /** [bindClip] under the name the undo restore calls. */
    fun bindAudioClip(clip: MediaFrame, initOffset: Float, width: Int, wave: WaveData?, pxPerMicro: Float) =
        bindClip(clip, initOffset, width, wave, pxPerMicro)

    /** [bindClip] under the name the track view calls. */
    fun bindAudio(clip: MediaFrame, initOffset: Float, width: Int, wave: WaveData?, pxPerMicro: Float) =
        bindClip(clip, initOffset, width, wave, pxPerMicro)

    /**
     * A non-null wave skips loading, and a width of 0 lets the method size the waveform itself
     * from the clip's times.
     */
    fun bindClip(
        clip: MediaFrame,
        initOffset: Float,
        width: Int,
        wave: WaveData?,
        pxPerMicro: Float,
    ) {
        val audioBinding = DataBindingUtil.getBinding<MusicWaveBinding>(infoView) ?: return
        audioBinding.vAudioTrack.visibility = View.VISIBLE
        audioBinding.tvDuration.visibility = View.VISIBLE
        audioBinding.tvAudioName.visibility = View.VISIBLE
        audioBinding.glAudio.visibility = View.VISIBLE
        infoView.setTag(R.id.tag_media, clip)
        val _info = clip.mediaInfo
        audioBinding.tvAudioName.text = _info.name
        audioBinding.tvDuration.text = TimeFormatter.formatDuration(_info.visibleDurationMs)
        // With no width given, the waveform spans the whole source at its playback speed and is
        // shifted left by the trimmed-in part, so the kept part starts at the slider's left edge:
        // pxPerMicro 0.05, trimInMs 2000, durationMs 10000 and speed 2 give x -50 and width 250.
        if (width == 0) {
            audioBinding.vAudioTrack.x =
                round(-pxPerMicro * _info.trimInMs / _info.mediaSpeed).toFloat()
            val w =
                round(pxPerMicro * _info.durationMs / _info.mediaSpeed).toInt()
            audioBinding.vAudioTrack.updateLayoutParams<ViewGroup.LayoutParams> { this.width = w }
            audioBinding.beatsView.x =
                round(-pxPerMicro * _info.trimInMs / _info.mediaSpeed).toFloat()
            audioBinding.beatsView.updateLayoutParams<ViewGroup.LayoutParams> { this.width = w }
            audioBinding.beatsView.loadBeats(_info, pxPerMicro)
        } else {
            // Otherwise the caller's offset and width are used as they are, for both the waveform
            // and the beats.
            audioBinding.vAudioTrack.x = initOffset
            audioBinding.vAudioTrack.updateLayoutParams<ViewGroup.LayoutParams> { this.width = width }
            audioBinding.beatsView.x = initOffset
            audioBinding.beatsView.updateLayoutParams<ViewGroup.LayoutParams> { this.width = width }
            audioBinding.beatsView.loadBeats(_info, pxPerMicro)
        }
        bindKeyframes(_info, pxPerMicro)
        // CustomWaveformView reads this tag in bindWaveData and onDraw; it has to be set before
        // the bindWaveData call below, which drops wave data whose file path doesn't match the
        // tagged clip.
        audioBinding.vAudioTrack.setTag(R.id.tag_media, clip)
        val hasVoice = clip.hasAudio()
        if (hasVoice) {
            audioBinding.root.setBackgroundResource(R.drawable.bg_drag_track_voice)
        } else {
            audioBinding.root.setBackgroundResource(R.drawable.bg_drag_track_audio)
        }
        audioBinding.ivMuted.visibility = if (_info.volumeInfo.isMuted()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        audioBinding.ivVoiceFx.visibility = if (_info.hasVoiceFx()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Status 1 reads the speed curve and labels the clip with the curve's name when the curve
        // has speed points; status 2 reads the constant speed and shows e.g. 1.5x unless it is
        // exactly 1; any other status hides the label.
        when (_info.speedInfo.speedStatus) {
            1 -> {
                if (_info.speedInfo.speedCurveInfo?.speed.isNullOrEmpty()) {
                    audioBinding.tvSpeed.visibility = View.GONE
                } else {
                    audioBinding.tvSpeed.visibility = View.VISIBLE
                    _info.speedInfo.speedCurveInfo?.name?.let {
                        audioBinding.tvSpeed.applyText(it)
                    }
                }
            }
            2 -> {
                if (_info.speedInfo.speed == 1f) {
                    audioBinding.tvSpeed.visibility = View.GONE
                } else {
                    audioBinding.tvSpeed.visibility = View.VISIBLE
                    audioBinding.tvSpeed.text = "${_info.speedInfo.speed}x"
                }
            }
            else -> {
                audioBinding.tvSpeed.visibility = View.GONE
            }
        }
        // Without wave data, LoadMediaWaveCoroutine gets the media info and binding on the IO
        // dispatcher in the view tree's lifecycle scope; when the view has no lifecycle owner,
        // nothing is launched.
        if (wave != null) {
            audioBinding.vAudioTrack.bindWaveData(wave)
        } else {
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch(
                Dispatchers.IO,
                block = LoadMediaWaveCoroutine(_info, audioBinding)
            )
        }
    }
}
