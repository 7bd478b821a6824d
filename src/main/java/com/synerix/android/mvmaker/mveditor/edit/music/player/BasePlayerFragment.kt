/*
 * A base fragment for previewing one AudioItemComponent with the shared AudioPlayer, where
 * pressing add applies the item or downloads it first. onCreate launches two lifecycle-scoped
 * tasks. onViewCreated registers the back callback, then calls the subclass's initViews, which
 * must assign every lateinit view because the click listeners are attached right after it.
 * bindAudio fills the views from audio and attaches a new playback callback to the player.
 * downloadAudio streams the file into its local path. onStop only pauses, while onDestroyView
 * releases the player and clears it.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.synerix.android.mvmaker.mveditor.amplify.OnlineSound
import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayer
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicObserver
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment
import com.synerix.android.mvmaker.mveditor.iap.ui.IapCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.common.base.m_2
import com.vidma.editor.R
import extension.setSingleClickListener
import imageload.CoverOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import reporting.ErrorReporter
import timeformat.TimeFormatter
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Subclasses supply initViews, getSeekPosition, onPlaybackChanged and loadAudio, and cannot
 * override the lifecycle methods marked final below.
 */
abstract class BasePlayerFragment : LocalMusicFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set in bindAudio and cleared in onDestroyView. Every use goes through a safe call, so a null
     * player turns playback actions into no-ops.
     */
    @JvmField var player: AudioPlayer? = null

    /**
     * Holds the last download launched by the add button. An active job is cancelled before a new
     * one is stored, so at most one download is started from here at a time.
     */
    var downloadJob: Job? = null

    var autoMusicObserver: AutoMusicObserver? = null

    open val supportSeek = false

    /**
     * Registered against the view lifecycle owner in onViewCreated and enabled once an add goes
     * ahead. onDestroyView calls b() on it.
     */
    @JvmField val backPressedCallback = androidx.activity.ScreenBackCallback(this, 10, 0)

    /**
     * Wall-clock milliseconds recorded when downloadAudio starts.
     */
    @JvmField var downloadStartTime: Long = 0

    open fun onProgressUpdate(progress: Long) {}

    /**
     * Volatile, so a write on one thread is seen by reads on others. downloadAudio sets it to true
     * and publishes it to musicViewModel.downloading.
     */
    @Volatile
    @JvmField var isDownloading = false

    var progressListener: PlayerParams? = null

    @JvmField var audio: AudioItemComponent? = null

    abstract fun initViews()

    abstract fun getSeekPosition(): Long

    /**
     * These lateinit views throw UninitializedPropertyAccessException if they are read before
     * initViews assigns them.
     */
    lateinit var name: TextView

    lateinit var ivFavorite: ImageView

    lateinit var btnAdd: TextView

    lateinit var ivPlayOrPause: ImageView

    lateinit var ivPrevious: ImageView

    lateinit var ivNext: ImageView

    lateinit var ivCover: ImageView

    lateinit var txCurrentTime: TextView

    lateinit var duration: TextView

    lateinit var cpPlay: CircularProgressIndicator

    /** The observer of the local list the download registers ([autoMusicObserver]); back removes it. */
    val loadingState: AutoMusicObserver? get() = autoMusicObserver

    /** The local list's view model ([localMusicViewModel]) and the player's ([musicViewModel]), as back reads them. */
    fun autoMusicViewModel(): com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2 = localMusicViewModel
    fun playerViewModel(): com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel = musicViewModel

    /** The player's view model of the music screen ([musicViewModel]). */
    fun getViewModel(): com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel = musicViewModel

    /** Whether resuming seeks to getSeekPosition() (subclasses decide from their range views). */
    open fun supportsSeek(): Boolean = supportSeek

    // The same views under the names PreviewMusicFragment binds them by.
    var nameView: TextView
        get() = name
        set(value) { name = value }
    var favoriteView: ImageView
        get() = ivFavorite
        set(value) { ivFavorite = value }
    var addView: TextView
        get() = btnAdd
        set(value) { btnAdd = value }
    var playPauseView: ImageView
        get() = ivPlayOrPause
        set(value) { ivPlayOrPause = value }
    var previousView: ImageView
        get() = ivPrevious
        set(value) { ivPrevious = value }
    var nextView: ImageView
        get() = ivNext
        set(value) { ivNext = value }
    var coverView: ImageView
        get() = ivCover
        set(value) { ivCover = value }
    var currentTimeView: TextView
        get() = txCurrentTime
        set(value) { txCurrentTime = value }
    var durationView: TextView
        get() = duration
        set(value) { duration = value }
    var progressView: CircularProgressIndicator
        get() = cpPlay
        set(value) { cpPlay = value }

    /**
     * Pauses only a player that is playing, so calling this on a paused or missing player does
     * nothing.
     */
    fun pausePlayer() {
        player?.apply {
            if (isPlaying()) {
                pause2()
            }
        }
    }

    abstract fun onPlaybackChanged()

    /**
     * Final, so no subclass can skip launching the state and event tasks.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(block = PlayerStateTask(this))
        lifecycleScope.launch(block = PlayerEventTask(this))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        initViews()

        // The add flow checks VIP status first, then marks cache records as used. Finally it
        // applies the item directly or downloads it first.
        btnAdd.setSingleClickListener {
            audio?.apply {
                val audio = this
                val item = item
                if (item is OnlineSound) {
                    // The analytics event depends on the item type. Items that are neither
                    // OnlineSound nor OnlineAudio log nothing here.
                    m_2.l0("ve_5_2_sound_add", SoundAddParams(audio, this@BasePlayerFragment))
                } else if (item is OnlineAudio) {
                    m_2.l0("ve_4_2_music_online_add", MusicAddParams(audio, this@BasePlayerFragment))
                }
                // A VIP item for a non-premium user opens the purchase screen and returns. Nothing
                // is recorded, paused or downloaded in that case.
                if (item.isVip && !AppSettings.isPremium()) {
                    startActivity(Intent(activity, IapCompatActivity::class.java).apply {
                        putExtra("prefer_music_pro", true)
                        putExtra("hide_switch_tab", true)
                        putExtra("entrance", "edit_editpage")
                        putExtra("type", "music")
                    })
                    return@setSingleClickListener Unit
                }
                backPressedCallback.isEnabled = true
                pausePlayer()
                if (item is OnlineSound) {
                    val sound = item.audioInfo
                    MusicRecordHolder.soundAdded = true
                    // A missing id falls back to the empty key. A record is marked used only if
                    // the cache already holds one under that key.
                    val id = sound.id ?: ""
                    val cache = MusicRecordHolder.cache
                    val record = cache.records[id]
                    if (record != null) {
                        cache.markUsed(record)
                    }
                } else if (item is OnlineAudio) {
                    val onlineAudio = item.audioInfo
                    MusicRecordHolder.musicAdded = true
                    val id = onlineAudio.id ?: ""
                    val cache = MusicRecordHolder.cache
                    val record = cache.records[id]
                    if (record != null) {
                        cache.markUsed(record)
                    }
                }
                // A downloaded item shows a toast and is applied by ApplyDownloadedTask. Otherwise
                // any running download is cancelled and a new DownloadTask becomes downloadJob.
                if (item.isDownloaded) {
                    musicViewModel.toastFlow.i(true)
                    lifecycleScope.launch(block = ApplyDownloadedTask(this@BasePlayerFragment))
                } else {
                    if (downloadJob?.isActive == true) {
                        downloadJob?.cancel("cancel download task before launcher")
                    }
                    downloadJob = lifecycleScope.a(DownloadTask(this@BasePlayerFragment))
                }
            }
        }

        ivPlayOrPause.setSingleClickListener {
            // The event records the state before the toggle, so pressing while playing logs
            // "pause".
            m_2.l0("ve_4_music_player_click") {
                val player = player
                it.putString("type", if (player != null && player.isPlaying()) "pause" else "play")
            }
            togglePlayPause()
        }

        ivPrevious.setSingleClickListener(PreviousClickAction(this))

        ivNext.setSingleClickListener(NextClickAction(this))

        ivFavorite.setSingleClickListener(FavoriteClickAction(this))

        musicViewModel.selectedLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(12, SelectedMusicAction(this))
        )

        m_2.j0("ve_4_music_player_show")
    }

    /**
     * Does nothing when there is no player. With supportSeek, resuming goes through
     * seekTo(getSeekPosition()) before startPlay2().
     */
    fun togglePlayPause() {
        player?.apply {
            if (isPlaying()) {
                pause2()
            } else {
                // supportsSeek defaults to supportSeek, which is false. Subclasses enable it to
                // resume from their chosen position instead of where the player stopped.
                if (supportsSeek()) {
                    val position = getSeekPosition()
                    exoPlayer?.seekTo(position)
                    startPlay2()
                } else {
                    startPlay2()
                }
            }
        }
    }

    abstract fun loadAudio(audio: AudioItemComponent)

    fun bindAudio() {
        // Does nothing when the fragment is detached or has no audio.
        if (activity == null) {
            return
        }
        val audio = audio ?: return
        val item = audio.item
        if (item.isVip) {
            btnAdd.setBackgroundResource(R.drawable.music_vip_btn_bg)
        } else {
            btnAdd.setBackgroundResource(R.drawable.music_btn_bg)
        }

        // Marks this item as the one playing and resets the stored play position to 0.
        musicViewModel.playingId = item.id
        musicViewModel.updatePlayPosition(0L)

        if (item is OnlineAudio) {
            m_2.l0("ve_4_2_music_online_try", MusicTryParams(audio, this))
        } else if (item is OnlineSound) {
            m_2.l0("ve_5_2_sound_try", SoundTryParams(audio, this))
        }

        // The cover comes from the URL through Glide, with the default image as placeholder and
        // error image. A blank URL falls back to coverRes, and a coverRes of 0 falls back to the
        // default drawable.
        if (!audio.coverUrl.isBlank()) {
            Glide.with(this)
                .load(audio.coverUrl)
                .apply(CoverOptions.create())
                .placeholder(R.drawable.music_cover_default)
                .error(R.drawable.music_cover_default)
                .into(ivCover)
        } else {
            val coverRes = audio.coverRes
            if (coverRes != 0) {
                ivCover.setImageResource(coverRes)
            } else {
                ivCover.setImageResource(R.drawable.music_cover_default)
            }
        }

        ivFavorite.isSelected = audio.isFavorite
        // Local items cannot be favorited, so the icon is hidden for them.
        ivFavorite.visibility = if (item.isLocal) View.GONE else View.VISIBLE

        name.text = audio.displayName
        ivPlayOrPause.setImageResource(R.drawable.music_preview_play)
        txCurrentTime.text = TimeFormatter.format(0L)

        // The shown duration is clamped to at least one second. An item of 400 ms shows 1000 ms,
        // and one of 2500 ms shows 2500 ms. cpPlay.max below uses the unclamped duration.
        val maxDuration = if (item.duration >= 1000L) item.duration else 1000L

        duration.text = "/" + TimeFormatter.format(maxDuration)
        cpPlay.progress = 0
        cpPlay.max = item.duration.toInt()

        loadAudio(audio)

        // The previous player is stopped, released and stripped of its callback before the shared
        // instance is taken. This keeps the old item's listener from receiving further events.
        player?.apply {
            stop()
            release()
            playCallback = null
        }
        player = null

        // The new PlayerPlaybackListener captures this audio and the clamped duration.
        // setCurrentMusic is called only after the listener is attached.
        player = AudioPlayer.sharedInstance.value as AudioPlayer
        player?.apply {
            playCallback = PlayerPlaybackListener(
                this@BasePlayerFragment,
                audio,
                maxDuration
            )
        }

        player?.setCurrentMusic(item)
    }

    suspend fun downloadAudio() {
        // Returns at once when there is no audio, without touching isDownloading.
        val audio = audio ?: return
        isDownloading = true
        musicViewModel.downloading.i(isDownloading)
        downloadStartTime = System.currentTimeMillis()
        runCatching {
            val musicUrl = audio.item.downloadUrl
            val filePath = audio.item.filePath
            val file = File(filePath)
            // An empty file is created when the path does not exist. The createNewFile result is
            // only logged, at level 4.
            if (!file.exists()) {
                val createRet = file.createNewFile()
                if (Logger.isLoggable(4)) {
                    val msg = "method->downloadAudio createNewFile filePath: $filePath result: $createRet"
                    Log.i("PlayerFragment", msg)
                    if (Logger.logToFile) {
                        LogHelper.write("PlayerFragment", msg)
                    }
                }
            }
            // collect suspends until the download flow completes, and each emitted state goes to
            // DownloadStateCollector.
            ResDownloader.download(file, musicUrl).collect(DownloadStateCollector(this, 0))
        }.onFailure { e ->
            if (e !is CancellationException) {
                lifecycleScope.a(DownloadFailedTask(this))
                ErrorReporter.report(e)
            } else {
                lifecycleScope.a(DownloadCanceledTask(this))
            }
            Logger.logError("PlayerFragment", DownloadErrorLog(e))
        }
    }

    final override fun onStop() {
        super.onStop()
        // Only pauses, so the player and its callback survive until onDestroyView.
        player?.pause2()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // After release the field is nulled, so later safe calls on player do nothing.
        backPressedCallback.b()
        player?.apply {
            stop()
            release()
            playCallback = null
        }
        player = null
    }
}
