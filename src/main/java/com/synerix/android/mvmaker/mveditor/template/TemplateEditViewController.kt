package com.synerix.android.mvmaker.mveditor.template

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.ScreenBackCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import coil.request.p_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject as Project
import com.synerix.android.media.editorbase.meishe.ProjectKind
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.SwitchTouchListener
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.template.swap.TemplateBottomFragment
import com.synerix.android.mvmaker.mveditor.ui.video.LoadingDialogFragment
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.google.common.base.m_2
import com.meicam.sdk.NvsTimeline
import com.vidma.editor.R
import app.databinding.CropFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogConfig
import app.template.TemplateCollection

/**
 * Runs the template edit screen. The view model is scoped to the activity, and the timeline,
 * duration view and timer are built on first access.
 */
class TemplateEditViewController(@JvmField val activity: TemplateEditActivity, @JvmField val binding: CropFragmentBinding) {
    val viewModel: Lazy<TemplateViewModel> = ViewModelLazy(
        TemplateViewModel::class,
        ViewModelStoreProvider(activity),
        DefaultViewModelFactoryAction(activity),
        ActivityCreationExtrasProvider(activity)
    )

    val templateViewModel: TemplateViewModel
        get() = viewModel.value
    var exportHelper: TemplateCollection? = null

    @JvmField val pageObserver = PlayerStateObserver(this, 0)

    @JvmField val captionObserver = PlayerStateObserver(this, 1)

    @JvmField val sourceObserver = PlayerStateObserver(this, 2)

    val playbackListener = SwitchTouchListener(this, 5)

    /** Handles a touch on the preview's watermark (opens the upgrade prompt); made on first touch. */
    @JvmField val watermarkGesture: Lazy<com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.WatermarkGestureListener> =
        lazy { com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.WatermarkGestureListener(null, activity) }

    val lazyTimeline: Lazy<*> =
        lazy(
            TimelineFactory(this)
        )

    val timelineHolder = TemplateCropListener(this)

    val lazyDurationView: Lazy<TemplateEditExitDialog> =
        lazy(
            SlideshowDialogFactory(this)
        )

    val backCallback = ScreenBackCallback(this, 23)

    val pendingCaptions = arrayListOf<com.synerix.android.media.editorbase.base.MediaInfo>()

    val lazyTimer: Lazy<androidx.activity.result.ActivityResultLauncher<android.content.Intent>> = lazy(
        ExportLauncherFactory(this)
    )

