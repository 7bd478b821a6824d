/*
 * Drives the edit screen's preview window and its export entry points. It handles taps on the
 * toolbar and preview controls, switches the preview in and out of full screen, opens the crop and
 * canvas panels from menu actions, and sends an export tap to the template export dialog, the
 * export settings panel, a GIF bottom sheet or the export activity. The constructor registers it
 * as a lifecycle observer of the activity. On resume it reattaches the current project's timeline
 * to the live window, and on pause it pauses playback. Full-screen state lives in the view model's
 * fullScreen value and is mirrored by the back callback's enabled flag. The proExport flag is set
 * by the click handler just before onExportClick and read later by showExportPanel.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.lib.log.LogSchedulers
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.AdLoadIdleHandler
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.controller.ActionDispatcher
import com.synerix.android.mvmaker.mveditor.edit.controller.module.CropController as CropModuleFactory
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.MergeController
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportBottomFragment
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoMediaType
import com.synerix.android.mvmaker.mveditor.export.ExportActivity
import com.synerix.android.mvmaker.mveditor.export.ExportParam
import com.synerix.android.mvmaker.mveditor.export.ExportFragment as ExportSettingsDialog
import com.synerix.android.mvmaker.mveditor.export.template.ExportTemplateDialog
import com.synerix.android.mvmaker.mveditor.export.template.TemplateExportStatus
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.google.common.base.m_2
import com.vidma.editor.R
import config.ExportConfig
import app.databinding.VideoEditBinding
import dialog.AlertDialogBuilder
import app.history.UndoEntry
import kotlinx.coroutines.launch
import app.util.CommonUtils
import playback.playRange
import playback.playTransition
import app.timeline.EditMode
import app.timeline.TransitionType
import timeutil.formatTime
import ad.TimelineUtils as FragmentUtils

/**
 * Receives view clicks and menu actions through handlers overridden from BaseCaptionController.
 * Each handler returns true when it handled the event and false when the id or action is not one
 * of its cases.
 */
