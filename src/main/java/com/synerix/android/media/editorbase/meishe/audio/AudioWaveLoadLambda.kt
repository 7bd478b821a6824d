/*
 * Loads waveform data for an audio file, keyed by its file key plus ".wave". When both the info
 * file found by the engine and the cached form data are present and non-empty, it parses the info
 * JSON, decodes the cache entry into floats and emits Success. If either piece is missing, it
 * emits Default when there is no download URL. When there is a URL, it downloads a zip and leaves
 * parsing, emitting and filling the cache to AudioWaveDownloadCollector. If the engine finds no
 * info file at all, Default is emitted at once.
 */
package com.synerix.android.media.editorbase.meishe.audio

import android.util.Log
import app.cache.WaveCacheKey
import app.keyboard.KeyboardUtils
import app.outline.StringFormatter
import app.result.Default
import app.result.Result
import app.result.Success
import app.storage.CompressUiState
import app.util.CommonUtils
import app.util2.AppHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.ResDownloader
import com.google.gson.Gson
import java.io.DataInputStream
import kotlinx.coroutines.flow.FlowCollector

class AudioWaveLoadLambda(
    val audioFilePath: String,
    val audioWaveDownloadUrl: String?
) {
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        val waveKey = KeyboardUtils.fileKey(audioFilePath) + ".wave"
        val engine: CompressUiState = AudioSupport.lazyEngine.value
        val name1 = engine.findFile("", "$waveKey.info")
        if (name1 == null) {
            collector.emit(Default.INSTANCE)
            return
        }
        val waveCacheKey = WaveCacheKey(waveKey)
        // The cache is read under AudioSupport.lock, the same lock the download collector holds
        // while it fills the cache.
        val hit = synchronized(AudioSupport.lock) {
            AudioSupport.getSession().cache()
                .get(waveCacheKey)
        }
        // Any missing or empty piece forces the reload branch. For example, a 0-byte info file
        // takes that branch even when the cache entry is valid.
        if (!name1.exists() || name1.length() <= 0 || hit == null || hit.length() <= 0) {
            if (audioWaveDownloadUrl.isNullOrEmpty()) collector.emit(Default.INSTANCE)
            else {
                // Download wave for remote audio
                name1.parentFile?.mkdirs()
                // If no temp file can be created, this returns without emitting anything.
                val zipFile =
                    AppHelper.createTempFile(null, 3) ?: return

                if (CommonUtils.isLevelEnabled(3)) {
                    val message = StringFormatter.buildAndLogDebug("Start to download ", audioWaveDownloadUrl, "AudioWaveRepo")
                    if (CommonUtils.isFileLogEnabled) {
                        LogHelper.debug("AudioWaveRepo", message)
                    }
                }
                ResDownloader.download(zipFile, audioWaveDownloadUrl).collect(
                    AudioWaveDownloadCollector(
                        zipFile,
                        collector,
                        audioWaveDownloadUrl,
                        audioFilePath,
                        name1,
                        waveCacheKey
                    )
                )
            }
        } else {
            if (CommonUtils.isLevelEnabled(3)) {
                Log.d("AudioWaveRepo", "load wave from disk cache")
                if (CommonUtils.isFileLogEnabled) {
                    LogHelper.debug("AudioWaveRepo", "load wave from disk cache")
                }
            }
            // Load from local cached files
            val fromJson =
                Gson().fromJson(name1.readText(), WaveDataInfo::class.java)

            fromJson.checkArgs()
            // The cache is read again under the lock instead of reusing hit. If the entry is now
            // gone, error() throws, and through AudioWaveLoadFlowLambda that becomes an Error.
            val waveForm = synchronized(AudioSupport.lock) {
                AudioSupport.getSession().cache().get(WaveCacheKey(waveKey))
            }?.let {
                DataInputStream(it.inputStream()).use { dis: DataInputStream ->
                    val floats = ArrayList<Float>()
                    // Floats are read while available() reports bytes left. Each readFloat
                    // consumes 4 bytes, so a 400-byte entry yields 100 floats.
                    while (dis.available() > 0) {
                        floats.add(dis.readFloat())
                    }
                    floats.toFloatArray()
                }
            } ?: error("Can not load waveform from disk")
            if (CommonUtils.isLevelEnabled(3)) {
                Log.d("AudioWaveRepo", "loadFromDiskCache success")
                if (CommonUtils.isFileLogEnabled) {
                    LogHelper.debug("AudioWaveRepo", "loadFromDiskCache success")
                }
            }
            collector.emit(
                Success(
                    WaveData(fromJson, waveForm)
                )
            )
        }
    }
}
