/*
 * Hosts the template editing screen. onCreate checks that a current streaming project is enabled,
 * binds the layout to TemplateViewModel and hands clicks, touches, seek-bar changes, back presses
 * and three coroutine collectors to a TemplateEditViewController built on the same binding. The
 * edit-caption dialog has this activity as its listener only between onResume and onPause, and
 * onPause also detaches playback callbacks and pauses the timeline. As a ProgressListener it
 * receives progress values: positive values lift the cancel-caption button, and zero or negative
 * values restore it and close caption editing.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.CropFragmentBinding
import ext.setOnSingleClick
import app.callback2.EditCaptionDialog
import app.callback2.ProgressListener
import kotlinx.coroutines.launch

class TemplateEditActivity : BaseActivity(), ProgressListener {

    companion object {
        @JvmField var sInstanceActive = false
    }

    private lateinit var binding: CropFragmentBinding

    private val viewModel by viewModels<TemplateViewModel>()

    /** The screen's view model, for the Java observers (WatermarkObserver). */
    val templateViewModel: TemplateViewModel get() = viewModel
    /**
     * Created in onCreate only after the project check, so it stays null when the activity
     * finishes early; every use goes through a safe call for that reason.
     */
    private var editCaptionDialog: EditCaptionDialog? = null

    /**
     * A null value counts as visible, so the logo is hidden only when the observed value is false.
     */
    private val visibilityObserver = Observer<Boolean> {
        val visible = it ?: true
        binding.ivLogo.isVisible = visible
    }

    /**
     * Null counts as enabled: the unlock layout is hidden only when the observed value is false.
     */
    private val stateObserver = Observer<Boolean> {
        val enable = it ?: true
        binding.layoutUnlock.isVisible = enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishes before anything is inflated when there is no current project or checkEnabled
        // does not return true. Android then goes straight to onDestroy, which touches only the
        // nullable dialog and the project, never binding.
        if (StreamingProjectManager.getCurrentProject()?.checkEnabled() != true) {
            finish()
            return
        }

        editCaptionDialog = EditCaptionDialog(this)

        // Setting lifecycleOwner lets LiveData expressions in the layout update the views, and
        // model exposes viewModel to those expressions.
        binding = DataBindingUtil.setContentView<CropFragmentBinding>(this, R.layout.activity_template_edit).apply {
            lifecycleOwner = this@TemplateEditActivity
            model = viewModel
        }

        val projectLiveData = StreamingProjectManager.getCurrentProject()
        if (projectLiveData?.checkEnabled() != null) {
            StreamingContextProvider.getStreamingContext().setDefaultCaptionFade(false)
        }

        val controller = TemplateEditViewController(this, binding)
        val host = controller.activity

        // Drop fragments restored from a previous instance
        host.supportFragmentManager.findFragmentByTag("template_swap")?.let {
            host.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        host.supportFragmentManager.findFragmentByTag("template_trim_video")?.let {
            host.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        host.supportFragmentManager.findFragmentByTag("template_trim_audio")?.let {
            host.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        host.supportFragmentManager.findFragmentByTag("template_loading")?.let {
            host.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }

        // Passes the project's used VIP features to WatermarkHelper.update and adds the clips the
        // project holds when the screen opens to the controller's originalClips.
        StreamingProjectManager.getCurrentProject()?.let { project ->
            WatermarkHelper.update(project.usedVipFeatures())
            controller.originalClips.addAll(project.clips)
        }

        with(controller.binding) {
            ivBack.setOnSingleClick { controller.onBackClick() }
            flExport.setOnSingleClick { controller.export() }
            flPreview.setOnTouchListener(controller.touchListener)
            ivPlay.setOnClickListener { controller.togglePlay() }
            ivCancelEditCaption.setOnSingleClick { controller.cancelEditCaption() }
            ivConfirmEditCaption.setOnSingleClick { controller.confirmEditCaption() }
            ivClearText.setOnSingleClick { controller.clearCaptionText() }
            etCaption.doAfterTextChanged { controller.onCaptionTextChanged(it) }
            sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    controller.onSeekProgressChanged(progress, fromUser)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    controller.onSeekStart()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    controller.onSeekStop()
                }
            })
        }

        host.onBackPressedDispatcher.addCallback(controller.backPressedCallback)
        // Each collector runs in its own coroutine on lifecycleScope, so they run side by side and
        // are cancelled when the activity is destroyed.
        host.lifecycleScope.launch { controller.collectEditEvents() }
        host.lifecycleScope.launch { controller.collectPlaybackState() }
        host.lifecycleScope.launch { controller.loadTemplate() }
        controller.viewModel.editState.observe(host) { controller.renderEditState(it) }
        controller.templateViewModel.loadFinished.observe(host, Observer(PreviewReadyHandler(controller)))

        // The edit fragment is added only when none with this tag exists. A fragment restored
        // after recreation is kept rather than joined by a second copy, unlike the tags removed
        // above.
        if (host.supportFragmentManager.findFragmentByTag("template_edit") == null) {
            host.supportFragmentManager.beginTransaction()
                .replace(R.id.flEdit, TemplateEditFragment(), "template_edit")
                .commitAllowingStateLoss()
        }

        // Only the autocut entry point opens the swap fragment as soon as the screen is created.
        if (host.intent.extras?.getString("home_action") == "autocut") {
            controller.showSwapFragment()
            m_2.j0("ve_10_10_ss_autocut_editpage_show")
            m_2.j0("ve_10_5_slideshow_editpage_swap_tap")
        }
        m_2.j0("ve_10_4_slideshow_editpage_show")
        if (AppSettings.isFromPush) {
            m_2.j0("ve_1_13_push_ss_editpage_show")
        }

        // Both observers are tied to this activity's lifecycle, so they stop receiving values once
        // it is destroyed.
        AppSettings.templateEditLogoVisibility.observe(
            this,
            visibilityObserver
        )
        AppSettings.templateEditLogoFeatureEnabled.observe(
            this,
            stateObserver
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared before dismissing, so the dialog no longer holds this activity
        // as its listener; the project's play time is then reset to 0.
        editCaptionDialog?.run {
            listener = null
            dismiss()
        }
        StreamingProjectManager.getCurrentProject()?.mediaPositionData?.updatePlayTime(0L)
    }


    override fun onResume() {
        super.onResume()

        // Registered again here because onPause clears it, so the dialog reports progress only
        // while the activity is in the foreground.
        editCaptionDialog?.run {
            listener = this@TemplateEditActivity
        }

        StreamingProjectManager.attachPlaybackCallback()
    }

    override fun onPause() {
        super.onPause()
        editCaptionDialog?.listener = null
        // Removes the project's audioLiveData from the controller's shared listeners and clears
        // both playback callbacks. onResume attaches a playback callback again through
        // StreamingProjectManager.
        StreamingProjectManager.getCurrentProject()?.apply {
            StreamingContextController.proStateListeners.remove(audioLiveData)
        }
        StreamingContextProvider.getStreamingContext().apply {
            setPlaybackCallback(null)
            setPlaybackCallback2(null)
        }
        run {
            // The timeline is paused only when it is playing.
            if (StreamingContextController.isPlaying()) {
                StreamingContextController.pauseTimeline()
            }
        }
    }

    /**
     * Despite its name, it holds the last zero or negative progress value received; onProgress
     * subtracts it from later positive values.
     */
    private var softKeyboardHeight = 0

    override fun onProgress(progress: Int) {
        // Example: after onProgress(-30) then onProgress(700), bottomMargin is 700 - (-30) = 730.
        // After onProgress(0) then onProgress(700), it is 700.
        if (progress > 0) {
            binding.ivCancelEditCaption.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = progress - softKeyboardHeight
            }
        } else {
            // Zero or negative progress stores the value, resets the button's margin only when it
            // is not already 0, and closes caption editing if its group is showing.
            softKeyboardHeight = progress
            val params = binding.ivCancelEditCaption.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null && params.bottomMargin != 0) {
                // SoftKeyboard hide
                binding.ivCancelEditCaption.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = 0
                }
            }

            if (binding.gEditCaption.visibility == View.VISIBLE) {
                binding.gEditCaption.visibility = View.GONE
                // The reset is posted only when the group was visible. Repeated non-positive
                // values therefore post it once, until the group is shown again.
                viewModel.postEvent(ResetOperation.INSTANCE)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The dialog disposes its input only when the window gains focus; losing focus leaves it
        // untouched.
        if (hasFocus) {
            editCaptionDialog?.disposeInput()
        }
    }
}
