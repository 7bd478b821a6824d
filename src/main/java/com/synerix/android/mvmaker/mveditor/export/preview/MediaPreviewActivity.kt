/*
 * Plays one media item full screen, with tap-to-toggle play and pause, a seek bar, and elapsed and
 * total time labels. onCreate reads a MediaWrapper from the intent extras, builds the player over
 * a media source factory, and wires the buttons and seek bar. preparePlayer then attaches the
 * surface and loads the path. The activity implements Player.Listener and is handed to the player
 * in preparePlayer, so the player's callbacks drive the UI: the spinner, play icon, seek bar
 * range, progress loop and surface size. The flags hasError, savedProgress, resumeOnStart and
 * resumePlayWhenReady carry state between those callbacks and the lifecycle methods, which save it
 * in onStop and restore it in onStart.
 */
package com.synerix.android.mvmaker.mveditor.export.preview

import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.music.CacheDataSourceFactory2
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.vidma.editor.R
import app.databinding.VideoPlayerBinding2 as VideoPlayerBinding
import extensions.setSafeClickListener
import java.lang.ref.WeakReference
import app.util.CommonUtils
import playback.ProgressRunnable
import com.google.android.exoplayer2.video.VideoSize
import app.seekbar.SeekBarChangeHandler

/**
 * 单视频播放
 */
class MediaPreviewActivity : com.synerix.android.mvmaker.base.BaseActivity(), Player.Listener {

    /**
     * TAG tags every log line here. DEFAULT_PROGRESS is the reset value for the progress UI and
     * savedProgress, and the fallback when reading the position throws.
     */
    companion object {
        private const val TAG = "MediaPreviewActivity"
        const val DEFAULT_PROGRESS = 0
    }

    lateinit var playerBinding: VideoPlayerBinding
    /**
     * Built at the start of onCreate, before the intent is checked. So even when onCreate finishes
     * early, onDestroy's stopAndReleasePlayer finds an initialized player.
     */
    lateinit var player: g0_2

    /**
     * Set in onStop only when isPlayerActive() holds, and cleared in onStart once the saved state
     * has been handed back. If the player is not active at onStart, the flag stays set.
     */
    var resumeOnStart: Boolean = false
    /**
     * Holds what player.c() returned at stop time, and is passed back through setPlayWhenReady in
     * onStart.
     */
    var resumePlayWhenReady = false

    var isPlaying = false
    /**
     * Set by showErrorState and cleared only when state 3 arrives. While it is set,
     * isPlayerActive() is false, updateSeekBarMax uses 0, and togglePauseOrStart calls
     * preparePlayer again instead of starting playback.
     */
    var hasError = false
    var isSeeking = false
    var seekProgress = 0
    /**
     * An Int narrowed from player.o(), captured on pause and stop and passed to f in
     * setPlayWhenReady. Reaching state 4 resets it to 0, so the next start passes 0L.
     */
    var savedProgress = DEFAULT_PROGRESS

    var mediaEditParams: MediaWrapper? = null

    @Volatile
    var videoPath: String? = ""

    /**
     * Keeps the last posted runnable so it can be removed before a new one is posted; otherwise
     * two progress loops could run at once.
     */
    var progressRunnable: ProgressRunnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerBinding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(playerBinding.root)
        // DefaultMediaSourceFactory creates every source the player loads, and it reads bytes
        // through the factory returned by CacheDataSourceFactory2.getInstance.
        val httpDataSourceFactory = CacheDataSourceFactory2.getInstance(this)
        val mediaSourceFactory = DefaultMediaSourceFactory(httpDataSourceFactory)
        val playerBuilder = s_2(this)
        playerBuilder.b(1000L)
        playerBuilder.d(mediaSourceFactory)
        player = playerBuilder.a()