    /** The steps the Java listeners call with the controller as argument. */
    companion object {
        @JvmStatic
        fun hideToolbar(controller: TemplateEditViewController) = controller.hideToolbar()

        /** Leaves the template for an ordinary project (customizeTemplate). */
        @JvmStatic
        fun enterCustomizeEdit(controller: TemplateEditViewController) = controller.customizeTemplate()

        @JvmStatic
        fun showToolbar(controller: TemplateEditViewController) = controller.showToolbar()

        /** After the trim panel: the preview's touches go to the editor's own handler again (touchListener). */
        @JvmStatic
        fun resetInterceptEvent(controller: TemplateEditViewController) =
            controller.binding.flPreview.setOnTouchListener(controller.touchListener)

        @JvmStatic
        fun registerObservers(controller: TemplateEditViewController) = controller.registerObservers()

        /** prepareSpecialMedia for a caller holding a continuation (suspends while the dialog is up). */
        @JvmStatic
        fun showMattingLoadingAndWait(controller: TemplateEditViewController, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            val call: suspend () -> Any? = { controller.prepareSpecialMedia() }
            return call.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    /** [prepareSpecialMedia] under the name the template loader calls. */
    suspend fun showMattingLoadingAndWait() = prepareSpecialMedia()

    // Shows a loading dialog while reversed/freeze-frame clips and matting images are prepared.
    suspend fun prepareSpecialMedia() {
        // With no open project there is nothing to prepare.
        val e = StreamingProjectManager.currentProject ?: return
        TimelineEditUtils.reorderClips(e.keyframeList)
        val pipBoolean =
            e.pipClips.any { i -> i.isReverse && i.isVideo }
        val mediaBoolean =
            e.mediaInfos.any { (it.isReverse && it.isVideo) || it.isFreezeFrame }
        val imageBoolean: Boolean =
            (e.mediaInfos + e.pipClips).any { it.isImage && it.hasMattingFlag() }
        // The dialog appears only when some clip needs work, so plain projects skip it entirely.
        if (!imageBoolean && !pipBoolean && !mediaBoolean) return
        // The tag check keeps a repeated call from stacking a second dialog.
        if (activity.supportFragmentManager
                .findFragmentByTag("template_loading") != null
        ) return
        val loadingDialogFragment = LoadingDialogFragment()
        loadingDialogFragment.arguments = Bundle().apply {
            putString("loading_msg", activity.getString(R.string.editor_processing))
            putBoolean("cancel_outside", false)
            putBoolean("cancelable", false)
        }
        // commitAllowingStateLoss does not throw if the activity has already saved its state.
        activity.supportFragmentManager.beginTransaction()
            .add(loadingDialogFragment, "template_loading")
            .commitAllowingStateLoss()
        try {
            if (pipBoolean || mediaBoolean) {
                // Reversed videos and freeze frames are prepared on the IO dispatcher, off the main
                // thread.
                withContext(Dispatchers.IO) { FreezeFrameThumbnailTask(e, templateViewModel).run() }
            }
            if (imageBoolean) {
                templateViewModel.applyImageFilterPaths(e)
            }
        } finally {
            loadingDialogFragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Hides the back and export controls and the watermark. showToolbar reverses all three.
     */
    fun hideToolbar() {
        binding.ivBack.visibility = View.GONE
        binding.flExport.visibility = View.GONE
        val project: Project? = StreamingProjectManager.currentProject
        if (project != null) {
            WatermarkHelper.setWatermarkVisible(project.getTimeline(), false, true)
        }
    }

    /**
     * Observers are bound to the activity lifecycle, so they detach when it is destroyed. Does
     * nothing without a current project.
     */
    fun registerObservers() {
        StreamingProjectManager.currentProject?.run {
            this.owner.observe(activity, captionObserver)
            this.audioLiveData.observe(activity, sourceObserver)
        }
    }

    fun showToolbar() {
        binding.ivBack.visibility = View.VISIBLE
        binding.flExport.visibility = View.VISIBLE
        val project: Project? = StreamingProjectManager.currentProject
        if (project != null) {
            WatermarkHelper.setWatermarkVisible(project.getTimeline(), true, false)
        }
    }

    /**
     * Turns the template into an ordinary new project. It clears template-only state, strips every
     * caption from the timeline, saves the draft, hands off through p_2.f and finishes this
     * activity.
     */
    fun customizeTemplate() {
        val currentProject: Project = StreamingProjectManager.currentProject ?: return
        m_2.j0("ve_10_5_ss_editpage_customize_succ")
        RewardPrefs.consumeReward("template_customize")
        currentProject.keyframeList.clear()
        currentProject.pendingList.clear()
        // Each CaptionInfo drops its link to the timeline caption, because those captions are
        // removed from the timeline below.
        val captionList = arrayListOf<Any>()
        currentProject.captionList
            .filterIsInstanceTo(captionList, CaptionInfo::class.java)
        captionList.forEach {
            (it as CaptionInfo).timelineCaption = null
        }
        currentProject.flags = 0
        currentProject.projectName = null
        currentProject.audioClips.forEach {
            it.name = ""
        }
        val timeline: NvsTimeline = currentProject.getTimeline()

        // Removes captions one by one. The loop ends when no first caption remains or a removal
        // returns null, so it cannot spin.
        while (true) {
            val timelineCaption =
                timeline.firstCaption ?: break
            timeline.removeCaption(timelineCaption) ?: break
        }

        // Same removal loop for compound captions.
        while (true) {
            val compoundCaption = timeline.firstCompoundCaption ?: break
            timeline.removeCompoundCaption(compoundCaption) ?: break
        }
        DraftRepositoryFacade.currentRepository().addProject2(currentProject)
        DraftRepositoryFacade.instance.clearCover(currentProject)
        p_2.f(
            activity,
            "template",
            ProjectKind.NewProject,
            null, null, false, 24
        )
        // Finishing comes last, after the draft is stored and the handoff is made.
        activity.finish()
    }

    fun setDurationText(durationMs: Long, textView: TextView) {
        // Logs only when level 4 is loggable, and also writes to file when writeToFile is set.
        if (LogConfig.isLoggable(4)) {
            val message = "method->updateTimeFormat [durationMs = $durationMs]"
            Log.i("TemplateEditViewController", message)
            if (LogConfig.writeToFile) {
                LogHelper.info("TemplateEditViewController", message)
            }
        }
        val timeFormat: String = TimeFormatUtils.formatTimeWithMillis(durationMs)
        // The hint shows the expected format whenever the text is empty.
        textView.setHint("00:00.00")
        textView.setText(timeFormat)
    }

    /** The back handler the activity registers (backCallback). */
    val backPressedCallback: ScreenBackCallback get() = backCallback

    /** The preview's touch handler (playbackListener). */
    val touchListener: SwitchTouchListener get() = playbackListener

    /** The project's clips as they were when the screen opened: the user's clips that a swapped template's slots take. */
    val originalClips get() = pendingCaptions

    /** The back button: the same as the system back (backCallback). */
    fun onBackClick() = backCallback.handleOnBackPressed()

    /** The play button: pauses while playing, otherwise plays on from the current position. */
    fun togglePlay() {
        if (com.synerix.android.media.editorbase.meishe.StreamingContextController.isPlaying()) {
            com.synerix.android.media.editorbase.meishe.StreamingContextController.pauseTimeline()
        } else {
            val project = StreamingProjectManager.currentProject ?: return
            binding.templateLiveWindow.startPlayback(project.timelinePositionMs, false)
        }
    }

    /** The export button (ExportClickHandler). */
    fun export() = ExportClickHandler(this).invoke(binding.flExport)

    /** The caption box's buttons: cancel, confirm and clear (the click handlers of each). */
    fun cancelEditCaption() = HideCaptionClickHandler(this).invoke(binding.ivCancelEditCaption)

    fun confirmEditCaption() = CaptionConfirmClickHandler(this).invoke(binding.ivConfirmEditCaption)

    fun clearCaptionText() = ClearCaptionClickHandler(this).invoke(binding.ivClearText)

    /** The clear button shows only while the caption box holds text; while the box is open the text is previewed. */
    fun onCaptionTextChanged(text: android.text.Editable?) {
        binding.ivClearText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (binding.gEditCaption.visibility == View.VISIBLE) templateViewModel.postEvent(EditCaptionPreview(text?.toString().orEmpty()))
    }

    /** Dragging the preview seek bar (milliseconds) moves the timeline and the start timer. */
    fun onSeekProgressChanged(progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val project = StreamingProjectManager.currentProject ?: return
        project.seekToMs(progress.toLong())
        setDurationText(progress.toLong(), binding.tvStartTimer)
    }

    /** Playback stops while the seek bar is dragged. */
    fun onSeekStart() {
        if (com.synerix.android.media.editorbase.meishe.StreamingContextController.isPlaying()) {
            com.synerix.android.media.editorbase.meishe.StreamingContextController.pauseTimeline()
        }
    }

    /** The timeline stays where the drag ended. */
    fun onSeekStop() {
        val project = StreamingProjectManager.currentProject ?: return
        project.seekToMs(binding.sbProgress.progress.toLong())
    }

    /** The view model's edit events, while the screen exists (observeLifecycle). */
    suspend fun collectEditEvents() = observeLifecycle()

    /** The project's playback position and state drive the timers and play buttons (registerObservers). */
    suspend fun collectPlaybackState() = registerObservers()

    /** Export is offered while the template's preview shows (loadingState true, as EditorPreviewBinding reads it); the crop session sets it false. */
    fun renderEditState(loading: Boolean?) {
        binding.flExport.isEnabled = loading != false
    }

    /** Opens the template swap sheet (showTemplateSwapDialog). */
    fun showSwapFragment() = showTemplateSwapDialog()

    fun showTemplateSwapDialog() {
        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
        // The tag check prevents opening a second swap sheet over an existing one.
        if (supportFragmentManager.findFragmentByTag("template_swap") != null) return
        TemplateBottomFragment().run {
            this.templateAdapter = TemplateDetailHandler(this@TemplateEditViewController)
            this.show(supportFragmentManager, "template_swap")
        }
    }
}

/** The screen's loading state (TemplateViewModel.loadingState), read through the controller's lazy view model. */
val Lazy<TemplateViewModel>.editState: androidx.lifecycle.LiveData<Boolean>
    get() = value.loadingState
