/*
 * Runs a three-second countdown on a VoiceRecordButton and, when it ends, starts voice recording
 * into the editor timeline. Each tick writes the button's counter into its frame text and
 * decrements the counter. On finish the button switches to the recording state. If a listener is
 * attached, its dialog resets the clip's trim, stores a timeline position from the scroll offset
 * and adds a placeholder clip view there. An AAC recorder is built on first use, and prepare and
 * start requests are queued on the recorder's own handler thread in that order.
 */
package app.recording

import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.audio.MessageDispatcher
import audio.encode.AudioEncodeConfig
import audio.AudioSource
import app.databinding.RecordBinding as LayoutClipRecordAudioBinding
import app.report.ErrorReporter
import app.state.AppState
import threads.TaggedHandlerThread as MarkedHandlerThread
import threads.ThreadNames
import app.util.CommonUtils

import coil.fetch.d_2

import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.VoiceRecorderCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderFailure
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceDialogCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordButton
import com.synerix.android.mvmaker.mveditor.edit.music.AudioWaveform
import com.synerix.android.mvmaker.mveditor.edit.record.AacRecorder
import com.synerix.android.mvmaker.mveditor.edit.record.AudioEncoderCallback
import com.synerix.android.mvmaker.mveditor.edit.record.AudioRecorderV2
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.vidma.editor.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * The countdown lasts 3000 ms with a 1000 ms tick interval. The digits shown come from the
 * button's counter field, not from millisUntilFinished, so what appears depends on the value
 * counter holds when the timer starts.
 */
