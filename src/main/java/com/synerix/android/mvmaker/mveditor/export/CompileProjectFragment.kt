/*
 * Runs the export page for the current project. onCreate checks the project and reads the
 * launching intent. On a fresh start it starts the export through the activity-scoped
 * ExportViewModel; after recreation it only restores the output path and start time. It then
 * passes which editing features the project uses to m_2. onViewCreated builds a two-column list: a
 * placeholder result card at position 0, followed at most once by template collections from
 * HomeViewModel. Companion functions estimate the remaining time, report the result at most once
 * through exportReported, open purchase screens and show dialogs.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.meishe.SnapshotProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AdGate
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.ad.AdEventListener
import com.synerix.android.mvmaker.base.ad.AdShowController
import com.synerix.android.mvmaker.mveditor.AnimationInEventParams
import com.synerix.android.mvmaker.mveditor.AnimationOutEventParams
import com.synerix.android.mvmaker.mveditor.ComboAnimationEventParams
import com.synerix.android.mvmaker.mveditor.ComboAnimationFromEventParams
import com.synerix.android.mvmaker.mveditor.ExportClipsStatParams
import com.synerix.android.mvmaker.mveditor.InAnimationFromEventParams
import com.synerix.android.mvmaker.mveditor.KeyframeCountEventParams
import com.synerix.android.mvmaker.mveditor.StatAnimationOutEvent
import com.synerix.android.mvmaker.mveditor.StatCaptionAnimInEvent
import com.synerix.android.mvmaker.mveditor.StatCaptionAnimLoopEvent
import com.synerix.android.mvmaker.mveditor.StatCaptionAnimOutEvent
import com.synerix.android.mvmaker.mveditor.StatExportTracks
import com.synerix.android.mvmaker.mveditor.StatPipEvent
import com.synerix.android.mvmaker.mveditor.StatVideoEvent
import com.synerix.android.mvmaker.mveditor.edit.DismissListener
import com.synerix.android.mvmaker.mveditor.edit.PositiveActionClickListener
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper
import com.synerix.android.mvmaker.mveditor.iap.promotion.PromotionSkuHelper
import com.synerix.android.mvmaker.mveditor.iap.ui.IapDiscountActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.IapExportActivity
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.synerix.android.purchase.billing.SkuDetailsQuery
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.CompileListBinding
import app.databinding.ExportResultBinding
import we.KeyboardUtils
import ext.setSingleClickListener
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogConfig
import app.filters.MaskType
import app.result.Result
import app.template.TemplateCollection
import app.editor.util.MediaEditUtils
import java.util.UUID

class CompileProjectFragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated. It must not be touched before the view
     * exists.
     */
    private lateinit var binding: CompileListBinding

    /**
     * Nullable; null means no result has been stored yet.
     */
    var exportTask: Result? = null

    /** [exportTask] (the export's last result) as the back handling tests it. */
    val compileStatus: Result? get() = exportTask
    /**
     * Created in onViewCreated. It stays null before that, so callers such as the IAP launcher
     * callback and bindItems use safe calls on it.
     */
    @JvmField var adapter: ExportAdapter? = null

    /**
     * Set in onCreate from hasPlaceholderClip(). It is only read when a successful export is
     * reported.
     */
    private var isProjectChanged = false
    /**
     * Becomes true when the project's shorter side is wider than the screen in pixels. For
     * example, a 1080x1920 project on a 720-pixel-wide screen sets it. It is never reset to false.
     */
    private var widthExceedsScreen = false

    /**
     * The once-only guard of reportCompileResult. Once it is set, later success or failure calls
     * report nothing for this fragment instance.
     */
    var exportReported = false

    /**
     * Both view models are scoped to the activity, so the activity and this fragment share the
     * same instances. The JvmName renames the generated getter so it does not clash with the
     * explicit getExportViewModel below.
     */
    @get:JvmName("exportViewModelValue")
    val exportViewModel: ExportViewModel by activityViewModels()
    @get:JvmName("projectViewModelValue")
    val projectViewModel: HomeViewModel by activityViewModels()

    /** The view models as the adapter and result collectors ask for them. */
    fun getExportViewModel(): ExportViewModel = exportViewModel

    /**
     * Explicit getter that the JvmName rename on the property makes possible.
     */
    fun getProjectViewModel(): HomeViewModel = projectViewModel

    /** Whether the export is a slideshow (template) export, as the view model keeps it. */
    val isSlideshow: Boolean get() = exportViewModel.isSlideshow

    /**
     * Holds whatever dialog showConfirmDialog last created, so a later call can dismiss it first.
     * Despite the name, it is not limited to loading dialogs.
     */
    @JvmField var loadingDialog: AlertDialog? = null

    /**
     * Filled in onCreate as an integer frames-per-second string. The later values are passed to
     * every start, success and fail report.
     */
    private var frameRate = ""
    /**
     * The project's shorter side in pixels as a string, for example "1080".
     */
    var resolution = ""
    /**
     * Bucket of the project's length from formatDurationRange. The default matches the bucket for
     * projects of 10 seconds or less.
     */
    private var durationRange = "(0,10]s"

    /**
     * fromHome and fromTemplate come from the intent's "from" extra. They cannot both be true,
     * because one extra is compared with two different strings.
     */
    private var fromHome = false
    private var homeAction: String? = null
    var fromTemplate = false

    /** Whether the page shows a template video's export (the rating and promotion count it apart). */
    val isAltEntry: Boolean get() = fromTemplate

    /** The last export percent shown on the result card; -1 before the first. */
    var lastProgress = -1

    /**
     * Replaced in onCreate by the intent's "export_param" extra when present. Otherwise the
     * default is kept and passed to startExport.
     */
    var exportParam: ExportParam = ExportParam.defaultParam()

    // "old_proj", "toolkit" or the project type passed in the intent
    var projectType = "old_proj"

    /**
     * Filled only on a fresh start in onCreate. After recreation it stays empty until something
     * else adds to it.
     */
    private val mediaList = ArrayList<Any>()

    /** The project's pro items taken when the export started (mediaList), for the result page's tips. */
    val cachedItems: ArrayList<Any>
        get() = mediaList

    /**
     * Built on first use by invoking the ExportHandlerProvider for this fragment and casting the
     * result. A result of another type would throw ClassCastException at that first use.
     */
    val reporter: ExportEventTracker by lazy { ExportHandlerProvider(this)() as ExportEventTracker }

    /**
     * The entrance value that both purchase screens in showExportPromo receive. Template exports
     * give "template_result"; all others give "edit_result".
     */
    fun getEntrance(): String {
        return if (fromTemplate) "template_result" else "edit_result"
    }

    /**
     * Keeps at most one tracked dialog. A showing loadingDialog is dismissed (runCatching swallows
     * any failure) and cleared before the new one replaces it.
     */
    fun showConfirmDialog(message: String, positiveAction: () -> Unit) {
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            runCatching {
                loadingDialog?.dismiss()
            }
            loadingDialog = null
        }
        // Cancel has no listener. OK runs positiveAction through PositiveActionClickListener.
        val alertDialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setMessage(message)
            .setPositiveButton(R.string.ok, PositiveActionClickListener(positiveAction, 1))
            .setNegativeButton(R.string.vidma_cancel, null)
            .create()
            .also {
                // Touching outside cannot close the dialog, so only the buttons or back dismiss
                // it. DismissListener is told about this fragment on every dismissal.
                it.setCanceledOnTouchOutside(false)
                it.setOnDismissListener(DismissListener(this, 2))
            }
        loadingDialog = alertDialog
        kotlinx.coroutines.f0_2.p(alertDialog)
    }

    /**
     * Registered in onAttach and unregistered in onDetach. Anything launched through it refreshes
     * the adapter's status item when its result comes back.
     */
    var iapTrialLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Registers against the activity's ActivityResultRegistry with a fixed key rather than through
     * the fragment. A registration made this way is not tied to a lifecycle, which is why onDetach
     * calls unregister.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        val activityResultRegistry = activity?.activityResultRegistry
        // Stays null if the fragment has no activity yet, so callers must handle a missing
        // launcher.
        iapTrialLauncher = if (activity == null || activityResultRegistry == null) null
        else activityResultRegistry.register(
            "iap_trial_export_dialog",
            ActivityResultContracts.StartActivityForResult()
        ) {
            adapter?.refreshStatusItem()
        }
    }

    /**
     * All setup depends on StreamingProjectManager.currentProject. Without a project, or when
     * checkEnabled() is not true or there are no media clips, the activity is finished and nothing
     * else runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        val project = StreamingProjectManager.currentProject ?: kotlin.run { activity.finish(); return }
        if (project.checkEnabled() == true && project.mediaInfos.isNotEmpty()) {
            val intent = activity.intent
            val from = intent?.getStringExtra("from")
            fromHome = from == "home"
            fromTemplate = from == "TemplateProject"
            // The view model's slideshow flag mirrors fromTemplate. Pages that read isSlideshow
            // therefore agree with this fragment.
            exportViewModel.isSlideshow = fromTemplate

            homeAction = intent?.getStringExtra("home_action")

            // The helper returns an untyped value that is cast to ExportParam. A null result
            // leaves the default exportParam in place.
            intent?.extras?.let { extras ->
                (app.shared.j_2.n(extras, "export_param", ExportParam::class.java) as ExportParam?)?.let {
                    exportParam = it
                }
            }
            // fromHome always gives "old_proj". Otherwise a non-blank home_action gives "toolkit".
            // Otherwise the intent's project_type is used, falling back to "old_proj" when that is
            // absent.
            projectType =
                if (fromHome) "old_proj" else if (!homeAction.isNullOrBlank()) "toolkit" else intent?.getStringExtra(
                    "project_type"
                ) ?: "old_proj"

            // Template exports load template collections for this project name on the IO
            // dispatcher. The templateList observer set up in onViewCreated later receives them.
            if (fromTemplate) {
                val homeViewModel = projectViewModel
                val projectName = project.projectName
                homeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    homeViewModel.loadTemplateCollections(projectName)
                }
            }

            // Both values are posted rather than set, so observers see them on a later main-thread
            // pass. saveEnabled is true when any audio clip has non-blank extraInfo.
            exportViewModel.canShare.postValue(project.hasNonCommercialAudio())
            exportViewModel.saveEnabled.postValue(project.audioClips.any {
                !it.extraInfo.isNullOrBlank()
            })

            exportViewModel.prepareMediaList(activity)

            // A null state means a fresh start, and only then are the media head, watermark,
            // snapshot and export started. On recreation the export already running in the
            // activity-scoped view model is kept, and only its saved path and start time are
            // restored.
            if (savedInstanceState == null) {
                mediaList.clear()
                mediaList.addAll(MediaEditUtils.getMediaHead(requireContext(), true))
                // The watermark is added to the timeline before startExport is called further
                // down.
                WatermarkHelper.addWatermark(project.getTimeline())
                // A snapshot is taken only when the intent asks for it and AppSettings allows it.
                // The project must also be in a save state, hold a placeholder clip or have a
                // cover.
                if (activity.intent?.getBooleanExtra("save_snapshot", false) == true
                    && AppSettings.isSnapshotEnabled()
                ) {
                    val saveState = exportParam.saveState
                    if (project.checkEnabled() != null && (saveState || project.hasPlaceholderClip() || project.coverInfo != null)) {
                        // The snapshot gets its own lists built from copies of the clips,
                        // captions, audio and filters. Caption types other than CaptionInfo and
                        // CompoundCaptionInfo are dropped by mapNotNull.
                        project.callback = SnapshotProject(
                            project.coverInfo?.copy(),
                            project.mediaInfos.map { it.deepCopy() }.toMutableList(),
                            project.pipClips.map { it.deepCopy() }.toMutableList(),
                            project.captionList.mapNotNull {
                                when (it) {
                                    is CaptionInfo -> {
                                        it.copy()
                                    }

                                    is CompoundCaptionInfo -> {
                                        it.copy()
                                    }

                                    else -> null
                                }
                            }.toMutableList(),
                            project.audioClips.map { it.deepCopy() }.toMutableList(),
                            project.filterInfos.map { it.deepCopy() }.toMutableList(),
                            project.getDurationSeconds()
                        )
                    }
                }
                // RESULT_OK tells the caller the project differs from what it sent. That is the
                // case when the reward sanitising changed something, or when there is a
                // placeholder clip or a cover.
                val modified = MediaEditUtils.sanitizeProjectForRewards(activity)
                if (modified || project.hasPlaceholderClip() || project.coverInfo != null) {
                    activity.setResult(Activity.RESULT_OK)
                }
                // Called last in the fresh-start branch, after the watermark, snapshot and
                // sanitising steps.
                exportViewModel.startExport(project, exportParam)
            } else {
                if (LogConfig.isLoggable(Log.WARN)) {
                    Log.w("compile::projectFragment", "Already compiling")
                    if (LogConfig.fileLogEnabled) {
                        LogHelper.w("compile::projectFragment", "Already compiling")
                    }
                }
                // Blank paths and non-positive times are skipped, matching what
                // onSaveInstanceState writes.
                savedInstanceState.getString("export_path")?.takeIf { it.isNotBlank() }
                    ?.let { exportViewModel.exportResult.value = it }
                savedInstanceState.getLong("compile_start_time").takeIf { it > 0 }
                    ?.let { exportViewModel.exportStartTime = it }
            }

            // These steps run on both fresh and restored creation, so onExportShow and
            // onExportStart are reported again after each recreation.
            isProjectChanged = project.hasPlaceholderClip()
            reporter.onExportShow()

            val widthPixel = project.width
            val heightPixel = project.height
            // The shorter side is used both for the resolution label and for the screen check. For
            // example, 1920x1080 gives "1080".
            val minSide = min(heightPixel, widthPixel)
            if (minSide > resources.displayMetrics.widthPixels) {
                widthExceedsScreen = true
            }
            resolution = "$minSide"

            if (LogConfig.isLoggable(Log.VERBOSE)) {
                val sizeMessage = "w = $widthPixel, h = $heightPixel"
                Log.v("compile::projectFragment", sizeMessage)
                if (LogConfig.fileLogEnabled) {
                    LogHelper.v("compile::projectFragment", sizeMessage)
                }
            }

            val videoFps = project.getTimeline().videoFps
            // Integer division of the timeline's numerator by its denominator. For example,
            // 30000/1001 gives "29". A missing videoFps gives 0/1, so "0".
            frameRate = "${(videoFps?.num ?: 0) / (videoFps?.den ?: 1)}"

            val ratioName = project.ratioInfo.ratioName()
            reporter.onExportStart(frameRate, resolution, ratioName, projectType)

            // The maximum duration in microseconds is divided by 1000 to get the milliseconds that
            // formatDurationRange expects.
            durationRange = formatDurationRange(project.getMaxDurationUs() / 1000)
            // Feature usage is only gathered for edit-page exports, not for exports started from
            // home or from a template.
            if (!fromHome && !fromTemplate) {
                m_2.l0("ve_1_4_3_editpage_export_clips", ExportClipsStatParams(project))
                m_2.l0("ve_1_4_3_editpage_export_track", StatExportTracks(project))

                // Each flag becomes true when at least one clip has the feature. The pip, media
                // and audio loops below can only switch flags on.
                var isVideoFx = project.getVideoFxCount() > 0
                var isCaption = false
                var hasCaptionAnimation = false
                // Any CaptionInfo sets isCaption. Only captions whose animationInfo asks for
                // reporting set hasCaptionAnimation, which then seeds isAnimation.
                for (curCaption in project.captionList) {
                    if (curCaption is CaptionInfo) {
                        val animationInfo = curCaption.animationInfo
                        if (animationInfo != null && animationInfo.needReportAnimationStatEvent()) {
                            hasCaptionAnimation = true
                        }
                        isCaption = true
                    }
                }

                var isVolume = false
                var isReverse = false
                var isCrop = false
                var isVoiceFx = false
                var isFilter = false
                var isSticker = false
                var isPip = false
                var isSpeed = false
                var isChroma = false
                var isMask = false
                var isAdjust = false
                var isBlending = false
                var isAnimation = hasCaptionAnimation

                // A pip counts as pip when it comes from the album, and as a sticker only when it
                // is not from the album but from the sticker board. A volume other than exactly
                // 1.0f counts as changed.
                project.pipClips.forEach { pip ->
                    if (pip.volumeInfo.volume != 1.0f) isVolume = true
                    if (!TextUtils.isEmpty(pip.convertPath)) isReverse = true
                    if (pip.transform2DInfo.isTransformed()) isCrop = true
                    if (!TextUtils.isEmpty(pip.voiceFxInfo?.voiceId)) isVoiceFx = true
                    if (pip.filterData.filterInfo?.getFilterFx() != null) isFilter = true
                    if (pip.filterData.videoFxList.isNotEmpty()) isVideoFx = true
                    if (pip.isPipFromAlbum) isPip = true
                    else if (pip.isPipFromStickerBoard) isSticker = true
                    if (pip.hasSpeed()) isSpeed = true
                    if (pip.hasChroma()) isChroma = true
                    if (pip.maskData.getMaskTypeId() != MaskType.NONE.typeId) isMask = true
                    if (pip.filterData.filterFxList.isNotEmpty()) isAdjust = true
                    if (pip.hasBlending()) isBlending = true
                    if (pip.hasAnimation()) isAnimation = true
                }

                var isBg = false
                var isFreeze = false
                var isTransition = false
                // Main-track clips add the background, transition and freeze flags that pips do
                // not. A background type of -1 and a transition that reports no transition both
                // leave their flags false.
                project.mediaInfos.forEach { media ->
                    if (media.volumeInfo.volume != 1.0f) isVolume = true
                    if (media.backgroundInfo.getBackgroundType() != -1) {
                        isBg = true
                    }
                    if (!TextUtils.isEmpty(media.convertPath)) isReverse = true
                    if (media.transform2DInfo.isTransformed()) isCrop = true
                    if (!TextUtils.isEmpty(media.voiceFxInfo?.voiceId)) isVoiceFx = true
                    if (media.filterData.filterInfo?.getFilterFx() != null) isFilter = true
                    if (media.transitionInfo?.isNoTransition() == false) isTransition = true
                    if ("Freeze" == media.targetUsage) isFreeze = true
                    if (media.hasSpeed()) isSpeed = true
                    if (media.hasChroma()) isChroma = true
                    if (media.maskData.getMaskTypeId() != MaskType.NONE.typeId) isMask =
                        true
                    if (media.filterData.filterFxList.isNotEmpty()) isAdjust = true
                    if (media.hasAnimation()) isAnimation = true
                }
                var isOnlineMusic = false
                var isLocalMusic = false
                var isExtractMusic = false
                var isVoiceOver = false
                var isSound = false
                // Audio type 3 sets isSound, 4 sets isOnlineMusic, 6 sets isExtractMusic and 7
                // sets isVoiceOver. Every other type value, including unknown ones, sets
                // isLocalMusic.
                project.audioClips.forEach { audio ->
                    if (audio.volumeInfo.volume != 1.0f) isVolume = true
                    if (!TextUtils.isEmpty(audio.voiceFxInfo?.voiceId)) isVoiceFx = true
                    if (audio.hasSpeed()) isSpeed = true
                    when (audio.audioInfo.getAudioType()) {
                        3 -> {
                            isSound = true
                        }

                        4 -> {
                            isOnlineMusic = true
                        }

                        6 -> {
                            isExtractMusic = true
                        }

                        7 -> {
                            isVoiceOver = true
                        }

                        else -> {
                            isLocalMusic = true
                        }
                    }
                }
                // Each true flag passes its own fixed event name to m_2.j0. False flags send
                // nothing.
                if (isVolume) {
                    m_2.j0("ve_1_11_export_volume_used")
                }
                if (isBg) {
                    m_2.j0("ve_1_11_export_BG_used")
                }
                if (isReverse) {
                    m_2.j0("ve_1_11_export_reverse_used")
                }
                if (isCrop) {
                    m_2.j0("ve_1_11_export_crop_used")
                }
                if (isVoiceFx) {
                    m_2.j0("ve_1_11_export_voicefx_used")
                }
                if (isFilter) {
                    m_2.j0("ve_1_11_export_filter_used")
                }
                if (isTransition) {
                    m_2.j0("ve_1_11_export_transition_used")
                }
                if (isFreeze) {
                    m_2.j0("ve_1_11_export_freeze_used")
                }
                if (isVideoFx) {
                    m_2.j0("ve_1_11_export_fx_used")
                }
                if (isCaption) {
                    m_2.j0("ve_1_11_export_text_used")
                }
                if (isSticker) {
                    m_2.j0("ve_1_11_export_sticker_used")
                }
                if (isPip) {
                    m_2.j0("ve_1_11_export_pip_used")
                }
                if (isSpeed) {
                    m_2.j0("ve_1_11_export_speed_used")
                }
                if (isChroma) {
                    m_2.j0("ve_1_11_export_chroma_used")
                }
                if (isMask) {
                    m_2.j0("ve_1_11_export_mask_used")
                }
                if (isAdjust) {
                    m_2.j0("ve_1_11_export_adjust_used")
                }
                if (isBlending) {
                    m_2.j0("ve_1_11_export_blend_used")
                }
                if (isAnimation) {
                    m_2.j0("ve_1_11_export_animation_used")
                }

                if (isOnlineMusic) {
                    m_2.j0("ve_1_11_export_online_music_used")
                }
                if (isLocalMusic) {
                    m_2.j0("ve_1_11_export_local_music_used")
                }
                if (isExtractMusic) {
                    m_2.j0("ve_1_11_export_extract_used")
                }
                if (isVoiceOver) {
                    m_2.j0("ve_1_11_export_voiceover_used")
                }
                if (isSound) {
                    m_2.j0("ve_1_11_export_sound_used")
                }
            }

            // This runs for every entry point, not only edit-page exports.
            if (homeAction == "autocut") {
                m_2.j0("ve_10_10_ss_autocut_editpage_export_start")
            }
            // An ad is tried only for a non-empty ad_placement extra when
            // AdGate.filterInterstitial() allows it. If selectAd finds nothing, the page is left
            // as it is. When an ad is shown, showPlaceholder is cleared first and AdEventListener
            // receives its events.
            activity.intent?.getStringExtra("ad_placement")?.takeIf { it.isNotEmpty() }?.let {
                if (!AdGate.filterInterstitial()) return@let
                val ad = AdShowController(activity, listOf(it), listOf(0)).selectAd(true)
                    ?: return@let
                ad.callback = AdEventListener(this, 3)
                showPlaceholder = false
                ad.show(activity)
            }
        } else {
            activity.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding gets the shared view model and the view lifecycle owner, so its LiveData
        // expressions stop updating when the view is destroyed.
        val binding = DataBindingUtil.inflate<CompileListBinding>(
            inflater, R.layout.fragment_compile_project, container, false
        )
        this.binding = binding
        binding.viewModel = exportViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // The callback is registered with viewLifecycleOwner in onViewCreated and removed here
        // explicitly before the view goes away.
        backPressCallback.remove()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Matches the registration in onAttach. Setting the field to null means a later launch
        // attempt sees no launcher.
        iapTrialLauncher?.unregister()
        iapTrialLauncher = null
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-blank paths and positive start times are written. onCreate reads these keys
        // back in the same way.
        exportViewModel.exportResult.value?.takeIf { it.isNotBlank() }?.let {
            outState.putString("export_path", it)
        }
        exportViewModel.exportStartTime.takeIf { it > 0 }?.let {
            outState.putLong("compile_start_time", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is reset to just the placeholder each time a view is created. That lets
        // bindItems add the template collections again after the view is recreated.
        itemList.clear()
        itemList.add(defaultItem)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback)
        binding.ivBack.setSingleClickListener(DismissBackPressLambda(this))
        binding.ivHome.setSingleClickListener(HomeClickLambda(this))
        // Two columns in a vertical staggered grid. Item animations are turned off and
        // ExportItemOffsetDecoration adds the spacing.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvList.itemAnimator = null
        binding.rvList.layoutManager = layoutManager
        val offsetDecoration = ExportItemOffsetDecoration(this, 0)
        binding.rvList.addItemDecoration(offsetDecoration)
        val requestManager = Glide.with(this)
        adapter = ExportAdapter(this, requestManager).also {
            binding.rvList.adapter = it
        }
        // Both observers use the view lifecycle, so they stop delivering after onDestroyView. The
        // template list observer feeds bindItems through appendItems.
        exportViewModel.exportingState.observe(
            viewLifecycleOwner,
            FunctionObserver(26, ExportListObserverLambda(this))
        )
        projectViewModel.templateList.observe(
            viewLifecycleOwner,
            FunctionObserver(26, ExportListUpdateObserver(this))
        )
    }

    /** The remaining export time (ms) at the progress [status] shows: a Loading state's percent, else 0 %. */
    fun estimateRemainingTime(status: Result?): Long =
        estimateRemainingTime(this, (status as? app.result.Loading)?.progress ?: 0)

    /** Adds the export page's list items below the result card (once; see bindItems). */
    fun appendItems(items: List<*>) = appendItems(this, items)

    /**
     * Does nothing when there is no current project or activity. ExportDialogCallback receives the
     * project, this fragment and the activity.
     */
    fun showExportDialog() {
        val project = StreamingProjectManager.currentProject ?: return
        val activity = activity ?: return
        val context = requireContext()
        val callback = ExportDialogCallback(project, this, activity)
        kotlinx.coroutines.f0_2.p(ExportFragment(context, project, "ExportActivity", callback, "video"))
    }

    /**
     * Position 0 is always defaultItem. Later positions hold the template collections added by
     * bindItems.
     */
    val itemList = ArrayList<TemplateCollectionWrapper>()

    /**
     * A random UUID gives the placeholder collection a unique id. The wrapper's fields are passed
     * positionally.
     */
    private val defaultItem = TemplateCollectionWrapper(
        TemplateCollection(UUID.randomUUID().toString()),
        "",
        101,
        false,
        false
    )

    /**
     * Starts true. It is cleared when an interstitial is shown or when bindItems first adds
     * collections.
     */
    var showPlaceholder: Boolean = true

    /** The banner ad the export list received and its load position (null until one arrives). */
    var exportOptions: Pair<com.synerix.android.admob.ad.AdmobBaseAd, Int>? = null

    /** The width (px) of a recommended template's cover: half the screen less the 12dp side inset. */
    val iapHelper: Int by lazy {
        (resources.displayMetrics.widthPixels - 2 * resources.getDimensionPixelSize(R.dimen.dp_12)) / 2
    }

    /** The corner radius (px) of a recommended template's cover. */
    val vipHelper: Int by lazy { resources.getDimensionPixelSize(R.dimen.dp_8) }

    /** Whether the project's shorter side exceeds the screen width, so a failed export gets the export-limit tip. */
    val exportLimited: Boolean get() = widthExceedsScreen

    /** A tip after a failed export, with an OK action ([showConfirmDialog]). */
    fun showTipsDialog(message: String, action: () -> Unit) = showConfirmDialog(message, action)

    /**
     * Created with the fragment but only attached to the dispatcher while a view exists.
     */
    private val backPressCallback = androidx.activity.ScreenBackCallback(this, 14)

    companion object {
        // Progress at or below this value means no estimate can be made.
        const val DEFAULT_INT = 0

        // Buckets a millisecond duration, with each upper bound included. For example, 10000 gives
        // "(0,10]s", 15000 gives "(10,20]s", 65000 gives "(1,2]m" and 1300000 gives "20m_plus".
        // Zero or negative values fall into "(0,10]s".
        @JvmStatic
        fun formatDurationRange(durationMs: Long): String {
            return when {
                durationMs <= 10000L -> "(0,10]s"
                durationMs in 10001L until 20001L -> "(10,20]s"
                durationMs in 20001L until 30001L -> "(20,30]s"
                durationMs in 30001L until 40001L -> "(30,40]s"
                durationMs in 40001L until 50001L -> "(40,50]s"
                durationMs in 50001L until 60001L -> "(50,60]s"
                durationMs in 60001L until 120001L -> "(1,2]m"
                durationMs in 120001L until 180001L -> "(2,3]m"
                durationMs in 180001L until 240001L -> "(3,4]m"
                durationMs in 240001L until 300001L -> "(4,5]m"
                durationMs in 300001L until 600001L -> "(5,10]m"
                durationMs in 600001L until 1200001L -> "(10,20]m"
                else -> "20m_plus"
            }
        }

        // Estimates the remaining export time in milliseconds from the elapsed time and the progress percent.
        @JvmStatic
        fun estimateRemainingTime(fragment: CompileProjectFragment, exportedTime: Int): Long {
            // Progress of 0 or below returns 0 instead of dividing by it. A value of 0 ms
            // therefore also stands for no estimate yet.
            return if (exportedTime <= DEFAULT_INT) {
                0L
            } else {
                // Remaining time equals elapsed time multiplied by (100 / percent - 1). For
                // example, 30 s elapsed at 25 % gives 4 × 30 − 30 = 90 s, returned as 90000 ms.
                // The seconds are truncated to an Int before the conversion to milliseconds.
                val endTime = System.currentTimeMillis()
                val startTime = fragment.exportViewModel.exportStartTime
                val durationSeconds = (endTime - startTime) / 1000.0f
                val progress = (100.0 / exportedTime)
                val remainingSeconds = (progress * durationSeconds - durationSeconds).toInt()
                val remainingTime = remainingSeconds * 1000L
                remainingTime
            }
        }

        /**
         * The end of an export run (the result collector calls it on success and on failure): a
         * finished file can be played from the page (exportingState), and the result is reported
         * once.
         */
        @JvmStatic
        fun onExportEnd(t: CompileProjectFragment, succeeded: Boolean) {
            // Setting exportingState is done only on success. It runs before the report, so
            // observers switch state even when nothing is reported.
            if (succeeded) {
                t.exportViewModel.exportingState.value = true
            }
            reportCompileResult(t, succeeded)
        }

        // Returns without setting exportReported when there is no current project, so a later call
        // can still report.
        @JvmStatic
        fun reportCompileResult(t: CompileProjectFragment, compileSucceed: Boolean) {
            val project = StreamingProjectManager.currentProject ?: return
            if (!t.exportReported) {
                t.exportReported = true
                if (compileSucceed) {
                    // The elapsed export time is bucketed with the same ranges as the project
                    // length. It is sent next to the project's own durationRange.
                    val elapsedTime = System.currentTimeMillis() - t.exportViewModel.exportStartTime
                    val durationRange = formatDurationRange(elapsedTime)
                    t.reporter.onExportSuccess(
                        t.durationRange, t.frameRate, t.resolution,
                        durationRange, t.projectType, t.homeAction, t.isProjectChanged
                    )
                    if (t.exportParam.exportGif) {
                        // The source is "home" only when the export came from the gif home action.
                        // The frame rate falls back to 10 when no gif config exists.
                        val source = if (t.homeAction == "gif") "home" else "edit_editpage"
                        val frameRate = KeyboardUtils.gifConfig?.fps ?: 10
                        val start = t.exportParam.start
                        val end = t.exportParam.end
                        // Integer division by 1,000,000. For example, a start of 0 and an end of
                        // 3,500,000 give 3.
                        val duration = (end - start) / 1000000
                        m_2.l0(
                            "ve_1_4_4_editpage_export_gif_export_succ",
                            EventBundleLambda(source, duration, frameRate, t)
                        )
                    }
                    // The autocut action sends only its own event. Other edit exports send
                    // per-resource events. Template exports take the final else branch.
                    if (t.homeAction == "autocut") {
                        m_2.j0("ve_10_10_ss_autocut_editpage_export_succ")
                    } else if (!t.fromTemplate) {
                        val videoFilters = project.filterInfos
                        // One event per project filter, plus a second event when the user is VIP.
                        // The pip loop below does the same for each pip's video effects, with from
                        // set to "pip".
                        videoFilters.forEach { info ->
                            val eventArgs = Bundle()
                            eventArgs.putString("type", info.getType())
                            eventArgs.putString("id", info.getId())
                            eventArgs.putString("is_vip", if (AppSettings.isVipUser()) "yes" else "no")
                            eventArgs.putString("from", "video")
                            m_2.k0("ve_3_20_video_fx_res_export", eventArgs)
                            if (AppSettings.isVipUser()) {
                                m_2.k0("ve_3_20_vip_video_fx_res_export", eventArgs)
                            }
                        }
                        project.pipClips.forEach { vfx ->
                            vfx.filterData.videoFxList.forEach { videoFx ->
                                val eventArgs = Bundle()
                                eventArgs.putString("type", videoFx.getType())
                                eventArgs.putString("id", videoFx.getId())
                                eventArgs.putString("is_vip", if (AppSettings.isVipUser()) "yes" else "no")
                                eventArgs.putString("from", "pip")
                                m_2.k0("ve_3_20_video_fx_res_export", eventArgs)
                                if (AppSettings.isVipUser()) {
                                    m_2.k0("ve_3_20_vip_video_fx_res_export", eventArgs)
                                }
                            }
                        }
                        val mediaInfoList = project.mediaInfos
                        mediaInfoList.forEach { info ->
                            var filterId: String = ""
                            var filterType: String = ""
                            // An event is sent only when a filter effect exists and its category
                            // is not empty. The name may still be empty.
                            info.filterData.filterInfo?.let {
                                filterId = it.getFilterFx()?.filterName ?: ""
                                filterType = it.getFilterFx()?.filterCategory ?: ""
                                if (it.getFilterFx() != null && !TextUtils.isEmpty(filterType)) {
                                    m_2.l0(
                                        "ve_3_1_filter_res_export",
                                        StatVideoEvent(filterType, filterId)
                                    )
                                }
                            }
                        }
                        project.pipClips.forEach { pipInfo ->
                            var filterId: String = ""
                            var filterType: String = ""
                            pipInfo.filterData.filterInfo?.let {
                                filterId = it.getFilterFx()?.filterName ?: ""
                                filterType = it.getFilterFx()?.filterCategory ?: ""
                                if (it.getFilterFx() != null && !TextUtils.isEmpty(filterType)) {
                                    m_2.l0(
                                        "ve_3_1_filter_res_export",
                                        StatPipEvent(filterType, filterId)
                                    )
                                }
                            }
                        }
                        val mediaList = project.mediaInfos
                        // The last clip is skipped, so its transitionInfo is never reported. The
                        // id joins the type and name with an underscore.
                        mediaList.forEachIndexed { index, media ->
                            if (index != mediaList.size - 1) {
                                val transitionInfo = media.transitionInfo
                                if (transitionInfo != null) {
                                    val eventArgs = Bundle()
                                    eventArgs.putString("type", transitionInfo.getType())
                                    eventArgs.putString(
                                        "id",
                                        transitionInfo.getType() + "_" + transitionInfo.name
                                    )
                                    eventArgs.putString("is_vip", if (AppSettings.isVipUser()) "yes" else "no")
                                    m_2.k0("ve_3_11_transition_res_export", eventArgs)
                                    if (AppSettings.isVipUser()) {
                                        m_2.k0("ve_3_11_vip_transition_res_export", eventArgs)
                                    }
                                }
                            }
                        }
                        // In, combo and out animation packages are checked separately, so one clip
                        // can send up to three events.
                        project.mediaInfos.forEach { media ->
                            if (media.animationInfo?.applyInPackage() == true) {
                                m_2.l0(
                                    "ve_3_27_animation_res_export",
                                    AnimationInEventParams(media)
                                )
                            }
                            if (media.animationInfo?.applyComboPackage() == true) {
                                m_2.l0(
                                    "ve_3_27_animation_res_export",
                                    ComboAnimationEventParams(media)
                                )
                            }
                            if (media.animationInfo?.applyOutPackage() == true) {
                                m_2.l0(
                                    "ve_3_27_animation_res_export",
                                    AnimationOutEventParams(media)
                                )
                            }
                        }

                        // Pips from the album are labelled "pip". Every other pip is labelled
                        // "sticker", including ones not from the sticker board.
                        project.pipClips.forEach { pipInfo ->
                            if (pipInfo.animationInfo?.applyInPackage() == true) {
                                val type = if (pipInfo.isPipFromAlbum) "pip" else "sticker"
                                m_2.l0(
                                    "ve_3_27_animation_res_export",
                                    InAnimationFromEventParams(pipInfo, type)
                                )
                            }
                            if (pipInfo.animationInfo?.applyComboPackage() == true) {
                                val type = if (pipInfo.isPipFromAlbum) "pip" else "sticker"
                                m_2.l0(
                                    "ve_3_27_animation_res_export",
                                    ComboAnimationFromEventParams(pipInfo, type)
                                )
                            }
                            if (pipInfo.animationInfo?.applyOutPackage() == true) {
                                val type = if (pipInfo.isPipFromAlbum) "pip" else "sticker"
                                m_2.l0(
                                    "ve_3_27_animation_res_export",
                                    StatAnimationOutEvent(pipInfo, type)
                                )
                            }
                        }

                        // Only CaptionInfo captions are checked. Compound captions send no
                        // animation events.
                        project.captionList.forEach { captionInfo ->
                            if (captionInfo is CaptionInfo) {
                                if (captionInfo.animationInfo?.applyInPackage() == true) {
                                    m_2.l0(
                                        "ve_6_7_text_animation_res_export",
                                        StatCaptionAnimInEvent(captionInfo)
                                    )
                                }
                                if (captionInfo.animationInfo?.applyComboPackage() == true) {
                                    m_2.l0(
                                        "ve_6_7_text_animation_res_export",
                                        StatCaptionAnimLoopEvent(captionInfo)
                                    )
                                }
                                if (captionInfo.animationInfo?.applyOutPackage() == true) {
                                    m_2.l0(
                                        "ve_6_7_text_animation_res_export",
                                        StatCaptionAnimOutEvent(captionInfo)
                                    )
                                }
                            }
                        }

                        // Counts items that have at least one keyframe, not the keyframes
                        // themselves. For example, two clips and one caption with keyframes give
                        // 3. The count is passed as an IntRef to KeyframeCountEventParams.
                        val keyframeCount = Ref.IntRef()
                        keyframeCount.element += project.mediaInfos.count { it.keyframeList.isNotEmpty() }
                        keyframeCount.element += project.pipClips.count { it.keyframeList.isNotEmpty() }
                        keyframeCount.element += project.captionList.count { it.keyframeList.isNotEmpty() }
                        if (keyframeCount.element > 0) {
                            m_2.l0(
                                "ve_1_11_export_keyframe_used",
                                KeyframeCountEventParams(keyframeCount)
                            )
                        }
                    } else {
                        // Template exports report the template's type, stat id and entrance from
                        // the intent, using empty strings when these extras are missing.
                        m_2.l0(
                            "ve_10_6_slideshow_res_export",
                            ExportEventBundleLambda(
                                t.activity?.intent?.getStringExtra("template_type") ?: "",
                                t.activity?.intent?.getStringExtra("template_stat_id") ?: "",
                                t.activity?.intent?.getStringExtra("template_entrance") ?: ""
                            )
                        )
                    }
                } else {
                    // Failure reports leave out the elapsed time bucket and the changed flag that
                    // success reports include.
                    t.reporter.onExportFail(
                        t.durationRange, t.frameRate, t.resolution,
                        t.projectType
                    )
                    if (t.exportParam.exportGif) {
                        m_2.j0("ve_1_4_4_editpage_export_gif_export_fail")
                    }
                }
            }
        }

        @JvmStatic
        fun showExportPromo(r: CompileProjectFragment) {
            // Pro users go to the discount screen only when a lifetime SKU is already known.
            // Otherwise a SkuDetailsQuery is created for the lifetime product and no screen opens.
            // Users who are not pro go to the export purchase screen.
            if (AppSettings.isPro()) {
                if (PromotionSkuHelper.getLifetimeSku() != null) {
                    val currentActivity: Context = r.requireActivity()
                    val intent = Intent(currentActivity, IapDiscountActivity::class.java)
                    intent.putExtra("entrance", r.getEntrance())
                    intent.putExtra("type", "result_promo")
                    intent.putExtra("channel", "result_promo")
                    intent.putExtra("export", true)
                    currentActivity.startActivity(intent)
                    // The pref key chosen by fromTemplate is set to false after the screen is
                    // launched.
                    if (r.fromTemplate) {
                        AppPrefs.appPrefs.edit {
                            putBoolean("trigger_iap_promote_export_template", false)
                        }
                    } else {
                        AppPrefs.appPrefs.edit {
                            putBoolean("trigger_iap_promote_export_project", false)
                        }
                    }
                } else if (PromotionSkuHelper.getLifetimeSku() == null) {
                    SkuDetailsQuery(listOf("lifetime_editor_app_vip"), com.google.common.reflect.i_2(1))
                }
            } else {
                val currentActivity: Context = r.requireActivity()
                val intent = Intent(currentActivity, IapExportActivity::class.java)
                intent.putExtra("entrance", r.getEntrance())
                intent.putExtra("type", "result_promo")
                intent.putExtra("channel", "result_promo")
                currentActivity.startActivity(intent)
                if (r.fromTemplate) {
                    AppPrefs.appPrefs.edit {
                        putBoolean("trigger_iap_promote_export_template", false)
                    }
                } else {
                    AppPrefs.appPrefs.edit {
                        putBoolean("trigger_iap_promote_export_project", false)
                    }
                }
            }
        }

        @JvmStatic
        fun showWatermarkDialog(
            exportMedia: CompileProjectFragment,
            binding: ExportResultBinding
        ) {
            // Sets showWatermark to false first, then shows the removal prompt. StartExportAction
            // runs only on OK, but the flag is already false even if the user cancels.
            exportMedia.exportViewModel.showWatermark.value = false
            exportMedia.showConfirmDialog(
                exportMedia.getString(R.string.vidma_export_watermark_remove),
                StartExportAction(exportMedia, binding)
            )
        }

        /** The export list observers' name for bindItems (null entries are left out). */
        @JvmStatic
        fun appendItems(r: CompileProjectFragment, items: List<*>) = bindItems(r, items.filterIsInstance<TemplateCollectionWrapper>())

        @JvmStatic
        fun bindItems(r: CompileProjectFragment, list: List<TemplateCollectionWrapper>) {
            // Applies only while the list holds just the placeholder and the incoming list is
            // non-empty. An empty list changes nothing and leaves room for a later call. For
            // example, adding three collections first refreshes position 0 with a Unit payload,
            // then inserts positions 1 to 3.
            if (r.itemList.size <= 1 && list.isNotEmpty()) {
                r.showPlaceholder = false
                val adapter = r.adapter
                adapter?.notifyItemChanged(0, Unit)
                r.itemList.addAll(list)
                adapter?.notifyItemRangeInserted(1, list.size)
            }
        }
    }
}
