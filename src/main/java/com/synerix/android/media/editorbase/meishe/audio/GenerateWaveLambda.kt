/*
 * Generates waveform data for one audio file into a producer channel. invoke reads the duration
 * and sample count and registers a WaveformDataCallback. It then picks how many samples form one
 * wave group, starts the generator task and suspends in awaitClose. The callback sends the result,
 * zeroes taskId and closes the channel. Closing from either side runs the cleanup, which cancels a
 * still-running task and releases the generator.
 */
package com.synerix.android.media.editorbase.meishe.audio

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.meicam.sdk.NvsWaveformDataGenerator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.util.CommonUtils
import app.result.Result

internal class GenerateWaveLambda(private val filePath: String) {
    
    suspend operator fun invoke(scope: ProducerScope<Result>): Unit = with(scope) {
        val generator = NvsWaveformDataGenerator()
        val durationUs = generator.getAudioFileDuration(filePath)
        val taskId = Ref.LongRef()
        // The callback shares this taskId ref and zeroes it when the task ends, which tells
        // awaitClose below not to cancel.
        generator.setWaveformDataCallback(
            WaveformDataCallback(
                taskId,
                this,
                filePath,
                durationUs
            )
        )
        val sampleCount = generator.getAudioFileSampleCount(filePath)
        val path = filePath
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val thread = Thread.currentThread().name
            val message =
                "generate wave($path): durationUs: ${durationUs}us, " +
                        "sampleCount: $sampleCount, thread: $thread"
            Log.d("AudioWaveRepo", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("AudioWaveRepo", message)
            }
        }
        try {
            // one wave group per pixel when a second is drawn 32dp wide
            val segmentCount = thirtyTwoDp * durationUs / 1000000
            var samplesPerGroup = 1L
            if (!(segmentCount <= 0f)) {
                // Adding half the segment count rounds the division to the nearest value. With
                // thirtyTwoDp at 64f, 10 s of audio gives 640 segments, so 441000 samples give
                // (441000 + 320) / 640 = 689 per group.
                val roundedSampleCount = sampleCount + (segmentCount / 2).toLong()
                val segments = segmentCount.toLong()
                try {
                    samplesPerGroup = (roundedSampleCount / segments).coerceAtLeast(1L)
                } catch (e: ArithmeticException) {
                    // fewer than one whole segment: keep one sample per group
                }
            }
            taskId.element = generator.generateWaveformData(
                path,
                samplesPerGroup,
                0L,
                0L,
                0
            )
            awaitClose {
                // Zero means a callback has already ended the task, so only a task that is still
                // running gets cancelled.
                if (taskId.element != 0L) {
                    generator.cancelTask(taskId.element)
                    if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
                        val message = "Cancel task: ${taskId.element}"
                        Log.d("AudioWaveRepo", message)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.debug("AudioWaveRepo", message)
                        }
                    }
                }
                if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
                    val message = "awaitClose"
                    Log.d("AudioWaveRepo", message)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("AudioWaveRepo", message)
                    }
                }
                generator.setWaveformDataCallback(null)
                generator.release()
            }
        } catch (e: OutOfMemoryError) {
            generator.setWaveformDataCallback(null)
            generator.release()
        }
    }
    
}
