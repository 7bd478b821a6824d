package com.synerix.android.mvmaker.mveditor.export.preview.v2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.callback.CallbackDispatcher
import app.callbacks.ViewActionRunnable
import app.databinding.ActivityPlayerBinding
import app.seekbar.SeekBarChangeHandler
import com.meicam.sdk.NvsLiveWindow
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.ui.preview.MediaPreviewViewModel
import com.synerix.android.mvmaker.mveditor.ui.preview.previewMedia
import com.vidma.editor.R
import kotlinx.coroutines.launch

/**
 * Full-screen player for one video, started with a PreviewMediaWrapper under
 * "media_edit_wrapper_params" (the export result page and the media picker). The video plays on
 * its own timeline through MediaPreviewViewModel; the state and event collectors
 * (MediaPlayerStateObserver 0 and 1) drive the controls, the seek bar (milliseconds) dispatches
 * seek, stop and start, edit returns RESULT_OK and share hands the file on.
 */
class MediaPlayerActivityV2 : BaseActivity() {

    companion object {
        /** The flag the click and state handlers read before they touch the activity. */
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ActivityPlayerBinding

    /** Set when a seek-bar drag stopped running playback, so the release starts it again. */
    @JvmField
    var hasRestoredState = false

    /** The media that is played; null until onCreate has read a valid wrapper. */
    var mediaInfo: MediaInfo? = null

    private val playerViewModel: MediaPreviewViewModel by ViewModelLazy(
        MediaPreviewViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        DefaultCreationExtrasProvider(this)
    )

    fun getViewModel(): MediaPreviewViewModel = playerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wrapper = intent?.extras?.let {
            app.shared.j_2.n(it, "media_edit_wrapper_params", PreviewMediaWrapper::class.java)
        } as PreviewMediaWrapper?
        // A missing or invalid wrapper closes the screen before anything is inflated.
        if (wrapper == null || !wrapper.isValid()) {
            finish()
            return
        }
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackDispatcher(this, 24))

        val info = MediaInfo().apply {
            localPath = wrapper.path!!
            resolution = Pair(wrapper.width, wrapper.height)
            durationMs = wrapper.durationMs
        }
        if (info.resolution.first <= 0 || info.resolution.second <= 0 || TextUtils.isEmpty(info.localPath)) {
            finish()
            return
        }
        mediaInfo = info
        binding.root.keepScreenOn = true
        binding.titleTv.text = info.getNameFromPath(info.localPath)

        binding.playExitIv.setOnClickListener(MediaPlayerControlListener(this, 0))
        binding.playButton.setOnClickListener(MediaPlayerControlListener(this, 1))
        binding.liveWindow.setOnClickListener(MediaPlayerControlListener(this, 2))
        val edit = MediaPlayerEditClickListener(this)
        binding.editIv.setOnClickListener { edit.invoke(it) }
        val share = ShareClickListener(this)
        binding.shareIv.setOnClickListener { share.invoke(it) }
        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 9))

        lifecycleScope.launch { ResumedPlayerStateLauncher(this@MediaPlayerActivityV2).launch() }
        lifecycleScope.launch { ResumedProgressCollectorLauncher(this@MediaPlayerActivityV2).launch() }

        // The video gets its own timeline, sized to the media; the seek bar takes its length
        // once the clip is on it, and playback starts by itself.
        val liveWindow: NvsLiveWindow = binding.liveWindow
        liveWindow.fillMode = NvsLiveWindow.FILLMODE_PRESERVEASPECTFIT
        playerViewModel.timeline = TimelineUtil.createTimeline(
            1080, info.resolution.first.toFloat(), info.resolution.second.toFloat()
        )
        lifecycleScope.launch {
            playerViewModel.previewMedia(info.localPath, liveWindow, DurationChangeHandler(this@MediaPlayerActivityV2))
            binding.root.post(ViewActionRunnable(this@MediaPlayerActivityV2, 10))
        }
        com.google.common.base.m_2.l0("ve_1_6_player_show", VipStateBundleSetter.vipEventZero)
    }

    /** Run by ViewActionRunnable kind 10 once the media is on the timeline. */
    suspend fun autoPlayClickCoroutine() {
        AutoPlayClickCoroutine(this).invoke()
    }

    override fun onResume() {
        super.onResume()
        StreamingContextProvider.getStreamingContext().setPlaybackCallback(playerViewModel)
        StreamingContextProvider.getStreamingContext().setPlaybackCallback2(playerViewModel)
    }

    override fun onPause() {
        super.onPause()
        StreamingContextController.pauseTimeline()
        StreamingContextProvider.getStreamingContext().setPlaybackCallback(null)
        StreamingContextProvider.getStreamingContext().setPlaybackCallback2(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        com.google.common.base.m_2.j0("ve_1_6_2_player_back")
        val timeline = if (mediaInfo != null) playerViewModel.timeline else null
        if (timeline != null) {
            StreamingContextController.stopSync()
            StreamingContextProvider.getStreamingContext().removeTimeline(timeline)
            playerViewModel.timeline = null
        }
    }

    /** Shows or hides the title bar and the control bar together. */
    fun setControlsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.titleLl.visibility = visibility
        binding.videoControlContainer.visibility = visibility
    }

    /** Puts the play icon back and clears the "playing" tag the click handler reads. */
    fun resetPlayIcon() {
        binding.btnPlayPause.tag = null
        binding.btnPlayPause.setImageResource(R.drawable.edit_player_play)
    }

    /** Moves the seek bar and the position text to [progressMs]. */
    fun setProgressDisplay(progressMs: Int) {
        binding.seekBar.progress = progressMs
        binding.currentTimeText.text = TimeFormatUtils.formatTimeWithMillis(progressMs.toLong())
    }
}
