/*
 * A tap-driven record button with the states Idle, Start and Recording. In Idle a tap checks the
 * microphone permission through the voice dialog, then moves to Start and runs a
 * RecordCountdownTimer built on this view. Later taps cancel that countdown and go through
 * stopRecorder, which asks canStop. canStop reads the take's length from the dialog's view model
 * and allows a stop only while Recording and past 500 ms. A stopped take is kept unless the
 * dialog's willCancel says otherwise; a too-early stop throws the take away as cancelled. listener
 * and engineListener are cast to VoiceDialogCallback, so any other type fails with a
 * ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.FrameTextBinding
import app.recording.RecordCountdownTimer
import recording.RecordCallback as RecordEngineListener
import app.recording.RecordListener
import app.recording.RecordingState
import logging.LogUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceBottomDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceDialogCallback
import com.google.common.base.m_2
import com.vidma.editor.R

class VoiceRecordButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet, DEFAULT_VALUE) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var frameBinding: FrameTextBinding
    @JvmField var countDownTimer: RecordCountdownTimer? = null
    var listener: RecordListener? = null

    var engineListener: RecordEngineListener? = null

    /**
     * Reads and writes go straight to counter; the tap handler treats 0 as the countdown having
     * run out.
     */
    private var receivedCount: Int
        get() = counter
        set(value) { counter = value }

    /** The countdown's seconds left ([receivedCount]), as the click handler sets it and the countdown timer shows and lowers it. */
    @JvmField var counter: Int = 3
    /**
     * Only changeState writes this, so the state and the inner background stay in step.
     */
    var recordState = RecordingState.Idle
        private set

    /** Set when a take reached the longest recording allowed; a new take clears it. */
    var isOutOfTime = false

    init {
        // Inflated with attachToRoot true, so the frame becomes this layout's child; it must exist
        // before the changeState call at the end of init.
        frameBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_voice_recorder_frame,
            this,
            true
        )
        setOnClickListener { v: View ->
            // Idle: a tap starts the 3 s countdown; without the microphone permission it is asked for instead.
            if (recordState == RecordingState.Idle) {
                // The dialog is reached only through a VoiceDialogCallback listener; with no
                // dialog the permission check is skipped and the countdown starts at once.
                val dialog = (listener as? VoiceDialogCallback)?.dialog
                if (dialog != null && !helper.ClipEffectHelper.hasPermission(context, android.Manifest.permission.RECORD_AUDIO)) {
                    // The tap ends here with the state still Idle, and the view model is marked as
                    // waiting for the permission answer.
                    dialog.voiceViewModel.waitingForPermission = true
                    dialog.requestPermissions(arrayOf(android.Manifest.permission.RECORD_AUDIO), 0)
                    return@setOnClickListener
                }
                changeState(RecordingState.Start)
                // Reset before the timer is built, so every new take counts down from 3 again.
                counter = 3
                countDownTimer = RecordCountdownTimer(this).also { it.start() }
                return@setOnClickListener
            }
            // Any tap outside Idle first drops the pending countdown, so a tap during Start stops
            // it from running on.
            countDownTimer?.cancel()
            countDownTimer = null
            val canStop = canStop()

            // Whichever branch is taken, stopRecorder decides by canStop; for example, Recording
            // at 300 ms takes the cancel path and at 800 ms keeps the take.
            if (recordState == RecordingState.Recording && receivedCount == 0) {
                stopRecorder()
            } else if (canStop) {
                stopRecorder()
            } else if (recordState == RecordingState.Start) {
                stopRecorder()
                // When canStop is false, stopRecorder leaves the state alone, so a tap during the
                // countdown returns the button to Idle here.
                if (recordState == RecordingState.Start) {
                    changeState(RecordingState.Idle)
                }
            }
        }
        // Applies the Idle background once the view is built.
        changeState(recordState)
    }

    /**
     * Leaving the window ends the countdown, so no timer keeps running for a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The duration falls back to 1000 ms when engineListener is null, which lets any Recording
     * state stop; with a listener, 500 ms gives false and 501 ms gives true.
     */
    fun canStop(): Boolean {
        val duration = engineListener?.let {
            (it as VoiceDialogCallback).dialog.viewModel.recordingDuration
        } ?: 1000L
        if (LogUtils.isLoggable(4)) {
            val msg = "method->canStop duration: $duration"
            Log.i("VoiceRecordFrame", msg)
            if (LogUtils.fileLogEnabled) {
                LogHelper.writeLog("VoiceRecordFrame", msg)
            }
        }
        return (recordState == RecordingState.Recording && duration > 500L)
    }

    /**
     * Stop and any other state only record the new value and keep the current background; Idle and
     * Start share the same one.
     */
    fun changeState(targetState: RecordingState) {
        if (LogUtils.isLoggable(4)) {
            val msg = "method->changeState targetState: $targetState"
            Log.i("VoiceRecordFrame", msg)
            if (LogUtils.fileLogEnabled) {
                LogHelper.writeLog("VoiceRecordFrame", msg)
            }
        }
        recordState = targetState

        when (targetState) {
            RecordingState.Idle -> {
                frameBinding.textView.setBackgroundResource(R.drawable.recorder_idle_inner_bg)
            }
            RecordingState.Start -> {
                frameBinding.textView.setBackgroundResource(R.drawable.recorder_idle_inner_bg)
            }
            RecordingState.Recording -> {
                // Clears the text on the inner view as recording begins.
                frameBinding.textView.text = ""
                frameBinding.textView.setBackgroundResource(R.drawable.recorder_doing_inner_bg)
            }

            else -> {}
        }
    }

    /**
     * One of two outcomes. If canStop is true, the state becomes Stop and the recorder is stopped
     * with the dialog's willCancel deciding whether the take is dropped. Otherwise the recorder is
     * stopped as cancelled and VoiceBottomDialog.callWhenCancel runs. Neither path returns the
     * state to Idle.
     */
    fun stopRecorder() {
        val willStop = if (canStop()) {
            countDownTimer?.cancel()
            countDownTimer = null
            changeState(RecordingState.Stop)
            true
        } else {
            false
        }
        if (LogUtils.isLoggable(4)) {
            val msg = "method->stopRecorder will stop : $willStop"
            Log.i("VoiceRecordFrame", msg)
            if (LogUtils.fileLogEnabled) {
                LogHelper.writeLog("VoiceRecordFrame", msg)
            }
        }
        if (willStop) {
            listener?.let {
                val dialog = (it as VoiceDialogCallback).dialog
                val viewModel = dialog.viewModel
                val willCancel = dialog.willCancel
                if (LogUtils.isLoggable(4)) {
                    val msg = "method->stopEngine willCancel: $willCancel recordingDuration: ${viewModel.recordingDuration}"
                    Log.i("EditViewModel", msg)
                    if (LogUtils.fileLogEnabled) {
                        LogHelper.writeLog("EditViewModel", msg)
                    }
                }
                viewModel.recorder?.stop()
                // The flag is set after stop() and before the recorder reference is cleared.
                viewModel.isRecordCanceled = willCancel
                viewModel.recorder = null
                m_2.j0("ve_8_voice_add_tap_end")
            }
        } else {
            // The early-stop path does not change recordState, which is why the tap handler resets
            // Start to Idle itself.
            countDownTimer?.cancel()
            countDownTimer = null
            listener?.let {
                // A started recorder is stopped and dropped as a cancelled take.
                val viewModel = (it as VoiceDialogCallback).dialog.viewModel
                viewModel.isRecordCanceled = true
                viewModel.recorder?.stop()
                viewModel.recorder = null
                VoiceBottomDialog.callWhenCancel(it.dialog)
            }
        }
    }
}
