/*
 * Hosts the video editing screen around the current streaming project. On create it takes that
 * project, may rebuild its timeline from a pending callback, binds the layout and sends every
 * toolbar and timeline click to one controller manager. It then may show a missing-files dialog or
 * a first-run guide. Touches first pass a preview-reset check and then the registered
 * TouchDispatchers in order. Keyboard heights reported by the caption dialog move the bottom
 * margin of frameLayout. Pause and resume detach and reattach the playback callbacks and the
 * dialog listener, and pause also syncs the draft.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.view.ViewGroup
import dialog.AlertDialogBuilder as AlertBuilder
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.activity.ScreenBackCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.color.GradientColor
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.ProjectKind
import com.synerix.android.media.editorbase.meishe.RatioEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener
import com.synerix.android.mvmaker.mveditor.edit.animation.EditClickListener
import com.synerix.android.mvmaker.mveditor.edit.animation.EditGuideController
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition
import com.synerix.android.mvmaker.mveditor.edit.controller.EditViewControllerManager2
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineContainer
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.synerix.android.mvmaker.mveditor.iap.center.VipStatTracker
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.google.common.base.m_2
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.vidma.editor.R
import guide.GuideConfig
import app.databinding.MainGuideLayoutBinding
import app.databinding.VideoEditBinding
import androidx.appcompat.app.AlertDialog as MessageDialog
import guide.GuideStep
import input.KeyboardUtils
import app.callback2.EditCaptionDialog
import app.callback2.ProgressListener
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.launch
import app.util.CommonUtils
import util.ClipEffectHelper
import java.io.File
import java.util.ArrayList
import java.util.LinkedList

class EditActivity : EditPageBase(), ProgressListener {

    /**
     * Set in onCreate once the project check passes; reading it earlier throws, and so does
     * reading it after onCreate finished early.
     */
    lateinit var binding: VideoEditBinding
    /**
     * Caption dialog created in onCreate; its listener points at this activity only between
     * onResume and onPause, which is how onProgress receives keyboard heights.
     */
    var popupWindow: EditCaptionDialog? = null
    /**
     * Kept so that a later call to showMissingFilesDialog can dismiss the dialog that is still
     * showing before it builds a new one.
     */
    @JvmField var missingFilesDialog: MessageDialog? = null
    /**
     * Ordered list of extra touch handlers checked by dispatchTouchEvent; addTouchCallback keeps
     * each entry unique.
     */
    val touchCallbacks = ArrayList<TouchDispatcher>()

    /**
     * Filled at construction, then replaced in onCreate by the current project once the page is
     * known to have clips.
     */
    var editor = getOrCreateEditor()

    val viewModel: EditViewModel by viewModels()
    /**
     * Built on first use; it is the one click listener for all toolbar, timeline and preview views
     * wired in onCreate.
     */
    val viewControllerManager: EditViewControllerManager2 by lazy(ControllerFactory(this))

    val backPressedCallback = ScreenBackCallback(this, 2)

    /**
     * Baseline subtracted from each keyboard height in onProgress; it is overwritten whenever a
     * height of zero or less arrives.
     */
    var normalKeyboardHeight = 0

    lateinit var animationController: EditGuideController

    companion object {
        @JvmField var sLaunched: Boolean = false

        /** The reversed copy made for each clip, by the clip's media id (the reverse dialog fills it). */
        @JvmField val inputReversePathList = HashMap<Long, String>()

        /**
         * Returns the shared current project, or a fresh RatioEditProject with every value set to
         * 1 when there is none, so two calls with no project give two different objects.
         */
        fun getOrCreateEditor(): MediaEditProject {
            val project = StreamingProjectManager.currentProject
            if (project == null) {
                return RatioEditProject(
                    1.0f,
                    1.0f,
                    1.0f,
                    1.0f,
                    RatioInfo(1.0f, 1.0f, 1.0f, 1.0f)
                )
            }
            return project
        }

        /**
         * Walks the clips from last to first, so the result is in reverse timeline order; with
         * clips A, B and C where A and C have no file on disk, the result is [C, A].
         */
        fun collectMissingClips(activity: EditActivity): ArrayList<MediaInfo> {
            val missingClips = ArrayList<MediaInfo>()
            val infoList = activity.editor.mediaInfos
            for (i in infoList.size - 1 downTo 0) {
                val clipInfo = infoList.getOrNull(i) ?: break
                // Clips already flagged missing and placeholders are skipped, so only newly
                // vanished files are reported.
                if (!clipInfo.isMissingFile && !clipInfo.placeholder) {
                    if (!File(clipInfo.getValidFilePath()).exists()) {
                        missingClips.add(clipInfo)
                    }
                }
            }
            return missingClips
        }
    }

    /**
     * Receives keyboard heights from the caption dialog and lifts frameLayout so the editing area
     * stays above the keyboard.
     */
    override fun onProgress(height: Int) {
        val params = binding.frameLayout.layoutParams as ConstraintLayout.LayoutParams
        if (CommonUtils.isLevelEnabled(4)) {
            val msg =
                "method->onKeyboardHeightChanged height: $height normalKeyboardHeight: $normalKeyboardHeight"
            Log.i("EditActivity", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("EditActivity", msg)
            }
        }
        val isOpening = height > 0
        viewModel.isEditing.i(isOpening)
        // A positive height means the keyboard is open; the margin is the height above the stored
        // baseline.
        if (height > 0) {
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag("CoverBottomDialog")
            val bottomDialog = fragment as? CoverBottomDialog
            if (bottomDialog != null) {
                // With the cover dialog open, the part of its view above an 85dp strip is taken
                // off the margin; e.g. keyboard 800, baseline 0, dialog view 600, strip 255px
                // gives a margin of 800 - 0 - 345 = 455. A dialog without a view counts as 0.
                val topMargin = bottomDialog.view?.height?.minus(ClipEffectHelper.dp2px(85F)) ?: 0
                params.bottomMargin = height - normalKeyboardHeight - topMargin
                binding.frameLayout.layoutParams = params
            } else {
                params.bottomMargin = height - normalKeyboardHeight
                binding.frameLayout.layoutParams = params
            }
        } else {
            // When closed, the reported value becomes the new baseline, and the margin is written
            // back only if it was not already zero, which saves a layout pass.
            normalKeyboardHeight = height
            if (params.bottomMargin != 0) {
                params.bottomMargin = 0
                binding.frameLayout.layoutParams = params
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While previewing, a press outside both the left panel and the effect list ends the
        // preview. The event still goes on to the callbacks and the base class.
        if (ev != null && ev.actionMasked == MotionEvent.ACTION_DOWN && viewModel.isPreviewing) {
            val leftPanelLoc = IntArray(2)
            binding.leftPanel.getLocationOnScreen(leftPanelLoc)
            // Screen coordinates are used for both rects because rawX and rawY are
            // screen-relative, whatever the parents of the panels are.
            val leftRect = Rect(
                leftPanelLoc[0],
                leftPanelLoc[1],
                leftPanelLoc[0] + binding.leftPanel.width,
                leftPanelLoc[1] + binding.leftPanel.height
            )
            val liveLoc = IntArray(2)
            binding.effectList.getLocationOnScreen(liveLoc)
            val liveRect = Rect(
                liveLoc[0],
                liveLoc[1],
                liveLoc[0] + binding.effectList.width,
                liveLoc[1] + binding.effectList.height
            )
            val inLeft = leftRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
            val inLive = liveRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
            if (!inLeft && !inLive) {
                viewModel.resetPreview()
            }
        }
        // Iterates over a copy so a callback may add callbacks during dispatch; the first one that
        // returns true consumes the event and the base dispatch is skipped.
        for (callback in touchCallbacks.toTypedArray()) {
            val isConsume = callback.dispatchTouchEvent(ev)
            if (isConsume) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /** The touch callbacks under the name the effect panel uses. */
    val activityCallbacks: ArrayList<TouchDispatcher>
        get() = touchCallbacks

    /**
     * Same as addTouchCallback, kept under the name other panels call.
     */
    fun registerActivityCallback(callback: TouchDispatcher) = addTouchCallback(callback)

    /**
     * A callback added twice stays in one slot, so it is never asked twice for the same event.
     */
    fun addTouchCallback(callback: TouchDispatcher) {
        if (!touchCallbacks.contains(callback)) {
            touchCallbacks.add(callback)
        }
    }

    /** The bottom menu keeps to its base list while the page was opened for a tool from home. */
    fun isMenuLocked(): Boolean = hasHomeAction()

    /**
     * Treats a finishing activity as destroyed too, so callers can stop work before onDestroy
     * runs.
     */
    fun isActivityDestroyed(): Boolean = isDestroyed || isFinishing

    /**
     * Any non-blank "home_action" extra counts; a blank or absent extra means the page was opened
     * for normal editing.
     */
    fun hasHomeAction(): Boolean {
        val action = intent?.getStringExtra("home_action")
        return !action.isNullOrBlank()
    }

    /**
     * The count given is logged with the event and is not shown in the message text.
     */
    fun showMissingFilesDialog(size: Int) {
        m_2.l0("ve_3_18_video_place_show", NumberEventSetter(size))
        val strMessage = getString(R.string.histpry_project_tips_some_file_not_found)
        // A dialog that is still showing is dismissed first, so at most one of these dialogs stays
        // on screen; failures from dismiss are swallowed.
        missingFilesDialog?.let {
            if (it.isShowing) {
                runCatching { missingFilesDialog?.dismiss() }
                missingFilesDialog = null
            }
        }
        val builder = AlertBuilder(this, R.style.AlertDialogStyle)
        builder.setMessage(strMessage)
        builder.setPositiveButton(R.string.ok, PositiveActionClickListener(null, 0))
        val dialog = builder.create()
        // The dismiss listener gets this activity so that closing the dialog can report back to
        // the page.
        dialog.setOnDismissListener(DismissListener(this, 0))
        missingFilesDialog = dialog
        f0_2.p(dialog)
        // Called after the dialog is shown so the controller manager can react to the dialog being
        // on screen.
        viewControllerManager.onDialogShown()
    }


    /** Refreshes the bottom menu for the selected main-track clip (after a clip was inserted). */
    fun refreshClipMenu() {
        // Only the first ClipEditController among the handlers is refreshed; if none is
        // registered, nothing happens.
        viewControllerManager.handlers
            .filterIsInstance<com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController>()
            .firstOrNull()
            ?.refreshMenuAdapter(false)
    }

    /**
     * Pushes the project length in seconds into the view model, which the bound layout shows.
     */
    fun refreshProjectState() {
        viewModel.durationData.l(editor.getDurationSeconds())
    }

    override fun onCreate(savedInstanceData: Bundle?) {
        super.onCreate(savedInstanceData)
        // Registered before any early return, so back handling is in place even if the page
        // finishes at once.
        backPressedCallback.also {
            onBackPressedDispatcher.addCallback(it)
        }
        if (CommonUtils.isLevelEnabled(4)) {
            val msg = "method->onCreate savedInstanceState state: ${savedInstanceData != null}"
            Log.i("EditActivity", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("EditActivity", msg)
            }
        }
        // The page cannot work without a current project that has clips, so it closes;
        // getOrCreateEditor runs only when a project exists, so the fallback project is never used
        // here.
        if (StreamingProjectManager.currentProject == null || getOrCreateEditor().also {
                editor = it
            }.mediaInfos.isEmpty()
        ) {
            finish()
            return
        }
        // After a restore the home tool is not reopened; with the extra gone, hasHomeAction turns
        // false and the missing-files check below runs.
        if (savedInstanceData != null) {
            intent?.removeExtra("home_action")
        }
        SnapshotManager.clear()
        VipStatTracker.updateWatermarkPackElement()
        // Either the reward animation for the watermark starts, or the watermark deletion is added
        // straight to the timeline; never both.
        if (AppSettings.shouldShowWatermarkReward(true)) {
            val params = RewardParam("watermark")
            val transition = ShowRewardTransition(params)
            viewModel.startAnimation(transition)
        } else {
            WatermarkHelper.addDeleteWatermark(editor.getTimeline())
        }
        StreamingContextController.isSeekLocked = true
        val binder = StreamingProjectManager.currentProject?.takeIf { it.checkEnabled() != null }
        if (binder != null) {
            val context = StreamingContextProvider.getStreamingContext()
            context.setDefaultCaptionFade(false)
        }
        // A pending callback holds the saved project parts. They are applied in order: cover,
        // video clips, then duration, audio, captions, picture-in-picture and filters. Captions
        // are applied before the timeline caption objects are cleared.
        val binder2 = editor.takeIf { it.checkEnabled() != null }
        if (binder2 != null) {
            val callback = editor.callback
            if (callback != null) {
                editor.coverInfo = callback.coverInfo
                editor.rebuildTimeline(this, callback.videoInfoList)
                editor.ensureTimelineDuration(callback.durationMs, "recover_project")
                editor.setAudioClips(callback.audioInfoList)
                editor.setCaptionList(callback.captionModelList)
                var caption: NvsTimelineCaption? = null
                // Takes the first caption and removes it, and repeats until there is no caption
                // left or removal returns null.
                do {
                    caption = editor.getTimeline().getFirstCaption()
                } while (caption?.let { editor.getTimeline().removeCaption(it) } != null)
                var compoundCaption: NvsTimelineCompoundCaption? = null
                do {
                    compoundCaption = editor.getTimeline().getFirstCompoundCaption()
                } while (compoundCaption?.let { editor.getTimeline().removeCompoundCaption(it) } != null)
                editor.captionFxMap.clear()
                editor.setPipList(callback.pipInfoList)
                editor.setFilterList(callback.videoFxInfoList)
            }
            // The callback is cleared after use so a later create does not apply the same restore
            // again.
            editor.callback = null
        }
        // Also cleared when the restore branch was skipped, so any stale callback is dropped.
        editor.callback = null
        binding = DataBindingUtil.setContentView<VideoEditBinding>(this, R.layout.activity_edit)
        // The lifecycle owner lets LiveData fields in the binding update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The saved state goes to the menu adapter, which may use it to rebuild its own state.
        binding.trackList.adapter = BottomMenuAdapter(this, viewModel, savedInstanceData)
        val dialog = EditCaptionDialog(this)
        popupWindow = dialog
        with(binding.liveWindow) {
            setFillMode(1)
            val color: NvsColor = EffectMaskUtils.parseColor("#222222")
            setBackgroundColor(color.r, color.g, color.b)
        }
        // Runs before the click listeners are set, so the duration is showing before the first
        // interaction.
        refreshProjectState()
        // One listener serves every view below, so the controller has to tell them apart by the
        // view it receives.
        val controller = viewControllerManager
        binding.liveWindow.setOnClickListener(controller)
        binding.toolbarIcon.setOnClickListener(controller)
        binding.iconUndo.setOnClickListener(controller)
        binding.iconSave.setOnClickListener(controller)
        binding.iconPlay.setOnClickListener(controller)
        binding.titleText.setOnClickListener(controller)
        binding.timeStart.setOnClickListener(controller)
        binding.customTextView.setOnClickListener(controller)
        binding.closeIcon.setOnClickListener(controller)
        binding.helpIcon.setOnClickListener(controller)
        binding.overlayLayout.setOnClickListener(controller)
        val timeLineContainer: TimeLineContainer = binding.timeLineContainer
        timeLineContainer.childrenBinding.trackContainer.childrenBinding.trackView.setOnClickListener(controller)
        timeLineContainer.childrenBinding.trackContainer.childrenBinding.trackView.childrenBinding.startActionView.setOnClickListener(
            controller
        )
        binding.previewImage.setOnClickListener(controller)
        binding.iconDelete.setOnClickListener(controller)
        binding.iconRedo.setOnClickListener(controller)
        binding.iconSplit.setOnClickListener(controller)
        binding.iconCopy.setOnClickListener(controller)
        binding.iconMute.setOnClickListener(controller)
        timeLineContainer.childrenBinding.trackActionButton.setOnClickListener(controller)
        timeLineContainer.childrenBinding.toggleView.setOnClickListener(controller)
        timeLineContainer.childrenBinding.trackContainer.childrenBinding.trackView.childrenBinding.endActionView.setOnClickListener(controller)
        binding.unitText.setOnClickListener(controller)
        val vm = viewModel
        val ratioInfo = editor.ratioInfo
        vm.ratioInfo = ratioInfo
        // Original-ratio projects get an empty name; others show their ratio text.
        val name = if (ratioInfo.isOriginal) "" else ratioInfo.ratioString
        vm.projectName.i(name)
        val homeAction = intent?.getStringExtra("home_action")
        // Entering from home for any tool other than fx, pip or cover turns the popup menu guide
        // flag off.
        if (!homeAction.isNullOrBlank() && homeAction != "fx" && homeAction != "pip" && homeAction != "cover") {
            val tutorialPrefs: SharedPreferences = AppPrefs.appPrefs
            tutorialPrefs.edit().putBoolean("popup_menu_guide", false).apply()
        }
        animationController = EditGuideController(
            activity = this,
            rootBinding = binding,
        )
        // This one object has three roles: it observes the playback state, it sees touches first
        // as a touch callback, and it follows the activity lifecycle.
        val storage = NvsProcessingViewController(
            this,
            binding,
        )
        StreamingContextController.playbackStateLiveData.observe(
            this,
            FunctionObserver(3, ProcessViewToggleHandler(storage))
        )
        this.addTouchCallback(storage)
        this.lifecycle.addObserver(storage)
        val projectType = intent?.takeIf { it.extras != null }?.extras?.get("project_type")
        // True only when the launch extra matches the history project kind; with no extras it is
        // false.
        binding.viewModel?.hasOldProject = projectType == ProjectKind.HistoryProject
        m_2.l0("ve_1_4_editpage_show", EditAnalyticsBundleWriter(this))
        if (AppSettings.launchedFromPush) {
            m_2.j0("ve_1_13_push_editpage_show")
        }
        // Pages opened for a home tool skip the missing-file check and the guide.
        if (hasHomeAction()) {
            return
        }
        val mediaInfos = editor.mediaInfos
        // Counts only clips already flagged as missing, which are the ones collectMissingClips
        // leaves out.
        val missingCount = mediaInfos.count { it.isMissingFile }
        if (missingCount > 0) {
            showMissingFilesDialog(missingCount)
        }
        // The guide and the delayed menu load run only on a fresh create, not after a restore.
        if (savedInstanceData == null) {
            val guideController = animationController
            val flag = AppPrefs.getBoolean("guide_main_window", false)
            // Once the guide has been seen, the menu items are loaded with a delay of 500 ms.
            if (flag) {
                val menuView = guideController.dataBinding.trackList
                val adapter = menuView.adapter as? BottomMenuAdapter
                adapter?.loadMenuItems(
                    500L
                )
            } else {
                // The flag is stored before the guide is built, so the guide is offered only once
                // even if this page closes early.
                AppPrefs.putBoolean("guide_main_window", true)
                val config = GuideConfig(6)

                val queue = LinkedList<GuideStep>()
                val transform1 = GuideStep()
                // Each step pairs two entries of the guide config, so ids and texts must be arrays
                // of at least four items; a config of another type throws ClassCastException.
                transform1.first = GradientColor(
                    (config.ids as Array<Int>)[0],
                    (config.texts as Array<String>)[0],
                )
                transform1.second = GradientColor(
                    (config.ids as Array<Int>)[1],
                    (config.texts as Array<String>)[1],
                )
                queue.offer(transform1)
                val transform2 = GuideStep()
                transform2.first = GradientColor(
                    (config.ids as Array<Int>)[2],
                    (config.texts as Array<String>)[2],
                )
                transform2.second = GradientColor(
                    (config.ids as Array<Int>)[3],
                    (config.texts as Array<String>)[3],
                )
                queue.offer(transform2)
                // Inflates only when no guide view exists yet, which prevents a second overlay on
                // the root layout.
                if (guideController.transitionGuide == null) {
                    val inflater = guideController.activity.layoutInflater
                    val dataBinding = DataBindingUtil.inflate<MainGuideLayoutBinding>(
                        inflater,
                        R.layout.main_guide_layout,
                        guideController.dataBinding.rootLayout,
                        false,
                    )
                    val index0 = queue.poll()
                    if (index0 != null) {
                        // The first step is bound at once; with one step still queued, the
                        // last-step flag is false.
                        EditGuideController.bindGuide(
                            index0,
                            dataBinding,
                            queue.size <= 0,
                        )
                    }
                    dataBinding.root.setOnClickListener(EditClickListener(0))
                    // The queue is handed to the next-button listener, which takes the remaining
                    // steps from it.
                    val listener = ActionClickListener(
                        0,
                        queue,
                        guideController,
                        dataBinding,
                    )
                    dataBinding.nextView.setOnClickListener(listener)
                    val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    guideController.dataBinding.rootLayout.addView(dataBinding.root, layoutParams)
                    // Stored so the check above finds the guide on any later attempt.
                    guideController.transitionGuide = dataBinding
                }
            }
        }
    }

    override fun onDestroy() {
        if (CommonUtils.isLevelEnabled(4)) {
            val msg = "method->onDestroy"
            Log.i("EditActivity", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("EditActivity", msg)
            }
        }
        // The listener is cleared before dismissing, so dismissal cannot call back into a dying
        // activity.
        popupWindow?.apply {
            listener = null
            dismiss()
        }
        super.onDestroy()
        // Resets the shared project position to 0 so the next page starts from the beginning.
        StreamingProjectManager.currentProject?.positionData?.l(0L)
        viewModelStore.clear()
        // Removes the extra so a reused intent does not trigger the home tool again.
        intent?.removeExtra("home_action")
        RewardPrefs.keyUpdates.i(null)
        RewardPrefs.paramUpdates.i(null)
        // Drops the shared keyboard listener so it no longer holds this activity.
        KeyboardUtils.listener = null
    }


    override fun onPause() {
        super.onPause()
        // Keyboard heights stop reaching onProgress while the page is paused; onResume reattaches.
        popupWindow?.listener = null
        StreamingProjectManager.currentProject?.let { project ->
            StreamingContextController.observedLiveData.remove(project.stateLiveData)
        }
        // Both playback callbacks on the shared streaming context are cleared so no playback
        // events arrive while paused.
        StreamingContextProvider.getStreamingContext().apply {
            setPlaybackCallback(null)
            setPlaybackCallback2(null)
        }
        StreamingProjectManager.currentProject?.let { project ->
            val repository = DraftRepositoryFacade.currentRepository()
            // Syncs the draft only when the repository needs it, the project is not in
            // single-track mode and checkEnabled is non-null.
            if (repository.needsSync) {
                if (!project.isSingleTrackMode() && project.checkEnabled() != null) {
                    repository.syncVideoItem(project, null)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        StreamingProjectManager.resume()
        popupWindow?.listener = this
        // Runs on the lifecycle scope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { MissingMediaReplaceCoroutine(this@EditActivity) }
    }


    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (CommonUtils.isLevelEnabled(4)) {
            val msg = "method->onWindowFocusChanged hasFocus: $hasFocus"
            Log.i("EditActivity", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("EditActivity", msg)
            }
        }
        if (hasFocus) {
            // Each focus gain calls start again, for example after a dialog closes.
            popupWindow?.start()
        }
    }
}
