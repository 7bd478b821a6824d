/*
 * Previews one audio item and hands the chosen trim range to the editor. onViewCreated obtains
 * MusicViewModel through IncludedLayouts on the parent fragment, registers click handlers and the
 * back callback, then bindPreview fills the cover, labels, progress indicator and range bar from
 * previewItem and attaches the shared AudioPlayer. downloadAudio streams the file into its local
 * path and reports failures. returnMediaResult builds a MediaInfo and starts, replaces or inserts
 * into a project depending on the host activity. previewItem must be set before the view is
 * created, or bindPreview does nothing.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayer
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import com.synerix.android.mvmaker.mveditor.edit.music.widget.SideAnchor
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.vidma.editor.R
import app.reflect.setOnClick as setOnClickHandler
import app.databinding.PreviewMusicLayoutBinding as MusicTrackBinding
import imageload.GlideTransformHolder
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reporting.ErrorReporter
import timeformat.TimeFormatter
import app.util.CommonUtils

class MusicPreviewFragment : Fragment() {

    /**
     * Set in onCreateView; bindPreview, togglePlay and returnMediaResult read it, so they must run
     * only while the view exists.
     */
    lateinit var binding: MusicTrackBinding
    /**
     * Shared player attached by bindPreview; null before binding and after onDestroyView.
     */
    @JvmField var musicPlayer: AudioPlayer? = null

    @JvmField var musicViewModel: MusicViewModel? = null
    var downloadJob: Job? = null
    /**
     * Added to the activity's back dispatcher in onViewCreated and removed again in onDestroyView.
     */
    @JvmField val backPressedCallback =
        androidx.activity.ScreenBackCallback(this, 21, 0)
    /**
     * The previewed item; bindPreview, downloadAudio and returnMediaResult return early while it
     * is null.
     */
    @JvmField var previewItem: AudioItemComponent? = null

    /**
     * Handed to the view model's audio list each time the view is created.
     */
    @JvmField val selectedItems: ArrayList<Any> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.preview_music_layout, container, false)
        return binding.root
    }

    /**
     * Stops before releasing, then drops the callback and reference so the player can no longer
     * call back into this fragment once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
        musicPlayer?.reallyStop()
        musicPlayer?.reallyRelease()
        musicPlayer?.playCallback = null
        musicPlayer = null
    }

    /**
     * Only pauses; the player stays attached so playback can resume after the fragment is shown
     * again.
     */
    override fun onStop() {
        super.onStop()
        musicPlayer?.pause2()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = requireParentFragment()
        musicViewModel = IncludedLayouts(fragment).get(MusicViewModel::class.java) as MusicViewModel
        // Tied to viewLifecycleOwner, so the callback also detaches automatically when the view
        // lifecycle ends.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        backPressedCallback.isEnabled = true
        binding.btnAdd.setOnClickHandler(AudioEditClickHandler(this))
        // The three views share PreviewClickListener and differ only by the integer argument.
        binding.ivLock.setOnClickListener(PreviewClickListener(this, 0))
        binding.ivWave.setOnClickListener(PreviewClickListener(this, 1))
        binding.ivMove.setOnClickListener(PreviewClickListener(this, 2))
        binding.ivFavorite.visibility = View.GONE
        musicViewModel?.setAudioList(selectedItems)
        bindPreview()
    }

    /**
     * Tapping while playing pauses. While the range bar is being dragged, a tap only seeks to the
     * range start without starting playback, e.g. a range starting at 3000 ms seeks there;
     * otherwise playback starts.
     */
    fun togglePlay() {
        // play / pause button
        val player = musicPlayer ?: return
        if (player.isPlaying()) {
            player.pause2()
        } else {
            if (binding.rsbRange.rangeChanging) {
                val startRangeTime = binding.rsbRange.startRangeTime
                player.player?.seekTo(startRangeTime)
            } else {
                player.startPlay2()
            }
        }
    }

    /**
     * Resets every preview widget for previewItem and swaps in the shared player; returns early
     * when the fragment is detached or nothing is selected.
     */
    fun bindPreview() {
        if (activity == null) return
        val preview = previewItem ?: return
        val audio = preview.audio
        if (audio.isVip()) {
            binding.btnAdd.setBackgroundResource(R.drawable.music_vip_btn_bg)
        } else {
            binding.btnAdd.setBackgroundResource(R.drawable.music_btn_bg)
        }
        musicViewModel?.audioName = audio.displayName()
        // cover image
        if (preview.coverUrl.isNotBlank()) {
            val coverUrl = preview.coverUrl
            com.bumptech.glide.Glide.with(this).load(coverUrl).apply(GlideTransformHolder.get())
                .placeholder(R.drawable.music_cover_default)
                .error(R.drawable.music_cover_default).into(binding.ivPlay)
        } else {
            val categoryCoverResId = preview.position
            if (categoryCoverResId != 0) {
                binding.ivPlay.setImageResource(categoryCoverResId)
            } else {
                binding.ivPlay.setImageResource(R.drawable.music_cover_default)
            }
        }

        binding.tvTime.text = preview.name
        binding.ivLock.setImageResource(R.drawable.music_preview_play)
        binding.tvHint.text = TimeFormatter.format(0)
        // The label duration is clamped to at least 1000 ms, e.g. 450 ms shows as 1000 and 5000
        // stays 5000. The progress max and range bar use the raw duration.
        val duration = audio.durationMs.takeIf { it >= 1000 } ?: 1000
        binding.tvDuration.text = "/${TimeFormatter.format(duration)}"
        //progress
        binding.cpiProgress.progress = 0
        binding.cpiProgress.max = audio.durationMs.toInt()
        binding.rsbRange.duration = audio.durationMs
        // The range is reset to span the whole track from 0 with a 1000 ms minimum gap, and wave
        // data is cleared; refreshView redraws after these changes.
        binding.rsbRange.mode = SideAnchor.SIDES
        binding.rsbRange.waveData = null
        binding.rsbRange.minGapTime = 1000
        binding.rsbRange.moveRangeToTime(0)
        val rightPosition = audio.durationMs
        binding.rsbRange.rangeSeekBarView?.run {
            leftStartTime = 0
            rightStartTime = rightPosition
        }
        binding.rsbRange.refreshView()
        binding.rsbRange.changeListener = MultiFragmentCallback(this, 2)

        // Runs on the IO dispatcher in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { AudioFlowCollectCoroutine(this@MusicPreviewFragment, preview)() }

        // Any previous player is fully released before the shared one is taken, and the new
        // callback receives the clamped duration.
        musicPlayer?.reallyStop()
        musicPlayer?.reallyRelease()
        musicPlayer?.playCallback = null
        musicPlayer = null
        val player = AudioPlayer.sharedPlayer.value
        musicPlayer = player
        player?.playCallback = MusicPlayerCallback(this, preview, duration)
        player?.setCurrentMusic(audio)
    }

    /**
     * Downloads previewItem's audio to its local path, creating an empty file first if missing.
     * runCatching also catches cancellation, which is told apart below.
     */
    suspend fun downloadAudio() {
        val item = previewItem?.audio ?: return
        val downloadResult = runCatching {
            val musicUrl = item.downloadUrl()
            val localPath = item.localFilePath()
            val audio = File(localPath)
            if (!audio.exists()) {
                val result = audio.createNewFile()
                if (CommonUtils.isLoggable(4)) {
                    val message = "method->downloadAudio createNewFile filePath: $localPath result: $result"
                    Log.i("SimplePlayerFragment", message)
                    if (CommonUtils.fileLogEnabled) {
                        LogHelper.info("SimplePlayerFragment", message)
                    }
                }
            }
            musicViewModel?.durationLiveData?.i(true)
            // Suspends until the download flow completes; any exception it throws ends up in
            // downloadResult.
            ResDownloader.download(audio, musicUrl).collect(AudioFlowCollector(this, 0))
        }

        val error = downloadResult.exceptionOrNull()
        if (error != null) {
            // Cancellation gets its own toast and no error report; other failures show a failure
            // toast and are reported. launchWhenStarted delays each toast until the lifecycle
            // reaches STARTED.
            if (error !is CancellationException) {
                lifecycleScope.launchWhenStarted(DownloadFailedToastLambda(this))
                ErrorReporter.report(error)
            } else {
                lifecycleScope.launchWhenStarted(TaskCanceledToastLambda(this))
            }
            // Every failure, cancellation included, is logged.
            CommonUtils.logError("SimplePlayerFragment") { "downloadAudio error: $error" }
        }
    }


    /**
     * Trim points come from the range bar, e.g. handles at 2000 and 8000 ms give trimIn 2000 and
     * trimOut 8000. The MediaInfo is filled before the activity check, so a detached fragment
     * simply returns.
     */
    fun returnMediaResult() {
        val audio = previewItem ?: return
        val mediaInfo = MediaInfo()
        mediaInfo.durationMs = audio.audio.durationMs
        mediaInfo.localPath = audio.audio.localFilePath()
        mediaInfo.audioInfo.sourceCategory = 4
        mediaInfo.trimInMs = binding.rsbRange.startRangeTime
        mediaInfo.trimOutMs = binding.rsbRange.endRangeTime
        mediaInfo.audioInfo.categoryName = audio.categoryName
        mediaInfo.mediaType = 2
        mediaInfo.audioInfo.audioId = audio.fileExtension
        mediaInfo.name = audio.name
        mediaInfo.artist = audio.author
        mediaInfo.isNonCommercial = !audio.audio.isCommercial()
        mediaInfo.extraInfo = audio.audio.extraInfo()
        val currActivity = activity ?: return

        when (currActivity) {
            is HomeActivity -> {
                TimelineEditUtils.startNewEditProject(currActivity, listOf(mediaInfo))
                currActivity.firstResume = true
            }

            else -> {
                // A "music" home_action starts a new project and closes this activity instead of
                // editing the current one.
                if (currActivity.intent.getStringExtra("home_action") == "music") {
                    TimelineEditUtils.startNewEditProject(currActivity, listOf(mediaInfo))
                    currActivity.finish()
                } else {
                    // Otherwise the current project is edited; without one nothing happens.
                    val project = StreamingProjectManager.currentProject ?: return
                    // A missing replace_index defaults to -1 and falls to insert. With 3 clips,
                    // index 1 replaces clip 1 while index 5 inserts.
                    val replaceIndex = currActivity.intent?.getIntExtra("replace_index", -1) ?: -1
                    val insertIndex = if (replaceIndex in project.audioClips.indices) {
                        TimelineEditUtils.replaceAudioClip(
                            activity = currActivity,
                            mediaInfo = mediaInfo,
                            audioClip = project.audioClips[replaceIndex],
                            from = "social",
                        )
                    } else {
                        // Insertion starts at the start_point_ms extra, or at
                        // ErrorReporter.playheadMs(project) when the extra is absent.
                        val selectedSec = ErrorReporter.playheadMs(project)
                        TimelineEditUtils.insertAudioClip(
                            currActivity,
                            currActivity.intent?.getLongExtra("start_point_ms", selectedSec)
                                ?: selectedSec,
                            mediaInfo,
                            "",
                            null,
                        )
                    }
                    // A negative index leaves the activity open with no result; otherwise it
                    // finishes with RESULT_OK (-1) and select_index set.
                    if (insertIndex >= 0) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("select_index", insertIndex)
                        currActivity.setResult(-1, resultIntent)
                        currActivity.finish()
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
