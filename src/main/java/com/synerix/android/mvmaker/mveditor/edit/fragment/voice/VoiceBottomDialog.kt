/*
 * A bottom-sheet dialog for recording a voice track over the current project's timeline. It
 * inflates the panel, loads the project's clips into the voice track, and connects the track's
 * drag, seek and tap events and the record button to a VoiceViewModel. It also collects the
 * activity-scoped EditViewModel's voiceEvent flow while resumed. Dragging the track stops the
 * recorder and disables recording until the finger lifts, and pausing the fragment stops it unless
 * a drag already did. Once the track has a width it scrolls to the current position, and the
 * dialog closes through the cancel button or the activity result.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.CaptionDismissListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.vidma.editor.R
import app.databinding.VoiceRecordBinding
import extensions.setSingleClickListener
import extensions.setVoicePageVisible
import kotlinx.coroutines.launch
import logging.LogConfig
import app.recording.RecordingState
import java.text.DecimalFormat

class VoiceBottomDialog : BaseBottomFragmentDialog(), ViewTreeObserver.OnGlobalLayoutListener {

    private var controller: CaptionDismissListener? = null

    /** The opener's callback: dismissed on every recorder event (the same object for both names). */
    var recordListener: CaptionDismissListener?
        get() = controller
        set(value) { controller = value }
    var stateListener: CaptionDismissListener?
        get() = controller
        set(value) { controller = value }

    /** The share of the timeline already scrolled past when the dialog opened (0 to 1). */
    var startProgress = 0f
    private val cmLogTag = "VoiceBottomDialog"

    lateinit var binding: VoiceRecordBinding

    val voiceViewModel: VoiceViewModel by viewModels()
    val editViewModel: EditViewModel by activityViewModels()

    /**
     * Only ever set to true, by the cancel button, so after that tap every later read of
     * willCancel on this instance is true.
     */
    private var isCancelled = false

    /**
     * Written by onSeek and onTap with the same value the time label shows.
     */
    private var trackScrollOffset = 0f

    /**
     * True from onDragStart to onTouchUp, and onPause reads it so the recorder is not stopped a
     * second time after a drag has already stopped it.
     */
    @JvmField var isPaused = false

    val mediaInfo = MediaInfo()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created, and handleResult runs whatever result comes back.
     */
    private val activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleResult()
            }

    /**
     * Ignores the result's code and data, marks the take completed and no longer recording, resets
     * the button to Idle, then dismisses without throwing even if the fragment's state is already
     * saved.
     */
    private fun handleResult() {
        // Level 4 is the value of Log.INFO, matching the Log.i call, and the file write happens
        // only inside that check.
        if (LogConfig.isLoggable(4)) {
            Log.i(cmLogTag, "method->handleResult")
            if (LogConfig.fileLogEnabled) {
                LogHelper.write(cmLogTag, "method->handleResult")
            }
        }
        voiceViewModel.isRecording = false
        voiceViewModel.isCompleted = true
        binding.recordButton.changeState(RecordingState.Idle)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_voice_bottom_panel,
                container,
                false
        )
        binding.viewModel = voiceViewModel
        // Lets the layout's bound expressions observe the view model while this fragment is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Runs on every dismissal, including those from the cancel button and handleResult, so the
     * page-visible flag is cleared and a close event logged each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setVoicePageVisible(false)
        com.google.common.base.m_2.j0("ve_8_voice_page_close")
    }

    /**
     * These are lazy because binding is lateinit and only set in onCreateView, so reading them
     * earlier throws.
     */
    val trackContainer by lazy { binding.trackContainer }

    /** The voice track's ruler and clip row, by which the recorder places its new clip. */
    val timeLineViewLazy = lazy { trackContainer.getChildrenBinding().voiceTrack.getChildrenBinding().timeLineView }
    val voiceTrackContainerLazy = lazy { trackContainer.getChildrenBinding().voiceTrack.getChildrenBinding().voiceTrackContainer }
    private val trackViewHolder by lazy { trackContainer.getChildrenBinding().voiceTrack }

    /** [timeLineViewLazy] and [voiceTrackContainerLazy] under the names the dialog adapter reads. */
    @JvmField val panelViewHolder = timeLineViewLazy
    @JvmField val trackBindingHolder = voiceTrackContainerLazy

    /** Seeks the project that was current when the dialog was made, as the track scrolls. */
    @JvmField val playerController: com.synerix.android.mvmaker.mveditor.edit.controller.EditPlayerController? =
        StreamingProjectManager.currentProject?.let { com.synerix.android.mvmaker.mveditor.edit.controller.EditPlayerController(it) }


    /**
     * Layout callbacks fire repeatedly, and the first one with a nonzero width removes this
     * listener so the scroll happens only once, posting the scroll 100 ms later rather than
     * running it inside the callback.
     */
    override fun onGlobalLayout() {
        if (LogConfig.isLoggable(4)) {
            val message = "method->onGlobalLayout binding.trackView.width: ${trackContainer.width}"
            Log.i(cmLogTag, message)
            if (LogConfig.fileLogEnabled) {
                LogHelper.write(cmLogTag, message)
            }
        }
        // A width of 0 means the container is not measured yet, so the listener stays registered.
        if (trackContainer.width > 0) {
            trackContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            trackContainer.postDelayed({
                trackContainer.scrollToCurrentPosition()
            }, 100)
        }

    }

    override fun onPause() {
        super.onPause()
        if (LogConfig.isLoggable(4)) {
            Log.i(cmLogTag, "method->onPause")
            if (LogConfig.fileLogEnabled) {
                LogHelper.write(cmLogTag, "method->onPause")
            }
        }
        if (!isPaused) {
            binding.recordButton.stopRecorder()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.google.common.base.m_2.j0("ve_8_voice_page_show")
        // Posts RecorderCancel to the shared voice events as soon as the page opens.
        editViewModel.voiceEvent.tryEmit(RecorderCancel.INSTANCE)

        // isCancelled is set before dismissing so the recorder stop that onPause triggers as the
        // dialog closes already sees willCancel as true.
        binding.ivCancel.setSingleClickListener {
            isCancelled = true
            dismissAllowingStateLoss()
        }

        // With no current project or a null media list the voice track is left empty.
        StreamingProjectManager.currentProject?.run {
            mediaInfos?.let {
                trackViewHolder.addClips(it)
            }
        }

        trackContainer.setOnSeekListener(object : TrackEventHandler {
            override fun onDropStart(start: Float) {

            }

            override fun onDropFinish() {

            }

            // Stopping the recorder and disabling the view model keeps a take from running across
            // a seek, and onTouchUp re-enables the model but does not restart recording.
            override fun onDragStart() {
                isPaused = true
                binding.recordButton.stopRecorder()
                voiceViewModel.isEnabled = false
            }

            override fun onTouchUp() {
                isPaused = false
                voiceViewModel.isEnabled = true
            }

            // "s" is not a DecimalFormat pattern letter, so it is a literal suffix, and with
            // half-even rounding 3.456 becomes "3.46s".
            override fun onSeek(start: Float) {
                voiceViewModel.update(charSequence = DecimalFormat("0.00s").format(start))
                trackScrollOffset = start
            }

            override fun onTap(inPoint: Float) {
                voiceViewModel.update(charSequence = DecimalFormat("0.00s").format(inPoint))
                trackScrollOffset = inPoint
            }

            override fun onSelect(): Boolean {
                return false
            }

        })

        // Both listener slots get their own VoiceDialogCallback over this dialog.
        binding.recordButton.listener = VoiceDialogCallback(this)
        binding.recordButton.engineListener = VoiceDialogCallback(this)

        // Returning false never consumes the touch, so the track still handles it itself.
        trackContainer.setOnTouchListener { _, _ ->
            false
        }
        trackContainer.viewTreeObserver.addOnGlobalLayoutListener(this)
        kotlinx.coroutines.f0_2.i(this).launch {
            // Collection starts each time the fragment reaches RESUMED and is cancelled when it
            // drops below, so events are collected only while resumed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                editViewModel.voiceEvent.collect {
                    // Every event of any type notifies the opener's callback, and only
                    // RecorderStart also clears btnStart.isOutOfTime.
                    controller?.onDismiss()
                    if (it is RecorderStart) {
                        binding.apply {
                            btnStart.isOutOfTime = false
                        }
                    }
                }
            }
        }

    }


    /** The editor's view model, under the name the record button reads it by. */
    val viewModel: EditViewModel get() = editViewModel

    /** Whether the take being stopped is dropped: the cancel button was pressed. */
    val willCancel: Boolean get() = isCancelled

    companion object {
        /**
         * A take ended as a cancel (too short, or a tap while not recording): nothing is recorded
         * and the record button goes back to Idle.
         */
        @JvmStatic
        fun callWhenCancel(dialog: VoiceBottomDialog) {
            // Unlike handleResult, leaves isCompleted untouched and does not dismiss the dialog.
            dialog.voiceViewModel.isRecording = false
            dialog.binding.recordButton.changeState(RecordingState.Idle)
        }
    }
}
