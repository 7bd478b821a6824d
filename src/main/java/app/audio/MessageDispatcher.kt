/*
 * Routes Android Handler messages to per-component logic, choosing the branch by the integer type
 * given at construction. Type 1 drives audio capture. A create message opens microphone and/or
 * internal recorders. A read message then loops pulling PCM chunks, stamps them with running
 * timestamps, lazily creates an encoder task, forwards each frame to it and feeds a waveform to a
 * view model. Type 2 handles the messages that the capture path sends to that task's handler: it
 * configures and starts a MediaCodec encoder, then adjusts buffer volumes for each frame, mixes
 * both sources into one 16-bit stream and encodes it. All state lives on the target objects and is
 * shared across messages.
 */
package app.audio

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderFinished
import com.synerix.android.mvmaker.mveditor.edit.record.AacRecorder
import com.synerix.android.mvmaker.mveditor.edit.record.AacRecordCallback
import com.synerix.android.mvmaker.mveditor.edit.record.AudioRecorderV2
import com.synerix.android.mvmaker.mveditor.edit.record.RecordingConfigCallback
import com.synerix.android.mvmaker.mveditor.edit.record.VidmaAudioRecord
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackRangeSlider
import com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider
import audio.encode.AudioEncodeConfig
import audio.encode.AudioEncoderCodec
import audio.encode.AudioEncoder as AudioEncoderTask
import audio.encode.EncodeRequest
import audio.encode.EncoderListenerForwarder
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import media.AudioBuffer
import audio.AudioSource
import audio.AudioFrame as PcmFrame
import app.util.CommonUtils

/**
 * Handler callback shared by several components: [type] selects how a message is
 * handled and [target] is the object it acts on.
 */
class MessageDispatcher(val target: Any, val type: Int) : Handler.Callback {

    /**
     * Message codes are scoped per branch: the recorder set and the encoder set reuse the values
     * 10001 to 10003, so a code only has meaning inside the handler method that matches it.
     */
    companion object {
        private const val RECORDER_TAG = "AudioRecorderV2"
        private const val ENCODER_TAG = "AudioEncoderTask"

        /**
         * Delay in milliseconds before a read is re-posted after an empty read, once output has
         * already been seen.
         */
        private const val SAMPLE_DELAY = 200L

        private const val MSG_READ_FRAME = 10001
        private const val MSG_FINISH = 10002
        private const val MSG_CREATE = 10003
        private const val MSG_STOP = 10004

        private const val MSG_STOP_ENCODER = 10001
        private const val MSG_ENCODE_FRAME = 10002
        private const val MSG_CREATE_ENCODER = 10003

        /**
         * Passed to the codec as KEY_MAX_INPUT_SIZE and logged under the label minBufferSize.
         */
        private const val MAX_INPUT_SIZE = 102400
    }