        //解析intent
        val bundle = intent?.extras
        // Uses the extras key "media_edit_wrapper_params". A null bundle leaves the wrapper null.
        val mediaWrapper = bundle?.let {
            app.shared.j_2.n(it, "media_edit_wrapper_params", MediaWrapper::class.java) as MediaWrapper?
        }
        // A missing wrapper or an empty path shows a toast and finishes before any listener is
        // wired or preparePlayer runs. The player has already been built, and onDestroy still
        // cleans it up.
        if (mediaWrapper == null || TextUtils.isEmpty(mediaWrapper.path)) {
            Toast.makeText(this, R.string.vidma_unexpected_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->parseParams beanWrapper: $mediaWrapper")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->parseParams beanWrapper: $mediaWrapper")
            }
        }

        mediaEditParams = mediaWrapper
        videoPath = mediaWrapper.path

        // The ✓ keeps the previewed media (the chooser's result reads media_edit_result_params)
        playerBinding.ivOk.setSafeClickListener(MediaPreviewApplyClick(this))

        // Only closes the screen. Player teardown happens in onDestroy.
        playerBinding.playExitIv.setSafeClickListener {
            finish()
        }

        //playerView的点击事件
        playerBinding.videoClickFl.setOnClickListener { togglePauseOrStart() }

        //pausePlayerButton的点击事件
        playerBinding.iconVideoPlay.setOnClickListener { togglePauseOrStart() }

        //时间轴事件监听
        playerBinding.progressBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 8))

        // Runs after the click and seek listeners are attached. Any early return inside it also
        // finishes the activity.
        preparePlayer()

        //视频默认的封面
        mediaEditParams?.let {
            // The cover image stays visible until state 3 arrives with t() true, which hides
            // previewImageIv.
            Glide.with(this).load(it.previewImageUrl)
                .into(playerBinding.previewImageIv)
        }
    }

    override fun onStart() {
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onStart")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onStart")
            }
        }
        super.onStart()
        // While this activity is in front, the hardware volume keys adjust the music stream.
        volumeControlStream = AudioManager.STREAM_MUSIC
        if (resumeOnStart) {
            //有未播放完成的视频
            if (isPlayerActive()) {
                resumeOnStart = false
                setPlayWhenReady(resumePlayWhenReady)
            }
        }

    }

    override fun onStop() {
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onStop")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onStop")
            }
        }
        super.onStop()
        //记录暂停状态，回到前台时恢复播放
        if (isPlayerActive()) {
            resumeOnStart = true
            resumePlayWhenReady = player.c()
            player.J(false)
            // runCatching turns a failing read into 0. The Long from o() is narrowed with toInt.
            savedProgress =
                runCatching { player.o().toInt() }.getOrElse { DEFAULT_PROGRESS }
            showPauseUi()
            if (CommonUtils.vskitLogEnable(4)) {
                Log.i(TAG, "method->onPause invoke pause progressWhenPaused: $savedProgress")
                if (CommonUtils.logToFile) {
                    LogHelper.i(
                        TAG,
                        "method->onPause invoke pause progressWhenPaused: $savedProgress"
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onResume ")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onResume ")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onPause ")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onPause ")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs stopAndReleasePlayer after super.onDestroy(). Together with the early build in
        // onCreate, this path also runs when onCreate finished early.
        stopAndReleasePlayer()
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onDestroy")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onDestroy")
            }
        }
    }

    /**
     * Passes this activity to D first. Then N and C run inside runCatching, so any exception they
     * throw is only logged and never rethrown.
     */
    fun stopAndReleasePlayer() {
        player.D(this)
        runCatching {
            player.N()
            player.C()
        }.exceptionOrNull()?.let { exception ->
            if (CommonUtils.vskitLogEnable(4)) {
                Log.i(TAG, "method->stopAndReleasePlayer exception: $exception")
                if (CommonUtils.logToFile) {
                    LogHelper.i(TAG, "method->stopAndReleasePlayer exception: $exception")
                }
            }
        }
    }

    /**
     * Called from onCreate and again from togglePauseOrStart after an error, so it also serves as
     * the retry path. A null or empty path finishes the activity.
     */
    fun preparePlayer() {
        if (TextUtils.isEmpty(videoPath)) {
            finish()
            return
        }
        player.L(playerBinding.surfaceView)
        player.J(true)
        player.M()
        var seekParameters: SeekParameters? = SeekParameters.CLOSEST_SYNC
        player.T()
        //未设置时回退到默认参数
        if (seekParameters == null) {
            // This falls back to SeekParameters.DEFAULT when CLOSEST_SYNC is null.
            seekParameters = SeekParameters.DEFAULT
        }
        player.exoPlayer.setSeekParameters(seekParameters)
        player.l.a(this)
        // The isEmpty check above means the elvis fallback does not apply here.
        player.setMediaItem(MediaItem.fromUri(videoPath ?: ""))
        player.B()
        player.e()
        if (videoPath != null) {
            // Shows the spinner and hides the play icon, control bar and tap layer until
            // onPlaybackStateChanged reports buffering or ready.
            playerBinding.pbVideo.visibility = View.VISIBLE
            playerBinding.iconVideoPlay.visibility = View.GONE
            playerBinding.videoControlContainer.visibility = View.GONE
            playerBinding.videoClickFl.visibility = View.GONE
        }
    }

    fun isPlayerActive(): Boolean {
        // The state codes follow Player: 1 idle, 2 buffering, 3 ready, 4 ended, matching the
        // labels logged in onPlaybackStateChanged.
        val playbackState = player.u()
        //2:缓冲中 3:就绪
        return ((playbackState == 2) || (playbackState == 3)) && !hasError
    }

    //播放状态变化
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (CommonUtils.vskitLogEnable(4)) {
            val state = when (playbackState) {
                1 -> "STATE_IDLE"
                2 -> "STATE_BUFFERING"
                3 -> "STATE_READY"
                4 -> "STATE_ENDED"
                else -> "None"
            }
            Log.i(TAG, "method->onPlaybackStateChanged [playbackState = $state]")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onPlaybackStateChanged [playbackState = $state]")
            }
        }
        when (playbackState) {
            // With no error, idle shows the play icon and resets the progress to 0. With hasError
            // set, it calls showErrorState without a toast and logs the state through
            // CommonUtils.logError.
            1 -> {
                if (!hasError) {
                    if (CommonUtils.vskitLogEnable(4)) {
                        Log.i(TAG, "method->showPreparedUi ")
                        if (CommonUtils.logToFile) {
                            LogHelper.i(TAG, "method->showPreparedUi ")
                        }
                    }
                    playerBinding.iconVideoPlay.visibility = View.VISIBLE
                    updateProgressUi(DEFAULT_PROGRESS)
                } else {
                    showErrorState(false)
                    CommonUtils.logError(TAG, PlaybackStateLogMessage(playbackState))
                }
            }

            2 -> {
                if (CommonUtils.vskitLogEnable(4)) {
                    Log.i(TAG, "method->showBufferingUi")
                    if (CommonUtils.logToFile) {
                        LogHelper.i(TAG, "method->showBufferingUi")
                    }
                }
                playerBinding.pbVideo.visibility = View.VISIBLE
                playerBinding.iconVideoPlay.visibility = View.GONE
            }

            3 -> {
                // Reaching ready clears hasError, so the next toggle plays instead of preparing
                // again.
                hasError = false
                // When t() returns true, the controls and tap layer appear and the cover is
                // hidden. Otherwise the pause UI is shown.
                if (player.t()) {
                    if (CommonUtils.vskitLogEnable(4)) {
                        Log.i(TAG, "method->showStartUi")
                        if (CommonUtils.logToFile) {
                            LogHelper.i(TAG, "method->showStartUi")
                        }
                    }
                    playerBinding.iconVideoPlay.visibility = View.GONE
                    playerBinding.pbVideo.visibility = View.GONE
                    playerBinding.videoControlContainer.visibility = View.VISIBLE
                    playerBinding.videoClickFl.visibility = View.VISIBLE
                    playerBinding.previewImageIv.visibility = View.GONE
                } else {
                    showPauseUi()
                }
                // Refreshes the seek bar range on every ready state, as well as on each timeline
                // change.
                updateSeekBarMax()
            }

            4 -> {
                if (CommonUtils.vskitLogEnable(4)) {
                    Log.i(TAG, "method->showCompleteUi ")
                    if (CommonUtils.logToFile) {
                        LogHelper.i(TAG, "method->showCompleteUi ")
                    }
                }
                playerBinding.iconVideoPlay.visibility = View.VISIBLE
                playerBinding.pbVideo.visibility = View.GONE
                // Ending resets savedProgress, so a later start through setPlayWhenReady passes
                // position 0.
                savedProgress = DEFAULT_PROGRESS
            }
        }
    }

    //时间轴变化
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onTimelineChanged [reason = $reason]")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onTimelineChanged [reason = $reason]")
            }
        }
        updateSeekBarMax()
    }

    //播放中状态变化
    override fun onIsPlayingChanged(playing: Boolean) {
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onIsPlayingChanged [isPlaying = $playing]")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onIsPlayingChanged [isPlaying = $playing]")
            }
        }
        // Removes any queued runnable before posting a fresh one. The runnable holds the activity
        // and player only through WeakReferences, so a queued runnable does not keep either of
        // them reachable.
        if (playing) {
            progressRunnable?.let {
                playerBinding.surfaceView.removeCallbacks(it)
            }
            val runnable = ProgressRunnable(
                WeakReference(this@MediaPreviewActivity),
                WeakReference(player)
            )
            progressRunnable = runnable
            playerBinding.surfaceView.post(runnable)
            isPlaying = true
        } else {
            // When playback stops, the progress loop is dequeued and isPlaying drops to false.
            playerBinding.surfaceView.removeCallbacks(progressRunnable)
            isPlaying = false
        }
    }

    //播放事件
    override fun onEvents(player: Player, events: Player.Events) {
    }

    //播放位置跳变，1 为 seek
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Reason 1 is Player's seek discontinuity. The label jumps to o() right away instead of
        // waiting for the next progress tick.
        if (reason == 1) {
            updateProgressUi(player.o().toInt())
        }
    }

    //视频尺寸变化
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onVideoSizeChanged [videoSize = $videoSize]")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onVideoSizeChanged [videoSize = $videoSize]")
            }
        }
        val layoutParams = playerBinding.surfaceView.layoutParams
        // updateVideoSize is only called when the surface layout params differ from the reported
        // video size.
        if (layoutParams.width != videoSize.width || layoutParams.height != videoSize.height) {
            updateVideoSize(videoSize.width, videoSize.height)
        }
    }

    //Surface 尺寸变化
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onSurfaceSizeChanged [width = $width, height = $height]")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onSurfaceSizeChanged [width = $width, height = $height]")
            }
        }
    }

    //playWhenReady 变化
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(
                TAG,
                "method->onPlayWhenReadyChanged [playWhenReady = $playWhenReady, reason = $reason]"
            )
            if (CommonUtils.logToFile) {
                LogHelper.i(
                    TAG,
                    "method->onPlayWhenReadyChanged [playWhenReady = $playWhenReady, reason = $reason]"
                )
            }
        }
    }

    //播放出错
    override fun onPlayerError(error: PlaybackException) {
        // Only ExoPlaybackException instances are logged. The error UI is set by
        // onPlayerErrorChanged.
        if (error !is ExoPlaybackException) return
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onPlayerError [error = $error]")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onPlayerError [error = $error]")
            }
        }
    }

    //播放错误变化
    override fun onPlayerErrorChanged(playbackError: PlaybackException?) {
        val error = playbackError as? ExoPlaybackException
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->onPlayerErrorChanged [error = $error]")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->onPlayerErrorChanged [error = $error]")
            }
        }
        // Every call ends in showErrorState(true), whatever playbackError holds, including null or
        // a non-Exo error.
        showErrorState(true)
    }

    /**
     * Shows the play icon so that a tap reaches togglePauseOrStart, which re-prepares because
     * hasError is now set. It also resets the progress to 0.
     */
    fun showErrorState(showToast: Boolean) {
        if (showToast) {
            Toast.makeText(this, R.string.vidma_unexpected_error, Toast.LENGTH_LONG).show()
        }
        hasError = true
        playerBinding.iconVideoPlay.visibility = View.VISIBLE
        playerBinding.pbVideo.visibility = View.GONE
        updateProgressUi(DEFAULT_PROGRESS)
    }

    fun showPauseUi() {
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->showPauseUi ")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->showPauseUi ")
            }
        }
        playerBinding.iconVideoPlay.visibility = View.VISIBLE
        playerBinding.pbVideo.visibility = View.GONE
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        // Passes J the flag and then passes f the saved position. Example: savedProgress 4200
        // leads to f(4200L).
        player.J(playWhenReady)
        player.f(savedProgress.toLong())
    }

    /** The play button's click (PreviewButtonClickListener): the same toggle as a tap on the video. */
    fun togglePlayback() = togglePauseOrStart()

    //暂停或开始
    fun togglePauseOrStart() {
        // When c() is true, this pauses and stores the position. Otherwise it plays from
        // savedProgress, or calls preparePlayer if an error is pending.
        if (player.c()) {
            if (CommonUtils.vskitLogEnable(4)) {
                Log.i(TAG, "method->togglePauseOrStart invoke pause")
                if (CommonUtils.logToFile) {
                    LogHelper.i(TAG, "method->togglePauseOrStart invoke pause")
                }
            }
            player.J(false)
            savedProgress =
                runCatching { player.o().toInt() }.getOrElse { DEFAULT_PROGRESS }
            showPauseUi()
        } else {
            if (!hasError) {
                if (CommonUtils.vskitLogEnable(4)) {
                    Log.i(TAG, "method->togglePauseOrStart invoke start")
                    if (CommonUtils.logToFile) {
                        LogHelper.i(TAG, "method->togglePauseOrStart invoke start")
                    }
                }
                setPlayWhenReady(true)
            } else {
                preparePlayer()
            }
        }
    }

    fun updateVideoSize(videoWidth: Int, videoHeight: Int) {
        // A zero width or height would divide by zero in the ratio checks below, so it is logged
        // and ignored.
        if (videoWidth == 0 || videoHeight == 0) {
            if (CommonUtils.vskitLogEnable(5)) {
                Log.w(
                    TAG,
                    "method->updateVideoSize illeagle video width or height [videoWidth = $videoWidth, videoHeight = $videoHeight]"
                )
                if (CommonUtils.logToFile) {
                    LogHelper.w(
                        TAG,
                        "method->updateVideoSize illeagle video width or height [videoWidth = $videoWidth, videoHeight = $videoHeight]"
                    )
                }
            }
            return
        }

        val videoLayoutParams = playerBinding.surfaceView.layoutParams
        val rootViewWidth = playerBinding.root.width
        val rootViewHeight = playerBinding.root.height
        val scaledWidth: Int
        val scaledHeight: Int
        // Fits the video inside the root view and keeps its aspect ratio. Example: a 1920x1080
        // video (1.78) in a 1080x2000 root (0.54) fills the width, giving 1080x607. A 1080x1920
        // video (0.56) in a 1080x1700 root (0.64) fills the height, giving 956x1700.
        if ((videoWidth / videoHeight.toFloat()) > (rootViewWidth / rootViewHeight.toFloat())) {
            //以宽为基准进行缩放
            scaledWidth = rootViewWidth
            scaledHeight = (scaledWidth / (videoWidth / videoHeight.toFloat())).toInt()
        } else {
            //以高为基准进行缩放
            scaledHeight = rootViewHeight
            scaledWidth = (scaledHeight * (videoWidth / videoHeight.toFloat())).toInt()
        }
        if (CommonUtils.vskitLogEnable(4)) {
            Log.i(TAG, "method->videoPrepared width: $scaledWidth height: $scaledHeight")
            if (CommonUtils.logToFile) {
                LogHelper.i(TAG, "method->videoPrepared width: $scaledWidth height: $scaledHeight")
            }
        }
        videoLayoutParams.width = scaledWidth
        videoLayoutParams.height = scaledHeight
        playerBinding.surfaceView.layoutParams = videoLayoutParams
    }

    fun updateSeekBarMax() {
        runCatching {
            // Only writes when the seek bar max differs from s().toInt(). Example: s() giving
            // 65000 sets max to 65000 and shows formatTime(65000). While hasError is set, max
            // becomes 0. runCatching discards any exception thrown during the update.
            if (playerBinding.progressBar.max != player.s().toInt()) {
                val progressBarMax = if (!hasError) player.s().toInt() else 0
                playerBinding.progressBar.max = progressBarMax
                val durationFormatText = TimeFormatUtils.formatTime(progressBarMax)
                playerBinding.durationText.hint = "00:00.00"
                playerBinding.durationText.text = durationFormatText
            }
        }
    }

    /**
     * Called on seeks, on idle, and on errors. Sets the seek bar position and the elapsed label
     * from the same Int.
     */
    fun updateProgressUi(progress: Int) {
        playerBinding.progressBar.progress = progress
        val playedTime = TimeFormatUtils.formatTimeWithMillis(progress)
        playerBinding.timeText.hint = "00:00.00"
        playerBinding.timeText.text = playedTime
    }
}
