/*
 * Lets the user pick an excerpt of an audio by scrolling a waveform track sideways, where the
 * scroll position sets the excerpt's start time. loadAudio builds a MediaInfo as long as the
 * current project's content, rewinds the scroll and mask, and starts collecting wave data.
 * scrollOffsetMs turns scrollX into milliseconds and feeds the seek position, the progress math
 * and the trim start written on exit. onProgressUpdate moves the mask by the playback position
 * relative to that start and pauses once supportsSeek holds. onPlaybackChanged hands the chosen
 * excerpt to the project and returns a result when the launching intent asks to replace template
 * music.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.base.ClipInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.synerix.android.mvmaker.mveditor.amplify.OnlineSound
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackView
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView
import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView
import com.vidma.editor.R
import kotlinx.coroutines.launch
import app.databinding.FragmentExcerptPlayerBinding
import timeformat.TimeFormatter

class ExcerptPlayerFragment : BasePlayerFragment() {
    companion object {
        const val ZERO_OFFSET: Int = 0
    }

    /**
     * Set by loadAudio; while null, scrollOffsetMs returns 0 and onProgressUpdate only updates the
     * time label.
     */
    var currentMediaInfo: MediaInfo? = null
    /**
     * Makes supportsSeek true whatever the mask progress is; onProgressUpdate clears it on every
     * update once an audio is loaded.
     */
    @JvmField var pendingSeek = false
    /**
     * Assigned in onCreateView; the lazy views below read through it, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentExcerptPlayerBinding
    /**
     * Each view resolves on first access, and the chain runs from binding to container to
     * trackView to waveView.
     */
    val trimContainer: Lazy<AudioTrimTrackContainer> = lazy(PlayerBindingFieldGetter(this))
    val trackView: Lazy<AudioTrimTrackView> = lazy(TrimContainerChildGetter(this))
    @JvmField val audioTrimUEView: Lazy<ClipTrimUEView> = lazy(BindingViewGetter(this))
    val waveView: Lazy<CustomWaveformView> = lazy(TrimViewChildGetter(this))

    /**
     * The seek position is the excerpt start taken from the current scroll, not the playback
     * position.
     */
    override fun getSeekPosition(): Long {
        return this.scrollOffsetMs()
    }

    override fun initViews() {
        // Points the base-class view fields at this layout's views.
        this.name = this.binding.name
        this.ivFavorite = this.binding.ivFavorite
        this.btnAdd = this.binding.btnAdd
        this.ivPlayOrPause = this.binding.ivPlayOrPause
        this.ivPrevious = this.binding.ivPrevious
        this.ivNext = this.binding.ivNext
        this.ivCover = this.binding.ivCover
        this.txCurrentTime = this.binding.txCurrentTime
        this.duration = this.binding.duration
        this.cpPlay = this.binding.cpPlay
        // Reading waveView resolves the whole lazy chain, so binding must already be set here.
        val trackView = this.waveView.value
        trackView.setBackgroundResource(R.drawable.bg_audio_trim_track_green)
        // The existing params are changed in place and then reassigned so the margin and height
        // from resources take effect.
        val waveformBackground = trackView.layoutParams as ViewGroup.MarginLayoutParams
        waveformBackground.topMargin =
            this.resources.getDimensionPixelSize(R.dimen.template_audio_excerpt_track_margin_top)
        waveformBackground.height =
            this.resources.getDimensionPixelSize(R.dimen.template_audio_excerpt_track_height)
        trackView.layoutParams = waveformBackground
        val xDuration = this.audioTrimUEView.value
        val xDurationLayoutParams = xDuration.layoutParams as ViewGroup.MarginLayoutParams
        xDurationLayoutParams.topMargin =
            this.resources.getDimensionPixelSize(R.dimen.template_audio_excerpt_mask_margin_top)
        xDurationLayoutParams.height =
            this.resources.getDimensionPixelSize(R.dimen.template_audio_excerpt_mask_height)
        xDuration.layoutParams = xDurationLayoutParams
        this.trimContainer.value.onSeekListener = MultiCallbackAdapter(this, 3)
    }

    override fun supportsSeek(): Boolean {
        // With progress computed as in onProgressUpdate, 1.0f means playback has reached the end
        // of the visible excerpt.
        return this.audioTrimUEView.value.progress == 1.0f || this.pendingSeek
    }

    override fun onPlaybackChanged() {
        // The result path needs a project, a bound audio and an attached activity; if any of them
        // is missing, the activity just finishes.
        val project = StreamingProjectManager.currentProject
        val audioItem = this.audio
        val activity = this.activity
        if (project != null && audioItem != null && activity != null) {
            val intent = activity.intent
            // Only a launch with replace_template_music set returns a result. Otherwise the
            // activity finishes without setting one here.
            if (intent != null && intent.getBooleanExtra("replace_template_music", false)) {
                val mediaInfo = MediaInfo()
                val audioAsset = audioItem.audio
                mediaInfo.durationMs = audioAsset.durationMs()
                mediaInfo.localPath = audioAsset.localPath()
                // The source category follows the asset's type. An asset of none of these three
                // types keeps the MediaInfo default.
                if (audioAsset is OnlineSound) {
                    mediaInfo.audioInfo.sourceCategory = 3
                } else if (audioAsset is OnlineAudio) {
                    mediaInfo.audioInfo.sourceCategory = 4
                } else if (audioAsset is LocalAudio) {
                    // Only a local audio from the "extract" category also records the VIP flag.
                    if (this.progressListener?.audioCategoryName == "extract") {
                        mediaInfo.audioInfo.sourceCategory = 6
                        mediaInfo.audioInfo.isVipResource = AppSettings.isVipUser(true)
                    } else {
                        mediaInfo.audioInfo.sourceCategory = 5
                    }
                }
                mediaInfo.trimInMs = this.scrollOffsetMs()
                val audioInfo = mediaInfo.audioInfo
                val progressListener = this.progressListener
                // This is empty when there is no progressListener or it has no category name.
                audioInfo.categoryName = progressListener?.audioCategoryName.orEmpty()
                // The excerpt is exactly as long as the project content: a scroll offset of 30000
                // ms with contentDuration 15000 gives a trim of 30000 to 45000 ms.
                mediaInfo.trimOutMs = mediaInfo.trimInMs + project.contentDuration
                mediaInfo.mediaType = 2
                mediaInfo.audioInfo.audioId = audioItem.fileExtension
                mediaInfo.name = audioItem.name
                mediaInfo.artist = audioItem.author
                mediaInfo.isNonCommercial = audioAsset.isNonCommercial()
                mediaInfo.extraInfo = audioAsset.extraInfo()
                mediaInfo.audioTrackIndex = 0
                project.refreshClipRange(mediaInfo)
                val resultData = Intent()
                resultData.putExtra("replace_template_music", true)
                // The result code -1 is Activity.RESULT_OK, and the extra tells the caller that
                // the music was replaced.
                activity.setResult(-1, resultData)
                activity.finish()
                return
            }
        }
        if (activity != null) {
            activity.finish()
        }
    }

    override fun loadAudio(p0: AudioItemComponent) {
        val audioItem = p0
        val currentProject = StreamingProjectManager.currentProject
        // With no current project nothing changes, and currentMediaInfo keeps the previous audio's
        // info.
        val project = currentProject ?: return
        val mediaInfo = MediaInfo()
        val audioAsset = audioItem.audio
        mediaInfo.durationMs = audioAsset.durationMs()
        mediaInfo.localPath = audioAsset.localPath()
        // Trim and in/out points both span 0 to the content duration; for example, a
        // contentDuration of 15000 gives 0 to 15000 ms.
        val contentDuration = project.contentDuration
        mediaInfo.trimInMs = 0
        mediaInfo.trimOutMs = contentDuration
        mediaInfo.mediaType = 2
        mediaInfo.name = audioItem.name
        mediaInfo.inPointMs = 0
        mediaInfo.outPointMs = contentDuration
        // It is stored before the reset so that scrollOffsetMs and onProgressUpdate compute
        // against the new audio.
        this.currentMediaInfo = mediaInfo
        val trimContainer = this.trimContainer.value
        // Rewinding the scroll makes scrollOffsetMs return 0, so a newly loaded audio starts its
        // excerpt at the beginning.
        if (trimContainer.scrollX != 0) {
            trimContainer.scrollTo(0, 0)
        }
        val trackView = this.trackView.value
        trackView.bindMediaInfo(mediaInfo, false)
        val xDuration = this.audioTrimUEView.value
        xDuration.setProgress(0.0f)
        // Wave data for this item is collected on Dispatchers.IO, off the main thread.
        kotlinx.coroutines.f0_2.i(this).launch(kotlinx.coroutines.Dispatchers.IO) { collectAudioWave(audioItem) }
    }

    override fun onProgressUpdate(p0: Long) {
        val progress = p0
        // The time label updates even before any audio is loaded.
        val text = this.binding.startText
        val format = TimeFormatter.formatMs(progress)
        text.text = format
        val mediaInfo: ClipInfo? = this.currentMediaInfo
        val info = mediaInfo ?: return
        // Because this is cleared just before the check, supportsSeek below passes only through
        // mask progress.
        this.pendingSeek = false
        val mediaDurationMs = info.visibleDurationMs
        val offset = progress - this.scrollOffsetMs()
        val xDuration = this.audioTrimUEView.value
        // Progress is the playback position minus the excerpt start, divided by the visible
        // duration: start 10000, visible 20000 and position 20000 give 0.5.
        val progress2 = offset.toFloat() / mediaDurationMs
        xDuration.setProgress(progress2)
        // Playback stops once the mask reports the end of the excerpt.
        if (this.supportsSeek()) {
            this.pausePlayer()
        }
    }

    /** Pauses the player when it is playing (the excerpt bar was scrolled). */
    fun pausePlayback() = pausePlayer()

    /** The play position the labels show: the excerpt's start, the current scroll offset. */
    fun getPlayPositionMs(): Long = scrollOffsetMs()

    // Maps the container's horizontal scroll onto the audio's duration.
    fun scrollOffsetMs(): Long {
        val currentMediaInfo = this.currentMediaInfo
        if (currentMediaInfo != null) {
            val waveView = this.waveView.value
            val trimContainer = this.trimContainer.value
            // The value is milliseconds per waveform pixel times scrollX: a duration of 120000 ms,
            // a width of 1200 px and a scrollX of 300 give 30000 ms.
            val aspectRatio =
                currentMediaInfo.durationMs.toFloat() / waveView.getWidth() * trimContainer.scrollX
            return aspectRatio.toLong()
        }
        // It is zero while no audio is loaded.
        return 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = R.layout.fragment_excerpt_player
        val binding = DataBindingUtil.inflate<FragmentExcerptPlayerBinding>(inflater, layoutId, container, false)
        // It is kept on the fragment so that the lazy views can read the inflated layout.
        this.binding = binding
        return binding.root
    }
}
