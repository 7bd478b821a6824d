/*
 * Receives the outcome of one waveform generation task and turns it into a single Result on the
 * producer channel. Both callbacks first zero taskId, so GenerateWaveLambda's cleanup does not
 * cancel a task that has already ended. Each then sends its result and closes the channel. On
 * success, the left channel's bytes become floats, are sent at once as WaveData, and are written
 * to the wave disk cache in the background.
 */
package com.synerix.android.media.editorbase.meishe.audio

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.google.gson.Gson
import com.meicam.sdk.NvsWaveformDataGenerator
import keys.WaveCacheKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import prefs.AppPreferences
import app.result.Error
import app.result.Result
import app.result.Success
import strings.escapeFileName
import app.util.CommonUtils

internal class WaveformDataCallback(
    private val taskId: Ref.LongRef,
    private val channel: ProducerScope<Result>,
    private val filePath: String,
    private val durationUs: Long,
) : NvsWaveformDataGenerator.WaveformDataCallback {
    
    override fun onWaveformDataGenerationFailed(
        id: Long,
        path: String?,
        samplesPerGroup: Long
    ) {
        taskId.element = 0L
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val message =
                "[$id]onWaveformDataGenerationFailed($path): samplesPerGroup: $samplesPerGroup"
            Log.d("AudioWaveRepo", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("AudioWaveRepo", message)
            }
        }
        // trySend does not suspend and its outcome is ignored. The close that follows ends the
        // stream, so exactly one Result is offered.
        channel.trySend(
            Error(
                Exception("[$id]onWaveformDataGenerationFailed($path): samplesPerGroup: $samplesPerGroup")
            )
        )
        channel.close()
    }
    
    override fun onWaveformDataReady(
        id: Long,
        path: String?,
        audioFileSampleCount: Long,
        samplesPerGroup: Long,
        leftWaveformData: ByteArray?,
        rightWaveformData: ByteArray?
    ) {
        taskId.element = 0L
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val message =
                "[$id]onWaveformDataReady($path): audioFileSampleCount: $audioFileSampleCount, " +
                        "samplesPerGroup: $samplesPerGroup, " +
                        "leftWaveformData: ${leftWaveformData?.size}, " +
                        "rightWaveformData: ${rightWaveformData?.size}"
            Log.d("AudioWaveRepo", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("AudioWaveRepo", message)
            }
        }
        if (leftWaveformData == null) {
            channel.trySend(Error(Exception("leftWaveformData is null")))
        } else {
            val data = WaveDataInfo(
                filePath,
                durationUs,
                audioFileSampleCount,
                samplesPerGroup
            )
            try {
                val waveformData = leftWaveformData.run {
                    // Each byte is divided by 100; for example, 50 becomes 0.5f and -20 becomes
                    // -0.2f.
                    FloatArray(size) { i ->
                        this[i] / 100f
                    }
                }
                // The cache write runs on IO and is not awaited, so the Success below is sent
                // before the write finishes and regardless of its result. runCatching drops any
                // write error.
                CommonUtils.createMainScope().launch(Dispatchers.IO) {
                    runCatching {
                        val waveCacheKey = "${filePath.escapeFileName()}.wave"
                        // Locking on AudioSupport.lock makes the check-then-write atomic for
                        // callers that share the lock, so a key is stored only once.
                        synchronized(AudioSupport.lock) {
                            val key = WaveCacheKey(waveCacheKey)
                            // Only the wave entry is checked. The info file is written first, so
                            // if the put fails, the next result for this path writes both again.
                            if (waveCache.diskCache.get(key) == null) {
                                val infoFile = infoCache.resolveFile("", "${waveCacheKey}.info")
                                // A null info file means nothing is stored, not even the samples.
                                if (infoFile != null) {
                                    infoFile.writeText(Gson().toJson(data))
                                    waveCache.diskCache.put(key, FloatArrayWriter(waveformData))
                                }
                            }
                        }
                    }
                }
                
                channel.trySend(
                    Success(WaveData(data, waveformData))
                )
            } catch (e: OutOfMemoryError) {
                // Sets the low-memory flag before reporting the error.
                AppPreferences.lowMemory.set(true)
                channel.trySend(Error(e))
            }
        }
        channel.close()
    }
}