class LiveWindowViewController(
    viewBinding: VideoEditBinding,
    activity: EditActivity,
    @JvmField val drawComponent: DrawRectHandler2
) : BaseCaptionController(activity, viewBinding), LifecycleEventObserver {

    val editActivity = activity
    val editBinding = viewBinding
    // The names the export helpers read them by.
    @JvmField val activity4: EditActivity = activity
    @JvmField val binding3: VideoEditBinding = viewBinding

    /**
     * Set true on ON_RESUME and false on ON_PAUSE in onStateChanged.
     */
    var isResumed = false
    /**
     * Created on the first delayedHide call and reused after that, so at most one hide task object
     * exists.
     */
    @JvmField var hideTipTask: DeferredTaskRunnable? = null
    /**
     * Assigned only when showCrop reports that the crop UI opened. toggleFullScreen dismisses its
     * dialog, and resume, play and click handling use its fragment while crop mode is on.
     */
    @JvmField var cropModule: CropModuleFactory? = null
    /**
     * Written by the two export buttons right before onExportClick. showExportPanel copies it when
     * it builds the request handler, so the panel gets the value of the last button tapped.
     */
    var proExport = false
    /**
     * Every click that reaches handleViewClick first detaches this view from its parent. The field
     * is cleared only when the view had a parent.
     */
    @JvmField var overlayView: View? = null
    var pendingExportParam: ExportParam? = null

    // Enabled only while the preview is in full screen
    val backCallback = object : OnBackPressedCallback(false) {
        // Runs only while enabled, which toggleFullScreen allows only in full screen, so back
        // leaves full screen instead of closing the screen.
        override fun handleOnBackPressed() {
            toggleFullScreen()
        }
    }

    /**
     * The initializer runs on the first read of value. In this class that read happens in
     * startExport.
     */
    val exportLauncher = lazy(RegisterExportLauncher(this))

    val delayHandlerLazy = lazy(ToastObserver(this))

    val templateLazy = lazy(TrialExportLauncherFactory(this))

    /** The cover editor, opened from the template export dialog. */
    val coverController by lazy(CoverFragmentFactory(this))

    /**
     * Observers are registered against the activity, so they are tied to its lifecycle rather than
     * to this controller.
     */
    init {
        AppSettings.vipStatus.observe(activity, FunctionObserver(8, VipStatusObserver(this)))
        AppSettings.iapStatus.observe(activity, FunctionObserver(8, IapStatusObserver(this)))
        // Without this registration onStateChanged would get no resume, pause or start events.
        activity.lifecycle.addObserver(this)
        activity.lifecycleScope.launch(block = LiveWindowLifecycleBlock(this))
        activity.lifecycleScope.launch { }
        UndoManager.undoState.observe(activity, FunctionObserver(8, UndoStateObserver(this)))
        // The callback starts disabled, so back presses behave normally until full screen is
        // entered.
        activity.onBackPressedDispatcher.addCallback(backCallback)
        // If the intent has no extras, the safe call yields null and the comparison is false, so
        // no tip is scheduled.
        if (activity.intent.extras?.getString("from") == "template") {
            val homeAction = activity.intent.extras?.getString("home_action")
            if (homeAction.isNullOrBlank()) {
                // The tip hide is scheduled only for a template launch with no home action, while
                // the pref is false or unset.
                if (!AppPrefs.getBoolean("is_show_export_tips", false)) {
                    // doOnPreDraw fires once, just before the export button is first drawn, so the
                    // two-second countdown starts when the button is on screen.
                    viewBinding.flExport.doOnPreDraw {
                        delayedHide()
                    }
                }
            }
        }
    }

    /**
     * Posts hideTipTask to run after 2000 ms on the handler held by the main scheduler. Calling it
     * again before the delay ends restarts the full two seconds rather than queueing a second run.
     */
    fun delayedHide() {
        // If a task already exists, its pending post is removed. removeCallbacks returns Unit,
        // which is non-null, so the elvis branch runs only when no task exists yet.
        hideTipTask?.let {
            (LogSchedulers.mainScheduler.value as android.os.Handler).removeCallbacks(it)
        } ?: DeferredTaskRunnable(this, 2).apply {
            hideTipTask = this
        }
        (LogSchedulers.mainScheduler.value as android.os.Handler).postDelayed(hideTipTask!!, 2000)
    }

    /** [delayedHide] under the name the history strip's collector calls. */
    fun scheduleDelayedHide() = delayedHide()

    /**
     * While video matting is still processing, the export is held behind a tips dialog that
     * carries param. Otherwise playback is stopped synchronously before any export UI opens.
     */
    fun startExport(param: ExportParam) {
        if (com.synerix.android.mvmaker.mveditor.edit.ai.VideoMattingHelper.isProcessing()) {
            showMattingTipsDialog(param)
        } else {
            StreamingContextController.stopSync()
            // A GIF export goes to the bottom sheet, unless keepPlaceholder is set, in which case
            // it takes the normal ExportActivity path.
            if (!param.keepPlaceholder && param.exportGif) {
                showGifExportDialog(param)
            } else {
                val projectType = if (editViewModel().isOldProject) "old_proj" else "new_proj"
                val intent = Intent(editActivity, ExportActivity::class.java).apply {
                    putExtra("from", "edit_page")
                    putExtra("project_type", projectType)
                    putExtra("export_param", param)
                    // Forwards the edit screen's own home_action, which may be null.
                    putExtra("home_action", editActivity.intent?.getStringExtra("home_action"))
                    putExtra("ad_placement", "general_interstitial")
                    putExtra("save_snapshot", true)
                }
                // Uses the lazily registered launcher; the result of the export activity comes
                // back through it.
                exportLauncher.value.launch(intent)
            }
        }
    }

    /**
     * Flips the view model's fullScreen value. A null value counts as not full screen, so the
     * first call enters full screen. Nothing happens when no project is open.
     */
    fun toggleFullScreen() {
        val project = StreamingProjectManager.currentProject ?: return
        val fullScreenData = editViewModel().fullScreen
        val isFullScreen = !(fullScreenData.value ?: false)
        fullScreenData.value = isFullScreen
        // In crop mode the live window is pointed back at the project timeline before the layout
        // changes.
        if (editViewModel().cropMode.value == true) {
            StreamingProjectManager.currentProject?.run {
                editBinding.liveWindow.attachTimeline(timeline())
            }
        }
        cropModule?.cropDialog?.dismissAllowingStateLoss()
        editViewModel().setPanelShowing(false)
        // The preview container fills its parent in full screen and gets height 0 otherwise.
        editBinding.pvVideo.updateLayoutParams {
            height = if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else 0
        }
        // The draw component wraps its content in full screen and matches its parent otherwise.
        // refresh runs only on the way into full screen.
        drawComponent.layoutHeight =
            if (isFullScreen) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        if (drawComponent.layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            drawComponent.refresh()
        }
        val popup = editBinding.llPopup
        val liveWindow = editBinding.liveWindow
        val callback = backCallback
        if (isFullScreen) {
            // The watermark is added to the timeline on entering full screen and removed on
            // leaving, each only when a watermark is required. Playback is stopped synchronously
            // before removal.
            if (AppSettings.isWatermarkRequired(true)) {
                WatermarkHelper.addWatermark(project.timeline())
            }
            // Playback auto-starts only if it is not already running and the activity is at least
            // STARTED, so a background toggle does not start it.
            if (!StreamingContextController.isPlaying() && editActivity.lifecycle.currentState
                    .isAtLeast(Lifecycle.State.STARTED)
            ) {
                liveWindow.startPlayback(project.playStartPoint(), false)
                m_2.j0("ve_1_4_1_editpage_play")
            }
            popup.visibility = View.INVISIBLE
            m_2.j0("ve_1_4_1_editpage_fullscreen")
            callback.isEnabled = true
            // The full-screen seek bar spans 0 to the project duration. Its end label is filled
            // with that duration, and the thumb is placed at the current position.
            editBinding.sbPreview.run {
                max = project.duration().toInt()
                setPreviewTime(max.toLong(), editBinding.tvPreviewDTime)
                progress = project.currentPosition().toInt()
                setOnSeekBarChangeListener(SeekListener(0, project, this@LiveWindowViewController))
            }
        } else {
            if (AppSettings.isWatermarkRequired(true)) {
                project.timeline().run {
                    StreamingContextController.stopSync()
                    deleteWatermark()
                }
            }
            // The popup returns only for edit modes other than Idle and AudioPendingMode. In those
            // two modes it stays invisible after leaving full screen.
            if (editViewModel().editMode.value != EditMode.Idle && editViewModel().editMode.value != EditMode.AudioPendingMode) {
                popup.visibility = View.VISIBLE
            }
            callback.isEnabled = false
            // Posting to the live window queues the runnable on the main looper, so it runs after
            // the layout changes requested above.
            liveWindow.post(DeferredTaskRunnable(this, 0))
        }
    }

    /**
     * If any clip is real, the export goes ahead: playback is paused, then exportByType picks the
     * export UI.
     */
    fun onExportClick() {
        val curTemplate = StreamingProjectManager.currentProject
        // Export needs at least one clip that is not a placeholder
        if (curTemplate?.mediaList?.all { it.placeholder } == true) {
            Toast.makeText(editActivity, R.string.vidma_no_valid_media_clip, Toast.LENGTH_SHORT).show()
        } else {
            val homeAction = editActivity.intent?.getStringExtra("home_action")
            // A non-blank home_action marks the export as toolkit; otherwise the old or new
            // project flag decides the type.
            val projectType = if (homeAction.isNullOrBlank()) {
                if (editBinding.viewModel?.isOldProject == true) "old_proj" else "new_proj"
            } else {
                m_2.l0("ve_1_10_toolkit_editpage_export_start", HomeActionEventLogger(homeAction))
                "toolkit"
            }
            m_2.l0("ve_1_4_3_editpage_export_tap", ExportTypeLogger(projectType))
            if (AppSettings.fromPush) {
                m_2.j0("ve_1_13_push_editpage_export_tap")
            }
            StreamingContextController.pauseTimeline()
            exportByType()
        }
    }

    /**
     * Formats time, clamped so negatives show as 0, and renders the last character at the smaller
     * sp_8 pixel size.
     */
    fun setPreviewTime(time: Long, view: TextView) {
        val smallTextSize = editActivity.resources.getDimensionPixelSize(R.dimen.sp_8)
        val text = time.coerceAtLeast(0L).formatTime()
        if (CommonUtils.isLevelEnabled(3)) {
            val message = "onProgressChanged.time: $time text: $text"
            Log.d("LiveWindowViewController", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("LiveWindowViewController", message)
            }
        }
        // Only for the current-time view, the hint is kept as a string of zeros as long as the
        // text. For example, a five-character text gets the hint "00000". It is rebuilt only when
        // the length changes.
        if (view == editBinding.tvPreviewCurrentTime && (view.hint?.length != text.length)) {
            view.hint = buildString {
                repeat(text.length) {
                    append('0')
                }
            }
        }
        view.text = SpannableString(text).apply {
            setSpan(AbsoluteSizeSpan(smallTextSize), text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Non-template projects open the export panel with "gif" when the screen was launched with
     * home_action gif, and with "all" otherwise. Template projects go to the template dialog.
     */
    fun exportByType() {
        if (!AppSettings.isTemplateProject()) {
            showExportPanel(if (editActivity.intent?.getStringExtra("home_action") == "gif") "gif" else "all")
        } else {
            exportTemplate()
        }
    }

    /**
     * Returns without showing anything while the activity is finishing. The handler receives the
     * activity and the proExport value read at this moment.
     */
    fun showExportPanel(from: String) {
        val proExport = this.proExport
        val activity = if (editActivity.isFinishing) null else editActivity
        activity ?: return
        val curTemplate = StreamingProjectManager.currentProject!!
        val callback = ExportRequestHandler(proExport, this, activity)
        kotlinx.coroutines.f0_2.p(ExportSettingsDialog(activity, curTemplate, "edit_page", callback, from))
    }

    /**
     * Updates the resolution label from the current export config: 1440 shows "2K", 2160 shows
     * "4K", and any other value shows its number with P, such as 720 giving "720P". The label is
     * left untouched when there is no config.
     */
    fun showGifExportDialog(param: ExportParam) {
        ExportConfig.current?.run {
            when (resolution) {
                1440 -> { editBinding.tvResolution.text = "2K" }
                2160 -> { editBinding.tvResolution.text = "4K" }
                else -> {
                    editBinding.tvResolution.text = "${resolution}P"
                }
            }
        }
        // The tag check stops a second GIF sheet from opening while one is already attached. The
        // label update above still runs in that case.
        if (editActivity.supportFragmentManager.findFragmentByTag("GifExportBottomFragment") != null) {
            return
        }
        val beginTransaction = FragmentUtils.beginTransaction(editActivity, "GifExportBottomFragment")
        // The export parameters reach the sheet through its arguments bundle under "export_param".
        val bundle = Bundle().apply {
            putParcelable("export_param", param)
        }
        val dialog = GifExportBottomFragment().apply {
            arguments = bundle
            this.dismissListener = GifDismissListener(0, this@LiveWindowViewController, this@apply)
        }
        dialog.show(beginTransaction, "GifExportBottomFragment")
        m_2.j0("ve_1_4_4_editpage_export_gif_show")
    }

    fun showMattingTipsDialog(param: ExportParam) {
        val builder = AlertDialogBuilder(editActivity, R.style.AlertDialogStyle)
        builder.setMessage(R.string.vidma_video_matting_tips)
        // The continue button's listener gets param, and the cancel button's listener only
        // receives 0.
        builder.setPositiveButton(R.string.vidma_iap_continue, ConfirmDialogClickListener(0, this, param))
        builder.setNegativeButton(R.string.vidma_cancel, DismissDialogListener(0))
        builder.show()
    }

    /**
     * Scrolls the track to the selected clip, or to clip 0 when none is selected, then opens the
     * merge panel for the current clip.
     */
    fun showMergePanel(from: String) {
        val curTemplate = StreamingProjectManager.currentProject
        if (curTemplate != null) {
            var index = curTemplate.selectedClipIndex(editActivity) ?: 0
            val clip = curTemplate.mediaList.getOrNull(index)
            // A placeholder clip is skipped in favour of the one before it
            if (clip != null && clip.placeholder) {
                index--
            }
            trackContainer.scrollToClip(index.coerceAtLeast(0), false)
        }
        // With no clip selected, the panel is for clip 0, where the track was scrolled.
        val currentVideoClipInfo = getCurrentVideoClipInfo() ?: curTemplate?.mediaList?.getOrNull(0)
        // If there is neither a current clip nor a first clip, no panel opens.
        if (currentVideoClipInfo != null) {
            MergeController(editActivity, drawComponent, editBinding).show(
                from,
                currentVideoClipInfo,
                0,
                undoSnapshotHandler(),
                CanvasApplyCallback(this, currentVideoClipInfo),
                CanvasCloseCallback(this)
            )
        }
    }

    /**
     * Does nothing without a project. The status passed to the dialog says whether the cover is
     * custom, and whether a range is used: true when the config's rangeDuration is above 0.
     */
    fun exportTemplate() {
        val curTemplate = StreamingProjectManager.currentProject ?: return
        val isCoverUseEffect =
            (curTemplate.coverInfo?.isCustom() == true)
        // A missing config counts as duration 0, so isUsePip is false and the range start and
        // length are both passed as 0.
        val isUsePip =
            ((ExportConfig.current?.rangeDuration ?: 0L) > 0)
        val templateStatus =
            TemplateExportStatus(
                isCoverUseEffect,
                isUsePip,
                ExportConfig.current?.rangeStart ?: 0L,
                ExportConfig.current?.rangeDuration ?: 0L
            )
        kotlinx.coroutines.f0_2.p(ExportTemplateDialog(editActivity, templateStatus, ControllerHolder(this)))
    }

    /**
     * Canvas is always consumed. Crop is consumed only in VideoMode, and there it returns true
     * even when no clip is current and nothing opens.
     */
    override fun handleMenuAction(action: EditMenuItem): Boolean {
        when (action) {
            EditMenuItem.Canvas -> {
                m_2.l0("ve_1_4_editpage_menu_tap", EventParamSetter.canvasMenu)
                StreamingContextController.pauseTimeline()
                showMergePanel("canvas_ratio")
                return true
            }

            EditMenuItem.Crop -> {
                if (editViewModel().editMode.value != EditMode.VideoMode) {
                    return false
                }
                m_2.l0("ve_1_4_editpage_mediamenu_tap", EventParamSetter.cropMenu)
                // Playback stops synchronously and an undo snapshot of the clip is taken before
                // the crop UI can change it.
                StreamingContextController.stopSync()
                val currentVideoClipInfo = getCurrentVideoClipInfo()
                if (currentVideoClipInfo != null) {
                    val floatArray = currentVideoClipInfo.transform2DInfo.cropValues()
                    // Each value falls back to 1f when the crop values are null or have no entry
                    // at that index.
                    val videoWidth = floatArray?.getOrNull(2) ?: 1f
                    val floatArray2 = currentVideoClipInfo.transform2DInfo.cropValues()
                    val videoHeight = floatArray2?.getOrNull(1) ?: 1f
                    handleUndoSnapshotClip(currentVideoClipInfo, false)
                    val moduleFactory = CropModuleFactory(editActivity, editBinding)
                    // cropModule is replaced only when showCrop returns true, so a failed open
                    // leaves the previous module in place.
                    if (moduleFactory.showCrop(currentVideoClipInfo, CropListener(currentVideoClipInfo, videoWidth, videoHeight, this, 0))) {
                        cropModule = moduleFactory
                    }
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Only for snapshots flagged as Video that carry ratioInfo, that ratio is passed on together
     * with the view model and draw component. The method returns false in every case.
     */
    override fun handleUndoSnapshot(snapshot: UndoEntry): Boolean {
        if (snapshot.state.flags.get(UndoMediaType.Video.ordinal, false)) {
            snapshot.info.snapshot.ratioInfo?.let {
                com.bumptech.glide.d_2.D(editViewModel(), drawComponent, it, false)
            }
        }
        return false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // In crop mode only the crop preview is refreshed; the main live window is not
            // reattached.
            Lifecycle.Event.ON_RESUME -> {
                isResumed = true
                if (editViewModel().cropMode.value == true) {
                    cropModule?.cropFragment?.refreshPreview()
                } else {
                    // While the cover dialog is showing, resume returns early, leaving the live
                    // window's timeline as it is.
                    if (editActivity.supportFragmentManager.findFragmentByTag("CoverBottomDialog") is CoverBottomDialog) {
                        if (CommonUtils.isLevelEnabled(4)) {
                            val logString = "method->onStateChanged cur is cover fragment"
                            Log.i("LiveWindowViewController", logString)
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("LiveWindowViewController", logString)
                            }
                        }
                        return
                    }
                    StreamingProjectManager.currentProject?.run {
                        val timeline = timeline()
                        // The watermark is removed before the timeline is reattached, so the
                        // resumed preview shows it without the watermark.
                        if (RewardPrefs.hasNoWatermark(true)) {
                            StreamingContextController.stopSync()
                            timeline.deleteWatermark()
                        }
                        editBinding.liveWindow.attachTimeline(timeline)
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                StreamingContextController.pauseTimeline()
                isResumed = false
            }

            Lifecycle.Event.ON_START -> {
                // The idle handler runs the next time the main message queue has no pending work.
                Looper.myQueue().addIdleHandler(AdLoadIdleHandler(editActivity.application, 6))
            }

            else -> {}
        }
    }

    /**
     * A null view is not handled. Any id listed below returns true, and any other id returns
     * false.
     */
    override fun handleViewClick(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val viewId = view.id
        overlayView?.run {
            parent?.run {
                (this as ViewGroup).removeView(overlayView)
                overlayView = null
            }
        }
        when (viewId) {
            R.id.ivBack -> {
                editActivity.onBackPressedDispatcher.onBackPressed()
            }
            R.id.ratio -> {
                StreamingContextController.pauseTimeline()
                showMergePanel("menu_ratio")
            }
            R.id.undo -> {
                StreamingContextController.stopSync()
                editViewModel().undo()
            }
            R.id.redo -> {
                StreamingContextController.stopSync()
                editViewModel().redo()
            }
            R.id.ivFullPreview -> {
                val currentTimeMillis = System.currentTimeMillis()
                // The button's tag holds the time of the last accepted tap. A tap 400 ms after it
                // is ignored, and one 1000 ms or more after it toggles full screen and becomes the
                // new mark.
                val tagValue = (editBinding.ivFullPreview.tag as? Long) ?: 0L
                // Ignores taps that come within a second of the last one
                if (currentTimeMillis - tagValue >= 1000) {
                    editBinding.ivFullPreview.tag = System.currentTimeMillis()
                    toggleFullScreen()
                }
            }
            R.id.tvResolution -> {
                showExportPanel("gif")
            }
            R.id.ivPlay, R.id.ivPreviewPlay -> {
                val playing = StreamingContextController.isPlaying()
                // The event name reflects the state before the tap: pause when playback was
                // running, play otherwise.
                m_2.j0(if (playing) { "ve_1_4_1_editpage_pause" } else { "ve_1_4_1_editpage_play"
                })
                if (playing) {
                    StreamingContextController.pauseTimeline()
                } else {
                    // In crop mode the tap toggles the crop fragment's own player and ends here.
                    // Without a crop module it falls through to normal playback.
                    if (editViewModel().cropMode.value == true) {
                        cropModule?.run {
                            cropFragment?.playback?.togglePlay()
                            return true
                        }
                    }
                    // The view model's preview target decides what plays: a single transition, the
                    // start-to-end range, or the whole project from its play start point.
                    when (editViewModel().previewTarget.type) {
                        TransitionType.Transition -> {
                            editBinding.playTransition(editViewModel().previewTarget.transition)
                        }
                        TransitionType.Range -> {
                            val previewTarget = editViewModel().previewTarget
                            editBinding.playRange(previewTarget.start, previewTarget.end)
                        }
                        else -> {
                            val curTemplate = StreamingProjectManager.currentProject ?: return true
                            // The view model call runs before playback only outside full screen,
                            // in a non-Idle edit mode, with the selection not locked.
                            if (editViewModel().fullScreen.value == false && editViewModel().editMode.value != EditMode.Idle && !editViewModel().selectionLocked) {
                                coil.fetch.d_2.B(true, editViewModel())
                            }
                            editBinding.liveWindow.startPlayback(curTemplate.playStartPoint(), false)
                        }
                    }
                }
            }
            R.id.liveWindow -> {
                StreamingContextController.pauseTimeline()
            }
            R.id.tvExport -> {
                // The flag must be set before onExportClick, because showExportPanel reads it
                // further down the call chain.
                proExport = false
                onExportClick()
            }
            R.id.tvProExport -> {
                proExport = true
                onExportClick()
            }
            else -> return false
        }
        return true
    }

    /** Redraws the tracks after leaving full screen and puts the project back after an export. */
    @JvmField val undoHelper = LiveWindowUndoHelper(this)
}
