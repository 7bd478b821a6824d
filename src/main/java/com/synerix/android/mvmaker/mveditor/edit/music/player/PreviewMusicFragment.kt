/*
 * Shows a player for one audio item with a range bar on which the user picks a trimmed span, and
 * loads the waveform in the background. The base class drives it through initViews, loadAudio,
 * onProgressUpdate, supportsSeek and getSeekPosition, all of which read or move the range bar. In
 * onPlaybackChanged the chosen span becomes a MediaInfo, which either starts a new project or
 * replaces or inserts an audio clip in the current one. The activity is then finished.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.synerix.android.mvmaker.mveditor.amplify.OnlineSound
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.synerix.android.mvmaker.mveditor.edit.music.widget.SideAnchor
import com.vidma.editor.R
import app.databinding.PreviewMusicLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewMusicFragment : BasePlayerFragment() {

    /**
     * Set only in onCreateView, so any method here that runs before it throws on access.
     */
    lateinit var binding: PreviewMusicLayoutBinding

    /**
     * Hands the bound views to the base-class fields it works with; this needs binding to be
     * inflated already.
     */
    override fun initViews() {
        nameView = binding.name
        favoriteView = binding.ivFavorite
        addView = binding.btnAdd
        playPauseView = binding.ivPlayOrPause
        previousView = binding.ivPrevious
        nextView = binding.ivNext
        coverView = binding.ivCover
        currentTimeView = binding.txCurrentTime
        durationView = binding.duration
        progressView = binding.cpPlay
    }

    /**
     * Resets the range bar to cover the whole track, so a 30000 ms clip starts with its handles at
     * 0 and 30000 and they can come no closer than 1000 ms.
     */
    override fun loadAudio(audioItem: AudioItemComponent) {
        val audio = audioItem.audio
        val fullDuration = audio.durationMs
        binding.rsbRange.setDuration(fullDuration)
        binding.rsbRange.setMode(SideAnchor.SIDES)
        binding.rsbRange.setWaveData(null)
        binding.rsbRange.minGapTime = 1000L
        binding.rsbRange.setSeekPosition(0L)
        binding.rsbRange.rangeController?.let { rc ->
            rc.leftStartTime = 0L
            rc.rightStartTime = audio.durationMs
        }
        // Applied after the handle times are set so the bar redraws with the new span.
        binding.rsbRange.refreshRange()
        binding.rsbRange.setChangeListener(MultiFragmentCallback(this, 1))
        // The waveform is loaded on the IO dispatcher, and lifecycleScope cancels the job when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = WaveformLoadCoroutine(audioItem, this, null)
        )
    }

    override fun onProgressUpdate(position: Long) {
        binding.rsbRange.setSeekPosition(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.preview_music_layout, container, false
        )
        return binding.root
    }

    /**
     * Builds the clip from the selected span and sends it to the editor; the activity finishes in
     * every case, even when no audio is loaded.
     */
    override fun onPlaybackChanged() {
        val audioItem = audio
        if (audioItem != null) {
            val mediaInfo = MediaInfo()
            val audioInfo = audioItem.audio
            mediaInfo.durationMs = audioInfo.durationMs
            mediaInfo.localPath = audioInfo.localPath()
            // Source category 3 is checked first, so an object that matches more than one of these
            // types gets the earlier value; any other type keeps the MediaInfo default.
            if (audioInfo is OnlineSound) {
                mediaInfo.audioInfo.sourceCategory = 3
            } else if (audioInfo is OnlineAudio) {
                mediaInfo.audioInfo.sourceCategory = 4
            } else if (audioInfo is LocalAudio) {
                if (progressListener?.audioCategoryName == "extract") {
                    mediaInfo.audioInfo.sourceCategory = 6
                    mediaInfo.audioInfo.isVipResource = AppSettings.isVipEnabled(true)
                } else {
                    mediaInfo.audioInfo.sourceCategory = 5
                }
            }
            // The trim is taken from the two handles, so a span of 5000 to 20000 ms gives trimIn
            // 5000 and trimOut 20000.
            mediaInfo.trimInMs = getSeekPosition()
            mediaInfo.trimOutMs = binding.rsbRange.endRangeTime
            mediaInfo.audioInfo.categoryName = progressListener?.audioCategoryName.orEmpty()
            mediaInfo.mediaType = 2
            mediaInfo.audioInfo.audioId = audioItem.fileExtension
            mediaInfo.name = audioItem.name
            mediaInfo.artist = audioItem.author
            mediaInfo.isNonCommercial = audioInfo.isNonCommercial
            mediaInfo.extraInfo = audioInfo.extraInfo
            activity?.let { activity ->
                if (activity.intent.getStringExtra("home_action") == "music") {
                    TimelineEditUtils.startNewEditProject(activity, listOf(mediaInfo))
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    return
                }
                val channel = progressListener?.channel.orEmpty()
                // getOrNull yields null when there is no project or the selected index is out of
                // range, and the clip is then inserted at insertTimeMs instead of replacing an old
                // one.
                val oldItem = StreamingProjectManager.currentProject?.audioClips
                    ?.getOrNull(musicViewModel.selectedIndex)
                val selectIndex = when {
                    oldItem != null -> {
                        TimelineEditUtils.replaceAudioClip(
                            activity, mediaInfo, oldItem, channel
                        )
                    }
                    else -> {
                        val startTime = musicViewModel.insertTimeMs
                        TimelineEditUtils.insertAudioClip(
                            activity, startTime, mediaInfo, channel,
                            null
                        )
                    }
                }
                // A negative index means the edit produced no selection, and then no result is
                // set.
                if (selectIndex >= 0) {
                    activity.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("music_channel_from", channel)
                        putExtra("select_index", selectIndex)
                    })
                }
            }
        }
        activity?.finish()
    }

    override fun supportsSeek(): Boolean {
        return binding.rsbRange.seekEnabled
    }

    /**
     * Playback is measured from the left handle, so seeking starts at the start of the range.
     */
    override fun getSeekPosition(): Long {
        return binding.rsbRange.getStartRangeTime()
    }

}
