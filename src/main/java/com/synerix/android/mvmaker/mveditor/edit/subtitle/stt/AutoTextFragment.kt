/*
 * Shows a bottom sheet that picks one sound source of the current project for speech recognition:
 * unmuted video clips, unmuted audio clips without `hasAudio`, or unmuted audio clips with it. The
 * sheet also lets the user choose the spoken language and a translation language.
 * `startRecognition` gathers the selected clips, checks today's usage budget and the caption-track
 * count, then either opens `SttTracksFlowFragment` or calls `runAutoText` and shows the progress
 * dialog. `runAutoText` adds the clip time to a per-day usage count in `AppPrefs` and launches
 * `submitTasks` on the IO dispatcher, keeping the job in `sttJob` so a second run is refused while
 * one is active. `pollSttTask` waits, then queries the task endpoint repeatedly, turning the
 * returned data into captions for `finishAutoText` or emitting a failure state.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.FileLogger
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.network.auth.UrlSigner
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.SwitchSettingsBinding
import ext.setOnSingleClickListener
import format.TimeFormatter
import http.HttpClientProvider as HttpClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.synerix.android.lib.log.LogHelper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class AutoTextFragment : BaseBottomFragmentDialog() {

    val viewModel: SttLanguageViewModel by viewModels()

    /**
     * The same map is handed to `segmentConverter`, so both see the same entries; `pollSttTask`
     * needs it non-empty, because `maxOf` throws on an empty collection.
     */
    val mediaInfoMap = hashMapOf<String, MediaInfo>()
    val segmentConverter = SttCaptionParser(mediaInfoMap)
    /**
     * Checked by `runAutoText`, which refuses to start while this job is still active.
     */
    var sttJob: Job? = null
    lateinit var binding: SwitchSettingsBinding
    val isPremium = AppSettings.isPremium()
    /** Takes the recognised captions (and whether they replace the existing ones) when recognition ends. */
    var sttApiClient: ((ArrayList<AutoCaptionBean>, Boolean) -> Unit)? = null

    /** Opens the language list, for the spoken language (autoDetect) or the translation. */
    fun showLanguageSelect(autoDetect: Boolean) = Companion.showLanguageSelect(this, autoDetect)

    /** Recognises the speech of the clips chosen on this screen. */
    fun startRecognition() = Companion.startRecognition(this)

    /** Polls the recognition task at targetUrl until its captions come back or it fails. */
    suspend fun pollSttTask(targetUrl: String) = Companion.pollSttTask(this, targetUrl)

    /**
     * Opens at most one progress dialog: if a fragment with this tag is already attached, it
     * returns. The dialog's `recognizer` wraps this fragment together with the clips and project
     * being recognised.
     */
    fun showProcessFragment(mediaInfoList: List<MediaInfo>, mediaEditProject: MediaEditProject) {
        val bf = childFragmentManager.findFragmentByTag("AutoTextProcessFragment")
        if (bf != null) {
            return
        }
        val f = AutoTextProcessFragment()
        f.recognizer = AutoTextApplyAction(this, mediaInfoList, mediaEditProject)
        f.show(childFragmentManager, "AutoTextProcessFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_auto_text_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog spans the full width, and its height comes from a dimension resource rather
        // than wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.auto_text_height))

        // Row B covers unmuted video clips, row A unmuted audio clips without `hasAudio`, and row
        // C unmuted audio clips with it, matching the filters in `startRecognition`; the listeners
        // get indices 0, 1 and 2.
        binding.layoutB.setOnClickListener(ClipTargetClickListener(binding, DEFAULT_INDEX))
        binding.layoutA.setOnClickListener(ClipTargetClickListener(binding, DEFAULT_INDEX + 1))
        binding.layoutC.setOnClickListener(ClipTargetClickListener(binding, DEFAULT_INDEX + 2))

        binding.arrowIcon.setOnClickListener(com.applovin.mediation.nativeAds.SharedClickListener(this, 26))

        binding.spLanguage.setOnSingleClickListener(AutoTextShowClick(this))
        binding.spTranLanguage.setOnSingleClickListener(AutoTextHideClick(this))

        binding.ivCancel.setOnSingleClickListener(AutoTextDismissClick(this))

        binding.tvStart.setOnSingleClickListener(AutoTextProClickAction(this))

        // Prefer the language matching the device locale, else the first one
        val locale = Locale.getDefault()
        // The device locale is matched as language plus country, for example "en-US"; `first()`
        // throws if `languages` is empty.
        val localItem =
            viewModel.languages.find { it.locale == locale.language + "-" + locale.country }
                ?: viewModel.languages.first()
        viewModel.currentLanguage = localItem
        // Translation starts at `noneLanguage`, while the spoken language starts at the locale
        // match.
        viewModel.selectedLanguage = viewModel.noneLanguage

        binding.titleText.setText(localItem.name)
        binding.actionText.setText(viewModel.noneLanguage.name)
        // With no current project, all three rows keep their layout defaults and nothing is
        // selected.
        StreamingProjectManager.currentProject?.let {
            val videoClips = it.mediaInfos.filter { mediaInfo -> mediaInfo.isVideo && !mediaInfo.volumeInfo.isMuted() }
            // Durations are summed as out point minus in point, so clips trimmed to 0–4000 ms and
            // 1000–3000 ms give 6000 ms.
            val videoDuration = videoClips.sumOf { mediaInfo ->
                mediaInfo.outPointMs - mediaInfo.inPointMs
            }
            if (videoDuration > 0) {
                binding.hintText.text = TimeFormatter.format(videoDuration)
                binding.layoutB.isSelected = true
            } else {
                // A row with nothing to recognise is disabled and dimmed to 0.6 alpha instead of
                // hidden.
                binding.layoutB.isEnabled = false
                binding.layoutB.alpha = 0.6f
                binding.hintText.text = getString(R.string.vidma_no_video)
            }

            val audioClips = it.audioClips.filter { track -> !track.volumeInfo.isMuted() }
            val musicClips = audioClips.filter { track -> !track.audioInfo.hasAudio() }
            val voiceClips = audioClips.filter { track -> track.audioInfo.hasAudio() }
            if (musicClips.isNotEmpty()) {
                val duration = musicClips.sumOf { track ->
                    track.outPointMs - track.inPointMs
                }
                binding.subtitleText.text = TimeFormatter.format(duration)
                // Only one row ends up selected, with priority B, then A, then C: with no usable
                // video but some music, A is selected.
                if (!binding.layoutB.isSelected) {
                    binding.layoutA.isSelected = true
                }
            } else {
                binding.layoutA.isEnabled = false
                binding.layoutA.alpha = 0.6f
                binding.subtitleText.text = getString(R.string.vidma_no_song)
            }
            if (voiceClips.isNotEmpty()) {
                val duration = voiceClips.sumOf { track ->
                    track.outPointMs - track.inPointMs
                }
                binding.footerText.text = TimeFormatter.format(duration)
                if (!binding.layoutA.isSelected && !binding.layoutB.isSelected) {
                    binding.layoutC.isSelected = true
                }
            } else {
                binding.layoutC.isEnabled = false
                binding.layoutC.alpha = 0.6f
                binding.footerText.text = getString(R.string.vidma_no_voiceover)
            }
        }

        // `cancelRequested` is reset to false in `runAutoText` before each new job starts.
        viewModel.cancelRequested.observe(viewLifecycleOwner, FunctionObserver(23, AutoTextCancelJobObserver(this)))
        AppSettings.settingsChanged.observe(viewLifecycleOwner, FunctionObserver(23, AutoTextStartObserver(this)))
    }

    /**
     * Must run on the main thread: it reads the binding and the view lifecycle scope.
     */
    fun runAutoText(mediaInfoList: List<MediaInfo>, mediaEditProject: MediaEditProject) {
        val job = sttJob
        // A job still running blocks a new one, so two uploads never overlap.
        if (job != null && job.isActive) {
            if (LogHelper.isLoggable(Log.WARN)) {
                Log.w("AutoTextFragment", "sttJob isActive")
                if (LogHelper.writeToFile) {
                    FileLogger.w("AutoTextFragment", "sttJob isActive")
                }
            }
            return
        }
        m_2.l0("ve_3_31_stt_target_clip_recognize", AllTypeBundleFiller(this))

        if (binding.switchToggle.isChecked) {
            m_2.j0("ve_3_31_stt_clear_all_text_recognize")
        }
        if (LogHelper.isLoggable(Log.DEBUG)) {
            Log.d("AutoTextFragment", "execAutoText")
            if (LogHelper.writeToFile) {
                FileLogger.d("AutoTextFragment", "execAutoText")
            }
        }

        // The whole selected clip time is charged to today's budget before any request is made,
        // even if recognition later fails.
        val totalTime = mediaInfoList.sumOf { mediaInfo -> mediaInfo.outPointMs - mediaInfo.inPointMs }
        // Usage time is counted per calendar day
        val lastUseDate = Instant.ofEpochMilli(AppPrefs.getLong("stt_use_date", 0L))
            .atZone(ZoneId.systemDefault()).toLocalDate()
        // A missing date reads as epoch 0, which is never today, so the first run starts a fresh
        // count. On a new day the count is replaced by `totalTime`, and the date is stamped with
        // the current time.
        if (lastUseDate.isEqual(LocalDate.now())) {
            AppPrefs.putLong("stt_use_times", AppPrefs.getLong("stt_use_times", 0L) + totalTime)
        } else {
            AppPrefs.putLong("stt_use_times", totalTime)
            AppPrefs.putLong("stt_use_date", System.currentTimeMillis())
        }
        viewModel.cancelRequested.value = false

        val path = com.mbridge.msdk.dycreator.baseview.a_2.j(requireContext().filesDir.path, "/compress/audio")
        // Launched in the view lifecycle scope, so the job is cancelled when the view is
        // destroyed.
        sttJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            submitTasks(this@AutoTextFragment, path, mediaInfoList, mediaEditProject)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The `autoDetect` flag is stored on the shared view model, and `LanguageSelectCallback`
         * gets the same flag, so the choice goes to the matching language slot.
         */
        fun showLanguageSelect(owner: AutoTextFragment, autoDetect: Boolean) {
            owner.viewModel.autoDetect = autoDetect
            val sltLanguageFragment = LanguageSelectFragment()
            sltLanguageFragment.show(owner.childFragmentManager, "LanguageSelectFragment")
            sltLanguageFragment.languageListener = LanguageSelectCallback(owner, autoDetect)
            m_2.j0("ve_3_31_stt_source_language_tap")
        }

        fun startRecognition(owner: AutoTextFragment) {
            // Does nothing when no project is open.
            val mp = StreamingProjectManager.currentProject ?: return

            // Uses the same B, A, C priority as the initial selection. If no row is selected,
            // nothing happens.
            val mediaInfoList = when {
                owner.binding.layoutB.isSelected -> mp.mediaInfos.filter { clip ->
                    clip.isVideo && !clip.volumeInfo.isMuted()
                }
                owner.binding.layoutA.isSelected -> mp.audioClips.filter { clip ->
                    !clip.audioInfo.hasAudio() && !clip.volumeInfo.isMuted()
                }
                owner.binding.layoutC.isSelected -> mp.audioClips.filter { clip ->
                    clip.audioInfo.hasAudio() && !clip.volumeInfo.isMuted()
                }
                else -> return
            }

            val cTotalTime = mediaInfoList.sumOf {
                it.outPointMs - it.inPointMs
            }
            val useTimes = SttUsageTracker.getTodayUseTimes()
            val validTime = SttUsageTracker.USE_WINDOW_MILLIS
            // Only a total strictly above the window is refused; reaching it exactly is allowed.
            // When refused, a message is shown if the fragment is still attached to an activity.
            if (useTimes + cTotalTime > validTime) {
                owner.activity?.let {
                    app.shared.j_2.C(it, owner.getString(R.string.vidma_stt_usage_limit))
                }
                return
            }

            m_2.j0("ve_3_31_stt_recognize_start")

            // Video recognition counts as one new caption track, while audio counts one track per
            // distinct `audioTrackIndex`.
            val trackSize = if (owner.binding.layoutB.isSelected) {
                1
            } else {
                mediaInfoList.groupBy { it.audioTrackIndex }.size
            }
            val captionSize = mp.captionList.groupBy { it.track }.size
            if (LogHelper.isLoggable(Log.DEBUG)) {
                val msg = "trackSize=$trackSize, captionSize=$captionSize"
                Log.d("AutoTextFragment", msg)
                if (LogHelper.writeToFile) {
                    FileLogger.d("AutoTextFragment", msg)
                }
            }
            // The combined count of caption tracks may be at most 5. For example, 3 existing
            // caption tracks plus 2 new ones start directly, but 4 plus 2 opens
            // `SttTracksFlowFragment` instead, handing it the clips and project.
            if (captionSize + trackSize > 5) {
                val sttTracksFlowFragment = SttTracksFlowFragment()
                m_2.j0("ve_3_31_stt_recognize_exceed_track_show")
                sttTracksFlowFragment.listener = AutoTextApplyAndRefreshAction(owner, mediaInfoList, mp)
                sttTracksFlowFragment.show(owner.childFragmentManager, "SttTracksFlowFragment")
            } else {
                // The job starts before the progress dialog is shown, so the dialog attaches to a
                // running job.
                owner.runAutoText(mediaInfoList, mp)
                owner.showProcessFragment(mediaInfoList, mp)
            }
        }

        @JvmStatic suspend fun pollSttTask(owner: AutoTextFragment, targetUrl: String) {
            val durationMax = owner.mediaInfoMap.values.maxOf {
                it.durationMs
            }
            // Wait proportionally to the longest clip before the first query
            val endPollingDelay = TimeUnit.MILLISECONDS.toSeconds(durationMax) * 2 / 10
            delay(endPollingDelay.seconds)

            // The processing state is emitted once, before polling starts, not on each attempt.
            owner.viewModel.recognizeState.emit(ProcessDataState.INSTANCE)
            var e: Throwable? = null
            // At most 40 queries, with a 3-second pause after each one that returns no captions,
            // so about 120 s of pauses after the first wait.
            for (i in 0 until 40) {
                // A thrown error or a non-successful response becomes null, and the loop simply
                // tries again.
                val taskData = try {
                    val url = UrlSigner.serverUrl("/volcengine_v2/api/querytask")
                        .newBuilder().build()
                    val requestBody = mapOf("data" to hashMapOf("targetUrl" to targetUrl))
                    val json = GsonHelper.toJson(requestBody)
                    if (LogHelper.isLoggable(Log.DEBUG)) {
                        val msg = "requestBody=$json"
                        Log.d("SttApi", msg)
                        if (LogHelper.writeToFile) {
                            FileLogger.d("SttApi", msg)
                        }
                    }
                    // The signature is computed over this exact JSON string, so the body sent must
                    // be the same `json` value.
                    val signedUrl = UrlSigner().sign(url, json)
                    val request = Request.Builder()
                        .url(signedUrl)
                        .post(json.toRequestBody(null))
                        .build()
                    val response = HttpClients.client.newCall(request).execute()
                    if (response.isSuccessful) {
                        val body = response.body?.string()
                        val data = GsonHelper.fromJson(TaskResponse::class.java, body).data
                        if (LogHelper.isLoggable(Log.DEBUG)) {
                            val msg = "data=$data"
                            Log.d("SttApi", msg)
                            if (LogHelper.writeToFile) {
                                FileLogger.d("SttApi", msg)
                            }
                        }
                        data
                    } else {
                        LogHelper.logError("SttApi", ResponseFailureMessage(response))
                        null
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }
                if (LogHelper.isLoggable(Log.DEBUG)) {
                    val msg = "pollingQuery taskData=$taskData"
                    Log.d("AutoTextFragment", msg)
                    if (LogHelper.writeToFile) {
                        FileLogger.d("AutoTextFragment", msg)
                    }
                }
                val result = taskData?.data
                // Null or empty data means the task is not finished, so polling continues.
                if (!result.isNullOrEmpty()) {
                    try {
                        val mediaInfoList = arrayListOf<AutoCaptionBean>()
                        // A parse error or a failed cast is caught below and ends polling at once,
                        // since retrying would return the same data.
                        mediaInfoList.addAll(owner.segmentConverter.parseCaptions(result) as ArrayList<AutoCaptionBean>)
                        m_2.j0("ve_3_31_stt_recognize_succ")
                        // Captions are delivered on the main thread, and the function returns
                        // without emitting any further state.
                        withContext(Dispatchers.Main) {
                            owner.finishAutoText(mediaInfoList)
                        }
                        return
                    } catch (t: Throwable) {
                        e = t
                        break
                    }
                }
                delay(3.seconds)
            }
            // A parse failure is reported as "parse data", separately from running out of
            // attempts.
            e?.let {
                it.printStackTrace()
                owner.viewModel.recognizeState.emit(FailureState("parse data"))
                return
            }
            // Reached only when all 40 queries returned no data.
            owner.viewModel.recognizeState.emit(FailureState("timeout"))
        }
    }
}
