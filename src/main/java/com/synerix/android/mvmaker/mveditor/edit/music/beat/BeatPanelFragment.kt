/*
 * Hosts a panel for marking beats on one music clip: onViewCreated reads the clip and a
 * pixels-per-millisecond scale from the arguments, lays out the waveform and beat views at that
 * scale, and scrolls to the playhead once the waveform has a width. Tapping the action button
 * toggles a beat at the current scroll offset, editing the view's (time, pixel) pairs and the
 * clip's beat list together. Cancel and back put back the beat list copied on open, and confirm
 * sorts the edited list. The shared BeatViewModel receives AUTO on open, OFF on a confirmed edit
 * and ON when the view is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustDialogClickListener
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.vidma.editor.R
import app.databinding.MusicTrackBinding
import dialog.AlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.CommonUtils
import util.TimelineUtils
import kotlin.math.abs

class BeatPanelFragment : Fragment(), View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    lateinit var binding: MusicTrackBinding

    /** The loaded wave of the music, drawn under the beats. */
    fun setWaveData(data: com.synerix.android.media.editorbase.meishe.audio.WaveData) = binding.waveformView.setWaveData(data)

    private val viewModel by activityViewModels<BeatViewModel>()
    private val editViewModel: EditViewModel by activityViewModels()

    /**
     * Set from the "audio_clip" argument in onViewCreated; the panel dismisses itself if that
     * argument is missing.
     */
    @JvmField var clip: MediaInfo? = null

    var initialized = true
    /**
     * Horizontal scale from the "pixels_per_ms" argument; zero means the argument was absent, and
     * the panel then closes.
     */
    private var pixelsPerMs = 0F
    lateinit var project: MediaEditProject

    /**
     * Set by the first beat toggle and checked by confirm, so confirming an unchanged panel
     * neither sorts, logs nor emits.
     */
    @JvmField var beatsEdited = false
    /**
     * Beat times copied from the clip on open and put back on cancel or back press.
     */
    val originalBeats = ArrayList<Long>()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            clip?.audioBeatList = originalBeats
            dismiss()
        }
    }

    /**
     * Removes this panel from the activity's fragment manager, and does nothing once this
     * fragment's state has been saved.
     */
    fun dismiss() {
        if (!isStateSaved) {
            requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
                remove(this@BeatPanelFragment)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivReset -> {
                com.google.common.base.m_2.j0("ve_4_12_music_beat_clear_tap")
                val builder = AlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                builder.setMessage(R.string.vidma_clear_beat_desc)
                builder.setPositiveButton(R.string.vidma_confirm, AdjustDialogClickListener(this, 1))
                builder.setNegativeButton(R.string.vidma_cancel, null)
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }

            R.id.ivCancel -> {
                clip?.audioBeatList = originalBeats
                dismiss()
            }

            R.id.ivConfirm -> {
                if (beatsEdited) {
                    // Toggles append new times at the end, so the list is put in time order before
                    // leaving.
                    clip?.audioBeatList?.sort()
                    com.google.common.base.m_2.l0(
                        "ve_4_12_music_beat_change",
                        TypeEventLogger(clip?.audioType.orEmpty())
                    )
                    viewModel.emitBeat(BeatOption.OFF)
                }
                dismiss()
            }

            R.id.ivAction -> {
                beatsEdited = true
                // The scroll offset serves as the pixel position of the playhead on the track.
                val offsetX = binding.scrollView.scrollX
                // Maps the playhead from timeline time to source time: play position 5000 ms, in
                // point 2000, speed 2 and trim-in 1000 give (3000 × 2) + 1000 = 7000 ms; with no
                // clip the time is 0.
                val time = clip?.let {
                    ((project.getPlayPositionMs() - it.inPointMs) * it.mediaSpeed + it.trimInMs).toLong()
                } ?: 0L
                var removed: Pair<Long, Int>? = null
                // A beat is hit when its pixel lies within two beat radii of the offset, so a
                // radius of 10 px accepts 20 px either way; the first hit is removed, otherwise a
                // new beat is added and the list is re-sorted by pixel.
                val index = binding.beatsView.beats.indexOfFirst {
                    abs(offsetX - it.second) <= binding.beatsView.beatRadius * 2
                }
                if (index >= 0) {
                    removed = binding.beatsView.beats.removeAt(index)
                } else {
                    binding.beatsView.beats.add(Pair(time, offsetX))
                    binding.beatsView.beats.sortBy { it.second }
                }
                binding.beatsView.invalidate()
                // Selected when the toggle added a beat at the playhead rather than removing one.
                binding.imageLeft.setSelected(removed == null)
                if (removed != null) {
                    // Removes the removed pair's source time by value, which keeps the clip list
                    // in step with the view.
                    clip?.audioBeatList?.remove(removed.first)
                } else {
                    clip?.audioBeatList?.add(time)
                }
                // The bottom button stays enabled only while the clip has at least one beat.
                binding.imageBottom.setEnabled(clip?.audioBeatList?.isNotEmpty() == true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_audio_beat_panel,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the panel by any route emits ON and drops the back handler, so back presses are
        // no longer intercepted.
        viewModel.emitBeat(BeatOption.ON)
        backPressedCallback.remove()
    }

    override fun onGlobalLayout() {
        // Waits until layout has given the waveform a width, then scrolls once to the playhead's
        // pixel and unregisters: position 5000 ms, in point 2000 and 0.1 px/ms scroll to 300.
        if (binding.waveformView.width > 0) {
            val currX = Math.rint(((project.getPlayPositionMs() - (clip?.inPointMs
                ?: 0L)).toFloat() * pixelsPerMs).toDouble()).toFloat()
            binding.scrollView.scrollTo(currX.toInt(), 0)
            binding.waveformView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each guard dismisses and returns before any layout or listener setup, so the later code
        // can rely on a non-zero scale, a clip and a project.
        pixelsPerMs = arguments?.getFloat("pixels_per_ms", 0F) ?: 0F
        if (pixelsPerMs == 0F) {
            CommonUtils.logError("AudioBeat", ErrorMessageProvider.MISSING_PIXELS_PER_MS)
            dismiss()
            return
        }

        // The typed getSerializable overload exists from API 33; older versions use the untyped
        // call with a safe cast.
        val info = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let { it.getSerializable("audio_clip", MediaInfo::class.java) }
        } else {
            arguments?.getSerializable("audio_clip") as? MediaInfo
        }
        clip = info
        if (info == null) {
            CommonUtils.logError("AudioBeat", ErrorMessageProvider.MISSING_AUDIO_CLIP)
            dismiss()
            return
        }

        project = StreamingProjectManager.currentProject ?: run {
            CommonUtils.logError("AudioBeat", ErrorMessageProvider.MISSING_PROJECT)
            dismiss()
            return
        }

        com.google.common.base.m_2.l0("ve_4_12_music_beat_show", AudioTypeEventLogger(info))

        beatsEdited = false

        originalBeats.clear()
        // A separate copy, so toggles that change info.audioBeatList leave this snapshot as it
        // was.
        originalBeats.addAll(info.audioBeatList)

        // set title
        binding.textEnd.setText(
            getString(R.string.music) + " " + getString(R.string.vidma_beat)
        )

        viewModel.emitBeat(BeatOption.AUTO)

        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        // half-screen spacers on both sides of the track
        val half = TimelineUtils.getScreenWidth() / 2
        binding.spaceStart.updateLayoutParams<ViewGroup.LayoutParams> { width = half }
        binding.spaceEnd.updateLayoutParams<ViewGroup.LayoutParams> { width = half }

        val durationMs = info.visibleDurationMs
        // Track width in pixels, e.g. 0.1 px/ms over 30000 visible ms gives 3000.
        val viewWidth =
            Math.rint((pixelsPerMs * durationMs.toFloat()).toDouble()).toFloat().toInt()

        // set waveform
        MediaFrame(info).also {
            with(binding.waveformView) {
                setTag(R.id.tag_media, it)
                setBeatMode(true)
                updateLayoutParams { width = viewWidth }
            }
        }

        val beatRadius = binding.beatsView.beatRadius
        with(binding.beatsView) {
            // Leaves two beat radii of extra room on each side of the wave width and shifts
            // drawing by two radii to match.
            updateLayoutParams { width = viewWidth + beatRadius * 4 }
            offsetX = beatRadius * 2F
            highlightPosition = DEFAULT_INDEX
            dragging = true
        }
        val beats = binding.beatsView.beats
        beats.clear()
        // Only beats inside the trim range, both ends included, are shown; each is stored as
        // (source time, pixel), and its pixel is found by removing trim and speed, so 7000 ms with
        // trim-in 1000, speed 2 and 0.1 px/ms gives 300.
        info.audioBeatList.filter {
            it in info.trimInMs..info.trimOutMs
        }.forEach {
            val playTime = (it - info.trimInMs) / info.mediaSpeed
            val offsetX = Math.rint((playTime * pixelsPerMs).toDouble()).toFloat().toInt()
            beats.add(Pair(it, offsetX))
        }
        binding.beatsView.invalidate()

        binding.imageBottom.setEnabled(clip?.audioBeatList?.isNotEmpty() == true)

        binding.textStart.setText("00:00")
        // The left image starts selected if hasBeatNear reports a beat at pixel 0.
        binding.imageLeft.setSelected(binding.beatsView.hasBeatNear(0))

        // Registered only here, after the guards, so the first scroll runs once layout gives the
        // waveform its width.
        binding.waveformView.viewTreeObserver.addOnGlobalLayoutListener(this)

        editViewModel.secondaryLiveData?.observe(viewLifecycleOwner, FunctionObserver(3, ScrollToPlayheadAction(this, viewWidth)))

        listOf(binding.imageRight, binding.imageTop, binding.imageBottom, binding.imageLeft).forEach {
            it.setOnClickListener(this)
        }
        binding.scrollView.setOnTouchListener(com.applovin.impl.adview.StatelessTouchListener(1))
        binding.scrollView.setOnScrollChangeListener(WaveformScrollListener(this))
        // The wave data loads on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { loadWaveData(info) }
    }
}
