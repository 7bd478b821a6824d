/*
 * Plays one media file from the fragment arguments in a live window, either as a plain preview
 * with a progress bar or, in trim mode, with a range seek bar for picking a clip. onViewCreated
 * checks the MediaInfo, builds a timeline from its resolution and starts PreviewMediaJob to load
 * it. It then wires LiveData observers and click handlers, each given this fragment. onResume
 * registers playbackStateLiveData with StreamingContextController and installs one playback
 * callback on the shared streaming context, and onPause removes both. playRange takes milliseconds
 * and converts them to microseconds for the timeline, and onDestroyView stops playback and
 * releases the timeline.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import clicks.setOnClick
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.ProcessInfo
import com.synerix.android.media.editorbase.meishe.StreamPlaybackCallback
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils
import com.synerix.android.media.editorbase.StreamingContextProvider
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsTimeline
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.LiveWindowBinding
import kotlinx.coroutines.launch
import app.seekbar.SeekBarChangeHandler
import resolutions.toLogString
import timelines.TimelineUtils

class MediaPreviewFragment : PreviewBaseFragment() {
    companion object {
        const val INITIAL_PROGRESS = 0
    }

    /**
     * Shared with the host activity; confirmTrim turns its loading state on before leaving.
     */
    val viewModel by activityViewModels<AlbumViewModel>()

    /**
     * Created in onViewCreated and released in onDestroyView; while it is null, playRange and the
     * teardown do nothing.
     */
    @JvmField var timeline: NvsTimeline? = null
    /**
     * Millisecond bounds of the last range passed to playRange, which compares them to choose
     * between resuming and restarting; both start at 0.
     */
    private var lastStartTime: Long = 0
    private var lastEndTime: Long = 0

    lateinit var binding: LiveWindowBinding
    var mediaInfo: MediaInfo? = null
    /**
     * Set from the arguments. "preview" shows the simple controls and the progress bar, and "trim"
     * shows the range seek bar panel. Any other value hides both panels, but updates still go to
     * the progress bar.
     */
    var previewModel: String = "preview"

    /**
     * True while playing. During resume it is registered as a listener on
     * StreamingContextController, and it drives PlayStateObserver.
     */
    val playbackStateLiveData = MutableLiveData(false)
    /**
     * Carries an integer state to PlaybackStateAction while the view exists.
     */
    val stateLiveData = MutableLiveData<Int>()
    /**
     * Built once, on the first onResume, and reused after that, so the same callback object fills
     * both callback slots on every resume.
     */
    private val playbackCallbackLazy: Lazy<StreamPlaybackCallback> = lazy(PlayerListenerFactory(this))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_vidma_media_preview, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timeline?.let {
            // Playback stops before the clips, then track 0, then the timeline itself are removed
            // from the shared streaming context. Clearing the field afterwards turns later
            // playRange calls into no-ops.
            StreamingContextController.stopSync()
            TimelineUtils.mainVideoTrack(it).removeAllClips()
            it.removeVideoTrack(0)
            StreamingContextProvider.streamingContext.removeTimeline(it)
        }
        timeline = null
    }

    override fun onPause() {
        super.onPause()
        if (CommonUtils.isLoggable(4)) {
            Log.i("MediaPreviewFragment", "method->onPause ")
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.log("MediaPreviewFragment", "method->onPause ")
            }
        }
        // Undoes onResume, so a paused fragment leaves no listener or callback on the global
        // streaming context.
        StreamingContextController.playbackListeners.remove(playbackStateLiveData)
        StreamingContextProvider.streamingContext.setPlaybackCallback(null)
        StreamingContextProvider.streamingContext.setPlaybackCallback2(null)
    }

    override fun onResume() {
        super.onResume()
        if (CommonUtils.isLoggable(4)) {
            Log.i("MediaPreviewFragment", "method->onResume ")
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.log("MediaPreviewFragment", "method->onResume ")
            }
        }
        // When the listener is newly added, its value is synced with the engine, because playback
        // may have changed while the fragment was paused.
        if (StreamingContextController.playbackListeners.add(playbackStateLiveData)) {
            playbackStateLiveData.value = StreamingContextController.isPlaying()
        }
        val playbackCallback = playbackCallbackLazy.value
        StreamingContextProvider.streamingContext.setPlaybackCallback(playbackCallback)
        StreamingContextProvider.streamingContext.setPlaybackCallback2(playbackCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments leave mediaInfo null, which fails the check below, and fall back to
        // preview mode.
        mediaInfo = arguments?.getSerializable("media_info_key") as? MediaInfo
        previewModel = arguments?.getString("preview_model_key") ?: "preview"

        val mediaInfo = mediaInfo
        // Media that is absent, has a duration, width or height that is not positive, or has an
        // empty path is rejected; for example, a resolution of 0 by 720 leaves the screen at once.
        if (mediaInfo == null || mediaInfo.durationMs <= 0L || mediaInfo.resolution.first <= 0 || mediaInfo.resolution.second <= 0 || TextUtils.isEmpty(mediaInfo.localPath)) {
            if (CommonUtils.isLoggable(4)) {
                Log.i("MediaPreviewFragment", "method->initView mediaInfo is null")
                if (CommonUtils.isFileLogEnabled) {
                    LogHelper.log("MediaPreviewFragment", "method->initView mediaInfo is null")
                }
            }
            // Returning here skips timeline creation and all wiring, so onDestroyView later finds
            // a null timeline.
            exitPreview()
            return
        }

        binding.controlsLayout.isVisible = previewModel == "preview"
        binding.ivPlayer.isVisible = previewModel == "preview"
        binding.playbackControl.root.isVisible = previewModel == "trim"
        binding.ivOk.isVisible = previewModel == "preview"
        // Keeps the display awake for as long as this view is shown.
        binding.root.keepScreenOn = true

        if (CommonUtils.isLoggable(4)) {
            val message = "method->initView mediaInfo: $mediaInfo"
            Log.i("MediaPreviewFragment", message)
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.log("MediaPreviewFragment", message)
            }
        }

        mediaInfo.apply {
            // Sets up the duration display before loading starts, so progress updates have a
            // maximum to move against.
            updateDuration(durationMs)
            binding.liveWindow.fillMode = NvsLiveWindow.FILLMODE_PRESERVEASPECTFIT
            EffectMaskUtils.parseColor("#1e1d22").let {
                binding.liveWindow.setBackgroundColor(
                    it.r, it.g, it.b
                )
            }
            // The timeline is sized from the media's resolution and kept on the fragment so that
            // playRange and onDestroyView can reach it.
            val timeline = TimelineUtil.createTimeline(1080, resolution.first.toFloat(), resolution.second.toFloat())
            this@MediaPreviewFragment.timeline = timeline
            val mediaPath = mediaInfo.localPath
            if (CommonUtils.isLoggable(4)) {
                val videoRes = timeline.videoRes
                val message = "method->previewMedia,${videoRes?.toLogString()}, [mediaPath = $mediaPath]"
                Log.i("MediaPreviewFragment", message)
                if (CommonUtils.isFileLogEnabled) {
                    LogHelper.log("MediaPreviewFragment", message)
                }
            }
            // Loading runs in the fragment's lifecycleScope, so it is cancelled when the fragment
            // is destroyed, not when only its view is.
            lifecycleScope.launch {
                val previewMediaJob = PreviewMediaJob(mediaPath, timeline, this@MediaPreviewFragment, this@apply)
                previewMediaJob.start()
            }

            if (previewModel == "trim") {
                binding.playbackControl.fileNameText.text = StickFileUtils.getFileName(mediaInfo.localPath)
                // Posting to thumbLayout defers thumb setup until after its layout pass; if
                // thumbLayout is null, no thumbs are set up. Both thumbs get the same media path.
                binding.playbackControl.rangeSeekBar.thumbLayout?.post {
                    binding.playbackControl.rangeSeekBar.initThumbView(true, mediaInfo.localPath)
                    binding.playbackControl.rangeSeekBar.initThumbView(false, mediaInfo.localPath)
                }
            }
        }

        // Both observers use viewLifecycleOwner, so they stop with the view and are added again if
        // the view is recreated.
        playbackStateLiveData.observe(viewLifecycleOwner, CallbackWrapper(22, PlayStateObserver(this)))
        stateLiveData.observe(viewLifecycleOwner, CallbackWrapper(22, PlaybackStateAction(this)))

        binding.playExitIv.setOnClick(CloseClickAction(this))
        binding.ivOk.setOnClick(PlayClickAction(this))
        binding.ivPlayer.setOnClick(ResumeClickAction(this))
        binding.playbackControl.btnPlay.setOnClick(PauseClickAction(this))
        binding.playbackControl.btnAdd.setOnClick(PlayPauseClickAction(this))
        // Unlike the other handlers, the live window's action is given no fragment reference.
        binding.liveWindow.setOnClick(ClearTimelineAction)
        binding.progressBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 11))
        binding.playbackControl.rangeSeekBar.setChangeListener(MultiFragmentCallback(this, 3))
    }

    /**
     * Ignores durations that are not positive, and returns early when the widget already holds the
     * value, so a repeated call does not reset the progress bar to zero. In preview mode, a
     * duration of 65000 ms sets the bar maximum to 65000 and shows the formatted total.
     */
    fun updateDuration(duration: Long) {
        if (duration <= 0L) return
        val totalDuration = TimeFormatUtils.formatTimeWithMillis(duration)
        if (previewModel == "trim") {
            if (duration == binding.playbackControl.rangeSeekBar.duration) return
            binding.playbackControl.rangeSeekBar.duration = duration
            binding.playbackControl.totalDurationText.text = "/$totalDuration"
        } else {
            if (binding.progressBar.max.toLong() == duration) return
            binding.progressBar.max = duration.toInt()
            binding.progressBar.progress = INITIAL_PROGRESS
            binding.timeText.hint = "00:00.00"
            binding.timeText.text = totalDuration
        }
    }

    /**
     * Takes a position in the same millisecond unit as the duration. In trim mode it moves the
     * range seek bar's playhead; otherwise the progress bar moves and titleText shows the time.
     */
    fun updateProgress(progress: Int) {
        val currentTime = TimeFormatUtils.formatTimeWithMillis(progress.toLong())
        if (previewModel == "trim") {
            binding.playbackControl.currentTimeText.hint = "00:00.00"
            binding.playbackControl.rangeSeekBar.updatePlayheadPosition(progress.toLong())
            binding.playbackControl.currentTimeText.text = currentTime
        } else {
            binding.progressBar.progress = progress
            binding.titleText.hint = "00:00.00"
            binding.titleText.text = currentTime
        }
    }

    // Shows the selected clip length, with the duration itself highlighted.
    fun updateSelectedDuration() {
        if (previewModel == "trim") {
            val startRangeTime = binding.playbackControl.rangeSeekBar.startRangeTime
            val selectedDuration = TimeFormatUtils.formatTimeWithMillis(
                binding.playbackControl.rangeSeekBar.endRangeTime - startRangeTime
            )
            val span = ForegroundColorSpan(Color.parseColor("#FF00FFE4"))
            val text = SpannableString(getString(R.string.vidma_selecet_duration_clip, selectedDuration))
            // The span goes where the formatted length first occurs in the localized text. The
            // string resource must contain it, because an index of -1 would make setSpan throw.
            val start = text.indexOf(selectedDuration)
            text.setSpan(span, start, start + selectedDuration.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.playbackControl.selectedDurationText.text = text
        }
    }

    /**
     * Works as a play/pause toggle: it pauses if anything is playing, and otherwise plays the
     * selected range in trim mode or the whole media. It does nothing when the duration is missing
     * or not positive.
     */
    internal fun playSelectedRange() {
        val duration = mediaInfo?.durationMs ?: 0L
        if (duration > 0L) {
            if (StreamingContextController.isPlaying()) {
                StreamingContextController.pauseTimeline()
            } else {
                if (previewModel == "trim") {
                    val startOffset = binding.playbackControl.rangeSeekBar.startRangeTime
                    val endOffset = binding.playbackControl.rangeSeekBar.endRangeTime
                    playRange(startOffset, endOffset)
                } else {
                    playRange(0, duration)
                }
            }
        }
    }

    // Resumes a paused playback of the same range; otherwise plays the range, keeping the current
    // position when it lies inside the range with at least 100 ms left.
    fun playRange(startTime: Long, endTime: Long) {
        // Resuming applies only when the range is unchanged and the engine reports a paused
        // playback; a failed resume is logged and falls through to a fresh start.
        if (startTime == lastStartTime && endTime == lastEndTime && StreamingContextProvider.streamingContext.isPlaybackPaused) {
            val isResumed = StreamingContextProvider.streamingContext.resumePlayback()
            if (isResumed) {
                playbackStateLiveData.value = true
                return
            } else {
                CommonUtils.logError("MediaPreviewFragment", PreviewStateSupplier.DEFAULT_KIND)
            }
        }
        // The range is remembered even when there is no timeline, so the next call with the same
        // bounds may try to resume.
        lastStartTime = startTime
        lastEndTime = endTime

        timeline?.let { tl ->
            // milliseconds to microseconds
            val startTime = startTime * 1000
            val endTime = endTime * 1000
            var currentPosition = startTime
            val time = TimelineUtils.currentTime(tl)
            // For a range of 2000 to 10000 ms, a current time of 5,000,000 µs is kept. A current
            // time of 9,950,000 µs leaves only 50,000 µs, under the 100 ms margin, so playback
            // restarts at 2,000,000 µs.
            if (time in startTime until endTime && endTime - time >= 100 * 1000) {
                currentPosition = time
            }
            // Plays from the chosen position to the end of the range through the shared
            // controller.
            StreamingContextController.playTimeline(tl, currentPosition, endTime, 1, true, 0x200)
        }
    }

    /**
     * Pops the back stack from a coroutine on lifecycleScope rather than inline.
     */
    fun exitPreview() {
        lifecycleScope.launch {
            popBackStackCoroutine()
        }
    }

    /**
     * In trim mode the selected range must be at least 100 ms; a shorter range shows a toast and
     * keeps the screen open. Otherwise the start and length are written into the media's
     * processInfo, with a new ProcessInfo created when there is none. Then loading is set and the
     * preview exits. Other modes go straight to loading and exit.
     */
    internal fun confirmTrim() {
        if (previewModel == "trim") {
            val mediaInfo = mediaInfo
            val process = mediaInfo?.processInfo ?: ProcessInfo()
            val start = binding.playbackControl.rangeSeekBar.startRangeTime
            val end = binding.playbackControl.rangeSeekBar.endRangeTime
            val duration = end - start
            if (duration < 100) {
                Toast.makeText(
                    requireContext(),
                    R.string.vidma_video_too_short, Toast.LENGTH_LONG
                ).show()
                return
            }
            process.startMs = start
            process.durationMs = end - start
            mediaInfo?.processInfo = process
        }
        viewModel.setLoading(true)
        exitPreview()
    }
}