    /**
     * Casts target to the class implied by type, so a dispatcher built with a mismatched pair
     * fails with ClassCastException on its first message.
     */
    override fun handleMessage(message: Message): Boolean {
        // Types 3 and 4 (and any other unknown type) return false, so the Handler's own
        // handleMessage still runs. Types 0 to 2 consume the message.
        when (type) {
            0 -> {
                CropRectView.handleMessage(target as CropRectView, message)
                return true
            }
            1 -> {
                handleRecorderMessage(target as AudioRecorderV2, message)
                return true
            }
            2 -> {
                handleEncoderMessage(target as AudioEncoderTask, message)
                return true
            }
            3 -> {
                TrackRangeSlider.handleHandlerMessage(target as TrackRangeSlider, message)
                return false
            }
            4 -> {
                val slider = target as FrameRangeSlider
                // Only message code 1 is acted on for this slider; every message still falls
                // through to the Handler afterwards.
                if (message.what == 1) {
                    slider.nudgeSelectedThumb()
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Handles the recorder's four message codes; all state read and written here lives on the
     * recorder passed in, so it persists between messages.
     */
    private fun handleRecorderMessage(recorder: AudioRecorderV2, message: Message) {
        when (message.what) {
            MSG_READ_FRAME -> {
                // The first read message starts capture. If create left no recorder at all, the
                // error is reported and nothing is read. Otherwise each existing recorder is
                // started, and isRecording stops later messages from starting them again.
                if (!recorder.isRecording) {
                    if (recorder.micRecorder == null && recorder.internalRecorder == null) {
                        val callback = recorder.callback
                        if (callback != null) {
                            AacRecorder.handleError(callback.recorder, IllegalArgumentException("create audioRecord fail"))
                        }
                        return
                    } else {
                        recorder.isRecording = true
                        recorder.micRecorder?.audioRecord?.startRecording()
                        recorder.internalRecorder?.audioRecord?.startRecording()
                    }
                }
                // The loop clears readIdle and the code after it sets it again, so a read message
                // handled while it is false does no reading.
                if (recorder.readIdle) {
                    recorder.emptyRead = false
                    if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                        Log.v(RECORDER_TAG, "start read frame data")
                        if (CommonUtils.logToFile) {
                            LogHelper.verbose(RECORDER_TAG, "start read frame data")
                        }
                    }
                    // Keeps reading until a stop or pause is flagged; an empty read breaks out
                    // early after either scheduling a retry or reporting an error.
                    while (!recorder.stopRequested && !recorder.paused) {
                        recorder.readIdle = false
                        val micChunk = recorder.micRecorder?.read()
                        val internalChunk = recorder.internalRecorder?.read()
                        // -100 marks an absent recorder, so every size test below treats a missing
                        // source the same as a failed read.
                        val micSize = micChunk?.readResult ?: -100
                        val internalSize = internalChunk?.readResult ?: -100
                        val config = recorder.config
                        val source = config.audioSource
                        // Only the mixed mode gives the sources distinct gains, with the mic
                        // taking config.volume and the internal source taking config.speed;
                        // single-source modes pass 1.0.
                        val micVolume = if (source == AudioSource.MIC_AND_INTERNAL) config.volume else 1.0f
                        val internalVolume = if (source == AudioSource.MIC_AND_INTERNAL) config.speed else 1.0f

                        var micBuffer: AudioBuffer? = null
                        if (micChunk != null) {
                            val bytes = micChunk.data
                            micBuffer = if (bytes != null) {
                                AudioBuffer(bytes, micSize, micChunk.channelCount, micVolume)
                            } else {
                                null
                            }
                        }
                        var internalBuffer: AudioBuffer? = null
                        if (internalChunk != null) {
                            val bytes = internalChunk.data
                            internalBuffer = if (bytes != null) {
                                AudioBuffer(bytes, internalSize, internalChunk.channelCount, internalVolume)
                            } else {
                                null
                            }
                        }

                        // Two valid sizes give 2 channels, one valid size takes that recorder's
                        // stereo flag (2 or 1), and two invalid sizes also give 2. For example,
                        // mic size 3840 with internal -100 on a mono mic yields 1.
                        val channels = if (micSize < 0 || internalSize < 0) {
                            if (micSize >= 0) {
                                val mic = recorder.micRecorder
                                if (mic != null && mic.isStereo()) 2 else 1
                            } else if (internalSize >= 0) {
                                val internal = recorder.internalRecorder
                                if (internal == null || !internal.isStereo()) 1 else 2
                            } else {
                                2
                            }
                        } else {
                            2
                        }

                        // The frame length comes from the mic chunk when it has data, otherwise
                        // from the internal chunk. If neither has data it is 0, and the timestamp
                        // does not advance.
                        var duration = if (micChunk != null && micSize > 0) micChunk.durationUs else 0L
                        if (internalChunk != null && internalSize > 0 && duration == 0L) {
                            duration = internalChunk.durationUs
                        }
                        // channelCount is latched from the first frame while it is still negative,
                        // and it is not reassigned anywhere else in this handler.
                        if (recorder.channelCount < 0) {
                            recorder.channelCount = channels
                        }
                        // Timestamps are cumulative chunk durations, not clock readings: with
                        // lastPts 40000 and a 20000 µs chunk, the frame is stamped 60000.
                        val pts = recorder.lastPts + duration
                        // frameData is one reused object overwritten on every iteration, so the
                        // encoder request below receives a new PcmFrame built from its fields
                        // rather than this object.
                        val frame = recorder.frameData
                        frame.timestampUs = pts
                        frame.channelCount = recorder.channelCount
                        frame.left = micBuffer
                        frame.right = internalBuffer

                        if (micBuffer != null || internalBuffer != null) {
                            // Only the first 50 frames with data are logged, counted over the
                            // recorder's lifetime.
                            if (recorder.logCount < 50) {
                                recorder.logCount++
                                if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                                    val s = "pts = $pts, duration = ${pts - recorder.lastPts}"
                                    Log.v(RECORDER_TAG, s)
                                    if (CommonUtils.logToFile) {
                                        LogHelper.verbose(RECORDER_TAG, s)
                                    }
                                }
                            }
                            // lastPts only advances on frames with data. hasOutput records that at
                            // least one such frame was seen, which changes how an empty read is
                            // treated below.
                            recorder.lastPts = pts
                            recorder.hasOutput = true
                            val callback = recorder.callback
                            if (callback != null) {
                                val data = recorder.frameData
                                // Once the owning AacRecorder is marked failed, frames are still
                                // timestamped but are no longer encoded or fed to the waveform.
                                if (!callback.recorder.failed) {
                                    val aacRecorder = callback.recorder
                                    // The encoder task is created lazily on the first frame with
                                    // data. Its channel count prefers the recorder's latched
                                    // count, falls back to the recorder config when that is 0 or
                                    // negative, and uses the callback config when there is no
                                    // recorder.
                                    if (aacRecorder.audioEncoder == null) {
                                        val callbackConfig = callback.config
                                        val audioRecorder = aacRecorder.audioRecorder
                                        val channelCount = if (audioRecorder != null) {
                                            val count = audioRecorder.channelCount
                                            if (count <= 0) audioRecorder.config.channelCount else count
                                        } else {
                                            callbackConfig.channelCount
                                        }
                                        val encodeConfig = AudioEncodeConfig(
                                            callbackConfig.mimeType,
                                            callbackConfig.bitRate,
                                            callbackConfig.sampleRate,
                                            channelCount,
                                            callbackConfig.audioSource,
                                            callbackConfig.profile,
                                            callbackConfig.bitDepth,
                                            callbackConfig.muted, 384
                                        )
                                        val owner = callback.recorder
                                        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                                            val s = "init encoder config: $encodeConfig"
                                            Log.v("AacRecorder", s)
                                            if (CommonUtils.logToFile) {
                                                LogHelper.verbose("AacRecorder", s)
                                            }
                                        }
                                        // Resetting startTimestamp makes the next forwarded frame
                                        // the zero point for the reported duration.
                                        owner.startTimestamp = -1L
                                        val task = AudioEncoderTask(encodeConfig)
                                        owner.audioEncoder = task
                                        task.listener = AacRecordCallback(owner, encodeConfig)
                                        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                                            Log.v(ENCODER_TAG, "prepare")
                                            if (CommonUtils.logToFile) {
                                                LogHelper.verbose(ENCODER_TAG, "prepare")
                                            }
                                        }
                                        // Encoder setup runs on the task's handler, not inline.
                                        // Frames are forwarded only while task.released is true,
                                        // and the MSG_CREATE_ENCODER branch assigns that flag from
                                        // whether the codec started.
                                        task.handler?.sendEmptyMessage(MSG_CREATE_ENCODER)
                                    }

                                    // hand a copy of the frame to the encoder thread
                                    val task = callback.recorder.audioEncoder
                                    if (task != null && !task.stopRequested && task.released) {
                                        val sourceFrame = EncodeRequest(task)
                                        // The request's sequence number is stored on the task and
                                        // later appears as curFrameIndex in the encoder's delay
                                        // log.
                                        task.lastFrameTimeNanos = sourceFrame.sequenceNumber
                                        // A new PcmFrame is made from the reused frameData fields,
                                        // so the queued request is not changed by the next
                                        // iteration's field writes.
                                        sourceFrame.data = PcmFrame(data.left, data.right, data.channelCount, data.timestampUs, data.isFinal)
                                        sourceFrame.endOfStream = false
                                        val encodeMessage = Message.obtain()
                                        encodeMessage.what = MSG_ENCODE_FRAME
                                        encodeMessage.obj = sourceFrame
                                        task.handler?.sendMessage(encodeMessage)
                                    }

                                    val owner = callback.recorder
                                    // The first frame after encoder creation fixes startTimestamp.
                                    // durationMs is the span since then; for example, a start of
                                    // 60000 and a current timestamp of 1060000 give 1000 ms.
                                    if (owner.startTimestamp == -1L) {
                                        owner.startTimestamp = data.timestampUs
                                    }
                                    val durationMs = (data.timestampUs - owner.startTimestamp) / 1000
                                    val voice = owner.callback
                                    if (voice != null) {
                                        val viewModel = voice.viewModel
                                        viewModel.recordedDurationMs = durationMs
                                        val left = data.left
                                        if (left != null) {
                                            // startBox counts frames with mic data. endBox
                                            // accumulates per-channel sample counts taken from the
                                            // whole byte array: 3840 bytes with 2 channels adds
                                            // 3840 / 2 / 2 = 960.
                                            voice.startBox.element++
                                            val bytes = left.data
                                            val samples = bytes.size.toLong() / left.channelCount / 2
                                            voice.endBox.element += samples
                                            val buffer = ByteBuffer.wrap(bytes)
                                            val length = bytes.size
                                            val waveform = voice.recorder
                                            // Samples are 2 bytes each. For a stereo waveform
                                            // recorder, each 4-byte frame yields one sample from
                                            // its first channel, and the loop skips the other two
                                            // bytes.
                                            val count = length / (if (waveform.channelCount == 2) 4 else 2)
                                            for (i in 0 until count) {
                                                // little-endian 16-bit sample normalized to [-1, 1)
                                                val value = ((buffer.get().toInt() and 0xFF) or (buffer.get().toInt() shl 8)) / 32768.0f
                                                if (waveform.channelCount == 2) {
                                                    buffer.get()
                                                    buffer.get()
                                                }
                                                // sampleCount and sumSquares persist on the waveform
                                                // object, so one RMS window can span several chunks.
                                                // When windowSize samples have been summed, the RMS
                                                // is scaled by 8 and appended to levels, and the
                                                // accumulators restart. For example, four samples of
                                                // 0.5 give sum 1.0, RMS 0.5 and level 4.0.
                                                waveform.sampleCount++
                                                val sum = value.toDouble().pow(2.0) + waveform.sumSquares
                                                waveform.sumSquares = sum
                                                if (waveform.sampleCount == waveform.windowSize) {
                                                    val rms = sqrt(sum / waveform.windowSize)
                                                    waveform.levels.add(rms.toFloat() * 8)
                                                    waveform.sampleCount = 0
                                                    waveform.sumSquares = 0.0
                                                }
                                            }
                                            // Posted after every chunk with mic data, carrying the
                                            // elapsed milliseconds and the cumulative level list.
                                            viewModel.recordProgress.post(RecorderFinished(durationMs, waveform.levels))
                                        }
                                    }
                                }
                            }
                        } else {
                            // An empty read before any output counts as a capture failure. After
                            // output has been seen, the read is retried after SAMPLE_DELAY. Both
                            // paths leave the loop.
                            if (!recorder.emptyRead) {
                                recorder.emptyRead = true
                            }
                            if (!recorder.hasOutput) {
                                if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                                    Log.v(RECORDER_TAG, "audioRecorder no data output")
                                    if (CommonUtils.logToFile) {
                                        LogHelper.verbose(RECORDER_TAG, "audioRecorder no data output")
                                    }
                                }
                                val callback = recorder.callback
                                if (callback != null) {
                                    AacRecorder.handleError(callback.recorder, IllegalStateException("audioRecorder no data output"))
                                }
                            } else {
                                CommonUtils.logDeferred(RECORDER_TAG) { "read frame data empty, retry" }
                                recorder.handler?.sendEmptyMessageDelayed(MSG_READ_FRAME, SAMPLE_DELAY)
                            }
                            break
                        }
                    }
                    if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                        Log.v(RECORDER_TAG, "stop read frame data")
                        if (CommonUtils.logToFile) {
                            LogHelper.verbose(RECORDER_TAG, "stop read frame data")
                        }
                    }
                    // A stop requested during the loop takes effect here, by finishing once
                    // reading has ended.
                    recorder.readIdle = true
                    if (recorder.stopRequested) {
                        recorder.finish()
                    }
                }
            }
            MSG_FINISH -> recorder.finish()
            MSG_CREATE -> {
                // Only recorders whose create call succeeds are stored. The read branch treats a
                // field left null as an absent source, and reports a create failure when no
                // recorder was stored at all.
                when (recorder.config.audioSource) {
                    AudioSource.INTERNAL -> {
                        val internalRecord = VidmaAudioRecord()
                        val params = recorder.createRecordParams(12)
                        if (internalRecord.create(AudioSource.INTERNAL, params)) {
                            recorder.internalRecorder = internalRecord
                        } else if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                            Log.v(RECORDER_TAG, "create internal recorder failed!")
                            if (CommonUtils.logToFile) {
                                LogHelper.verbose(RECORDER_TAG, "create internal recorder failed!")
                            }
                        }
                        // fall back to the microphone when internal capture is unavailable
                        if (recorder.internalRecorder == null) {
                            // The mic fallback uses a different parameter argument than the
                            // internal attempt, the same one the mixed mode uses for its mic.
                            val micParams = recorder.createRecordParams(16)
                            val micRecord = VidmaAudioRecord()
                            if (micRecord.create(AudioSource.MIC, micParams)) {
                                recorder.micRecorder = micRecord
                            }
                        }
                    }
                    AudioSource.MIC -> {
                        val params = recorder.createRecordParams(12)
                        val micRecord = VidmaAudioRecord()
                        if (micRecord.create(AudioSource.MIC, params)) {
                            recorder.micRecorder = micRecord
                        }
                    }
                    AudioSource.MIC_AND_INTERNAL -> {
                        val params = recorder.createRecordParams(12)
                        val internalRecord = VidmaAudioRecord()
                        if (internalRecord.create(AudioSource.INTERNAL, params)) {
                            recorder.internalRecorder = internalRecord
                        }
                        val micParams = recorder.createRecordParams(16)
                        val micRecord = VidmaAudioRecord()
                        if (micRecord.create(AudioSource.MIC, micParams)) {
                            recorder.micRecorder = micRecord
                        }
                    }
                    else -> {
                        // Any other source leaves both recorders null, so the first read message
                        // reports a create failure.
                        recorder.micRecorder = null
                        recorder.internalRecorder = null
                    }
                }
                // Recording-configuration callbacks exist only from API 29, so older devices skip
                // this step. Only the mic recorder gets a callback, which runs on the recorder's
                // executor.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 29) {
                    recorder.clientSilenced = false
                    val micRecorder = recorder.micRecorder
                    if (micRecorder != null) {
                        val executors = recorder.executors.value as java.util.concurrent.Executor
                        val recordingCallback = RecordingConfigCallback(recorder)
                        if (sdkInt >= 29) {
                            micRecorder.audioRecord?.registerAudioRecordingCallback(executors, recordingCallback)
                        }
                    }
                }
            }
            MSG_STOP -> {
                // Notifies the callback before the recorder is released.
                recorder.callback?.onFinished()
                recorder.release()
            }
        }
    }

    /**
     * Handles the encoder task's three message codes. MSG_CREATE_ENCODER must run first, because
     * it builds task.consumer and sets task.released, which both the stop branch and the
     * recorder's frame forwarding check.
     */
    private fun handleEncoderMessage(task: AudioEncoderTask, message: Message) {
        when (message.what) {
            MSG_STOP_ENCODER -> {
                // Acts once per started encoder: stopRequested blocks repeats, and released must
                // be true. The codec is stopped, released and cleared. If that fails and a
                // listener exists, onError is reported and onFinished is skipped.
                if (!task.stopRequested && task.released) {
                    task.stopRequested = true
                    val encoder = task.consumer
                    if (encoder != null) {
                        val codec = encoder.codec
                        val listener = encoder.listener
                        if (codec != null) {
                            try {
                                codec.stop()
                                codec.release()
                                encoder.codec = null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (listener != null) {
                                    listener.onError(e)
                                    return
                                }
                            }
                        }
                        listener!!.onFinished()
                        if (CommonUtils.isLevelEnabled(Log.INFO)) {
                            Log.i("AudioEncoder", "AudioEncoder stopped")
                            if (CommonUtils.logToFile) {
                                LogHelper.info("AudioEncoder", "AudioEncoder stopped")
                            }
                        }
                    }
                }
            }
            MSG_ENCODE_FRAME -> {
                val muted = task.config.muted

                val encodeData = message.obj as EncodeRequest

                // Measures how old the request is on arrival, from startTimeNanos. Only the first
                // delay over one second is logged per task, guarded by delayLogged.
                val elapsedMs = (SystemClock.elapsedRealtimeNanos() - encodeData.startTimeNanos) / 1000000
                if (elapsedMs > 1000L && !task.delayLogged) {
                    task.delayLogged = true
                    if (CommonUtils.isLevelEnabled(Log.INFO)) {
                        val s = "method->MSG_ENCODE_FRAME frame delay time $elapsedMs curFrameIndex: ${task.lastFrameTimeNanos} inputFrameIndex: ${encodeData.sequenceNumber}"
                        Log.i(ENCODER_TAG, s)
                        if (CommonUtils.logToFile) {
                            LogHelper.info(ENCODER_TAG, s)
                        }
                    }
                }

                encodeData.data?.apply {
                    val audio1 = this.left
                    var audio2: ByteArray? = null

                    // Loudness is measured only when the config's muted flag is set; otherwise
                    // decibel stays 0. It is 20·log10 of the left buffer's mean absolute 16-bit
                    // sample, so a mean of 1000 gives 60 and a mean of 0 leaves 0.
                    var decibel = 0
                    if (muted) {
                        audio2 = audio1?.data
                        audio2?.run {
                            if (this.isNotEmpty()) {
                                val data = ShortArray(this.size / 2)
                                (0 until this.size step 2).forEachIndexed { index, i ->
                                    data[index] = ((this[i].toInt() and 0xFF) or (this[i + 1].toInt() and 0xFF shl 8)).toShort()
                                }
                                val avgIn = data.sumOf { abs(it.toInt()).toDouble() } / (this.size / 2.0)
                                if (avgIn > 0.0) {
                                    decibel = (log10(avgIn) * 20.0).toInt()
                                }
                            }
                        }
                    }

                    // Switches between two modes with hysteresis. A run of 10 frames above 50 dB
                    // switches internalMode on, a run of 20 frames at or below 50 dB switches it
                    // off, and shorter runs keep the previous mode. Each branch resets the other
                    // branch's run counter.
                    val internal: Boolean

                    if (decibel > 50) {
                        task.channelCout++
                        task.targetSampleRate = 0
                        internal = if (task.channelCout >= 10) {
                            if (!task.internalMode && CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                                Log.v(ENCODER_TAG, "-------- change internal volume -----------")
                                if (CommonUtils.logToFile) {
                                    LogHelper.verbose(ENCODER_TAG, "-------- change internal volume -----------")
                                }
                            }
                            // decibel can only exceed 50 when muted is true, so this yields true
                            // on the tenth loud frame in a row.
                            muted
                        } else {
                            task.internalMode
                        }
                    } else {
                        task.targetSampleRate++
                        task.channelCout = 0
                        internal = if (task.targetSampleRate >= 20) {
                            if (task.internalMode && CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                                Log.v(ENCODER_TAG, "-------- return internal volume -----------")
                                if (CommonUtils.logToFile) {
                                    LogHelper.verbose(ENCODER_TAG, "-------- return internal volume -----------")
                                }
                            }
                            false
                        } else {
                            task.internalMode
                        }
                    }

                    // leftRate damps quiet left input to 0.35. rightRate ramps the right gain back
                    // after a quiet run: a count of 20 gives 0.667, 25 gives 0.833, and 30 or more
                    // is capped at 1. Below 20 it is 1.
                    val leftRate = if (decibel > 25) 1.0f else 0.35f
                    val rightRate = min(1f, if (task.targetSampleRate >= 20) task.targetSampleRate / 30f else 1f)
                    // In internal mode the left buffer gets full gain and the right is cut to 0.3.
                    // Outside it, unmuted frames keep their existing volumes, using leftRate and 1
                    // when a buffer is absent, while muted frames take leftRate and rightRate.
                    val volume1 = if (internal) {
                        1f
                    } else {
                        if (!muted) {
                            audio1?.volume ?: leftRate
                        } else {
                            leftRate
                        }
                    }

                    val volume2 = if (internal) {
                        0.3f
                    } else {
                        if (!muted) {
                            right?.volume ?: 1f
                        } else {
                            rightRate
                        }
                    }

                    // The chosen mode and volumes are written back, so internalMode carries into
                    // the next frame's hysteresis.
                    task.internalMode = internal
                    audio1?.volume = volume1
                    right?.volume = volume2

                    // Each source is converted separately. Either result may be null, and the
                    // right one also feeds the silence check.
                    var bytesIn = AudioEncoderTask.convertPcm(audio1, channelCount)
                    val bytesIn1 = AudioEncoderTask.convertPcm(right, channelCount)
                    bytesIn1?.run {
                        // Every 40th converted right frame is checked at every 100th byte; if all
                        // sampled bytes are 0, activeFrameCount is incremented. The labelled
                        // return only ends the scan.
                        if (task.frameCount % 40 == 0) {
                            var isMute = true
                            val step = 100

                            kotlin.runCatching {
                                (this.indices step step).forEach { i ->
                                    if (this[i].toInt() != 0) {
                                        isMute = false
                                        return@runCatching
                                    }
                                }
                            }

                            if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                                val s = "isMute frame = $isMute"
                                Log.v(ENCODER_TAG, s)
                                if (CommonUtils.logToFile) {
                                    LogHelper.verbose(ENCODER_TAG, s)
                                }
                            }
                            if (isMute) {
                                task.activeFrameCount++
                            }
                        }

                        task.frameCount++
                    }
                    // With one source present, its bytes are encoded unchanged; with both present,
                    // they are mixed sample by sample.
                    if (bytesIn == null) {
                        bytesIn = bytesIn1
                    } else if (bytesIn1 != null) {
                        val dataIn = bytesIn
                        val dataIn1 = bytesIn1

                        val shorts = MediaEditUtils.bytesToShorts(dataIn)
                        val shorts1 = MediaEditUtils.bytesToShorts(dataIn1)
                        // The mix is a + b − a·b/32767, or a + b + a·b/32767 when both samples are
                        // negative, and the result is truncated to a short. For example, 16000 and
                        // 16000 give 24187, and −16000 and −16000 give −24187. The longer input's
                        // tail is copied unmixed.
                        val length = min(shorts.size, shorts1.size)
                        val length2 = max(shorts.size, shorts1.size)
                        val outputData = ShortArray(length2)
                        (0 until length).forEach { i ->
                            val data = shorts[i]
                            val data1 = shorts1[i]
                            //每个采样点的范围都是-32768 到 +32767。然后归一化产生新值。中间涉及小数，于是砍去小数精度，采样点值就变成了整数。

                            outputData[i] = if (data < 0 && data1 < 0) {
                                (data + data1 - data * data1 / -(2.0.pow(15.0) - 1.0)).toInt().toShort()
                            } else {
                                (data + data1 - data * data1 / (2.0.pow(15.0) - 1.0)).toInt().toShort()
                            }
                        }
                        if (length != length2) {
                            (length until length2).forEach { i ->
                                if (shorts.size > length) {
                                    outputData[i] = shorts[i]
                                } else {
                                    outputData[i] = shorts1[i]
                                }
                            }
                        }
                        // Shorts are written back little-endian, low byte first, giving length2 ×
                        // 2 bytes.
                        bytesIn = ByteArray(length2 * 2).apply {
                            (0 until this.size step 2).forEachIndexed { i, index ->
                                //short -> Byte
                                val tmp = outputData[i].toInt()
                                this[index] = (tmp and 0xFF).toByte()
                                this[index + 1] = (tmp and 0xFF00 shr 8).toByte()
                            }
                        }
                    }

                    val output = bytesIn
                    if (output != null) {
                        val consumer = task.consumer
                        if (consumer != null) {
                            try {
                                // Frames are encoded with the recorder's cumulative pts. Encoding
                                // errors go to the codec's listener, and the message then ends
                                // normally.
                                consumer.encode(this@apply.timestampUs, output, output.size)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                consumer.listener?.onError(e)
                            }
                        }
                    }
                }

                // An end-of-stream request passes presentation time 0 and a zero-length array to
                // the consumer, then releases the task; the BufferInfo flag itself is not passed
                // to encode.
                if (encodeData.endOfStream) {
                    val info = MediaCodec.BufferInfo()
                    val byteBuffer = ByteBuffer.allocate(0)
                    info.set(
                        0,
                        0,
                        0L,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    )
                    val extractor = byteBuffer.array()
                    val consumer = task.consumer
                    if (consumer != null) {
                        try {
                            consumer.encode(info.presentationTimeUs, extractor, info.size)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            consumer.listener?.onError(e)
                        }
                    }
                    task.release()
                }
            }
            MSG_CREATE_ENCODER -> {
                // The codec wrapper reports to a listener that forwards to the task. It copies the
                // task config's sample rate, MIME type, channel layout and bit rate.
                val listener = EncoderListenerForwarder(task)

                val encoder = AudioEncoderCodec(listener)
                task.consumer = encoder
                val config = task.config
                encoder.sampleRate = config.sampleRate
                encoder.mimeType = config.mimeType
                encoder.stereo = config.channelCount == 2
                encoder.bitRate = config.bitRate
                if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                    val s = "minBufferSize:$MAX_INPUT_SIZE"
                    Log.v("AudioEncoder", s)
                    if (CommonUtils.logToFile) {
                        LogHelper.verbose("AudioEncoder", s)
                    }
                }

                var success: Boolean? = null
                try {
                    // Any failure from codec creation through configure is reported to the codec's
                    // listener and leaves success unset, which then also reports prepare fail to
                    // the task's listener.
                    encoder.codec = MediaCodec.createEncoderByType(encoder.mimeType)

                    val channelCount = if (encoder.stereo) 2 else 1
                    val format = MediaFormat.createAudioFormat(
                        encoder.mimeType,
                        encoder.sampleRate,
                        channelCount
                    )
                    format.setInteger(MediaFormat.KEY_BIT_RATE, encoder.bitRate)
                    format.setInteger(
                        MediaFormat.KEY_MAX_INPUT_SIZE,
                        MAX_INPUT_SIZE
                    )
                    format.setInteger(MediaFormat.KEY_AAC_PROFILE, 2)
                    // 设置码率模式
                    try {
                        // Wrapped on its own so that a rejected bit-rate mode is only printed and
                        // does not abort configuration.
                        format.setInteger(MediaFormat.KEY_BITRATE_MODE, 2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The PCM encoding key takes the config's bitDepth value directly.
                    format.setInteger(MediaFormat.KEY_PCM_ENCODING, config.bitDepth)

                    encoder.codec!!.configure(
                        format,
                        null,
                        null,
                        MediaCodec.CONFIGURE_FLAG_ENCODE
                    )

                    success = true
                } catch (e: Exception) {
                    encoder.listener!!.onError(e)
                    e.printStackTrace()
                }

                // released ends up true only when configure and start both succeeded. The recorder
                // forwards frames, and the stop branch acts, only while it is true.
                var started = false
                if (success == true) {
                    task.consumer?.apply {
                        try {
                            this.codec!!.start()
                            if (CommonUtils.isLevelEnabled(Log.INFO)) {
                                Log.i("AudioEncoder", "AudioEncoder started")
                                if (CommonUtils.logToFile) {
                                    LogHelper.info("AudioEncoder", "AudioEncoder started")
                                }
                            }
                            started = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            this.listener!!.onError(e)
                        }
                    }
                } else {
                    task.listener?.onError(
                        IllegalStateException("prepare fail")
                    )
                }
                task.released = started
            }
        }
    }
}

/** The recorder thread hands a value to the main thread's observers. */
private fun <T> androidx.lifecycle.MutableLiveData<T>.post(value: T) = postValue(value)