class RecordCountdownTimer(private val recordButton: VoiceRecordButton) :
    CountDownTimer(3 * 1000L, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val counter = recordButton.counter
            // Once the counter reaches zero the text is left unchanged, but the decrement below
            // still runs, so the counter can go negative. With counter starting at 3, the first
            // three ticks show 3, 2 and 1.
            if (counter > 0) {
                recordButton.frameBinding.textView.text = counter.toString()
            }

            recordButton.counter--
        }

        override fun onFinish() {
            val recorderState = RecordingState.Recording
            // The button switches to the recording state before any recorder exists, so this UI
            // change stays in place even when the setup below returns early.
            recordButton.changeState(recorderState)

            val triggered = recordButton.listener
            if (triggered != null) {
                // The cast requires the listener to be a VoiceDialogCallback; any other listener
                // type throws ClassCastException here.
                val listener = triggered as VoiceDialogCallback
                val mediaInfo = listener.dialog.mediaInfo
                // A new recording starts untrimmed, so trim-in is reset to zero.
                mediaInfo.trimInMs = 0L
                mediaInfo.audioInfo.setAudioType(7)
                val dialog = listener.dialog
                val scrollX = dialog.trackContainer.scrollX
                // nextId holds a millisecond position derived from the scroll offset; for example,
                // 10 ms per pixel at scrollX 300 gives 3000.
                dialog.editViewModel.nextId =
                    (dialog.timeLineViewLazy.value.timelineMsPerPixel * dialog.trackContainer.scrollX).toLong()
                val timelineClipMinWidth = dialog.timeLineViewLazy.value.timelineClipMinWidth
                val voiceTrackContainer = dialog.voiceTrackContainerLazy.value
                val binding = DataBindingUtil.inflate<LayoutClipRecordAudioBinding>(
                    LayoutInflater.from(voiceTrackContainer.context),
                    R.layout.layout_clip_record_audio, voiceTrackContainer, false
                )
                val durationMs = ErrorReporter.getDurationMs(StreamingProjectManager.currentProject)
                // A zero project duration is skipped so the width calculation below never divides
                // by zero; in that case no placeholder clip is added and recordBinding is not
                // replaced.
                if (durationMs != 0L) {
                    binding.root.x = scrollX.toFloat()
                    val root = binding.root
                    voiceTrackContainer.addView(root)
                    // The placeholder width is the container width scaled by timelineClipMinWidth
                    // over the project duration, then rounded; a 1000 px container, a value of
                    // 2000 and a 10000 ms project give 200 px.
                    val clipWidth =
                        Math.rint((voiceTrackContainer.width * timelineClipMinWidth / durationMs).toDouble()).toInt()
                    val layoutParams = root.layoutParams as ViewGroup.LayoutParams
                    layoutParams.width = clipWidth
                    root.layoutParams = layoutParams
                    voiceTrackContainer.recordBinding = binding
                }

                val editViewModel = listener.dialog.editViewModel
                // The recorder is built only once; when editViewModel already holds one, this
                // block is skipped and the existing recorder is simply started again below.
                if (editViewModel.recorder == null) {
                    AppState.setRecordingActive(true)
                    val audioSource = AudioSource.MIC
                    val config = AudioEncodeConfig(
                        "audio/mp4a-latm", 128000, 44100, 2, audioSource, 2, 2, false, 896
                    )
                    // The refs and waveform are handed to VoiceRecorderCallback below, so the
                    // callback works on these same objects.
                    val stateRef = Ref.IntRef()
                    val valueRef = Ref.LongRef()
                    val waveform = AudioWaveform()
                    waveform.windowSize = 1024
                    waveform.channelCount = 2
                    waveform.levels = ArrayList()
                    waveform.channelCount = 2
                    // The later assignments leave the waveform with windowSize 256 and two
                    // channels.
                    waveform.windowSize = 256
                    val dir = StickFileUtils.getVoiceDir(StickFileUtils.baseDir)
                    val voicePath: String?
                    if (dir == null) {
                        voicePath = null
                    } else {
                        TextUtils.isEmpty("aac")
                        val locale = Locale.ROOT
                        // Locale.ROOT keeps the timestamp in ASCII digits whatever the device
                        // locale, so the name is voice_ followed by 14 digits and .aac.
                        val format = SimpleDateFormat("yyyyMMddHHmmss", locale)
                        format.applyPattern("yyyyMMddHHmmss")
                        voicePath = StickFileUtils.joinPath(
                            dir,
                            "voice_" + format.format(Calendar.getInstance().time) + ".aac"
                        )
                    }
                    // With no voice directory there is no path, so a RecorderFailure is emitted
                    // and onFinish returns before any recorder is created or started and before
                    // recordingPaused is touched.
                    if (TextUtils.isEmpty(voicePath)) {
                        val failureFlow = editViewModel.recorderFailureFlow
                        val error = NullPointerException("voicePath must not be null")
                        failureFlow.tryEmit(RecorderFailure("null", error))
                        return
                    }
                    if (CommonUtils.isLoggable(2)) {
                        val message = d_2.D("save to : ", voicePath, "EditViewModel")
                        if (CommonUtils.fileLogEnabled) {
                            LogHelper.log("EditViewModel", message)
                        }
                    }
                    val recorder = AacRecorder()
                    // startTimestamp is reset to -1 here and again before every start request
                    // below.
                    recorder.startTimestamp = -1L
                    editViewModel.recorder = recorder
                    // voicePath was checked non-empty above, so the !! cannot throw here.
                    recorder.outputPath = voicePath!!
                    val currentRecorder = editViewModel.recorder
                    if (currentRecorder != null) {
                        currentRecorder.callback =
                            VoiceRecorderCallback(editViewModel, stateRef, valueRef, waveform, voicePath)
                    }
                    if (currentRecorder != null) {
                        if (CommonUtils.isLoggable(2)) {
                            Log.v("AacRecorder", "prepare()")
                            if (CommonUtils.fileLogEnabled) {
                                LogHelper.log("AacRecorder", "prepare()")
                            }
                        }
                        if (CommonUtils.isLoggable(2)) {
                            val message = "input config: $config"
                            Log.v("AacRecorder", message)
                            if (CommonUtils.fileLogEnabled) {
                                LogHelper.log("AacRecorder", message)
                            }
                        }
                        val recorderV2 = AudioRecorderV2(config)
                        currentRecorder.audioRecorder = recorderV2
                        recorderV2.callback = AudioEncoderCallback(currentRecorder, config)
                        if (CommonUtils.isLoggable(2)) {
                            Log.v("AudioRecorderV2", "prepare()")
                            if (CommonUtils.fileLogEnabled) {
                                LogHelper.log("AudioRecorderV2", "prepare()")
                            }
                        }
                        val thread = MarkedHandlerThread(
                            "AudioRecorderV2",
                            "\u200bcom.synerix.android.mvmaker.mveditor.edit.record.RecorderTask"
                        )
                        recorderV2.handlerThread = thread
                        thread.name = ThreadNames.makeName(
                            thread.name,
                            "\u200bcom.synerix.android.mvmaker.mveditor.edit.record.RecorderTask"
                        )
                        // The thread has to be started before its looper is read, because the
                        // Handler below is bound to that looper and every recorder message runs on
                        // this thread.
                        thread.start()
                        val handlerThread = recorderV2.handlerThread!!
                        val looper = handlerThread.looper
                        // The handler is stored on recorderV2 so that the start request below goes
                        // into the same message queue as the prepare request.
                        val dispatcher = MessageDispatcher(recorderV2, 1)
                        val handler = Handler(looper, dispatcher)
                        recorderV2.handler = handler
                        // ask the recorder thread to prepare
                        handler.sendEmptyMessage(10003)
                    }
                }
                // This part runs for both a fresh and a reused recorder. For a fresh one, the
                // prepare and start requests share one handler queue, so prepare is handled first.
                val activeRecorder = editViewModel.recorder
                if (activeRecorder != null) {
                    activeRecorder.startTimestamp = -1L
                    val audioRecorder = activeRecorder.audioRecorder
                    if (audioRecorder != null) {
                        if (CommonUtils.isLoggable(2)) {
                            Log.v("AudioRecorderV2", "start()")
                            if (CommonUtils.fileLogEnabled) {
                                LogHelper.log("AudioRecorderV2", "start()")
                            }
                        }
                        // ask the recorder thread to start
                        audioRecorder.handler?.sendEmptyMessage(10001)
                    }
                }
                // recordingPaused is cleared only after the start request has been queued; the
                // early return above leaves it unchanged.
                editViewModel.recordingPaused = false
            }
        }
    }
