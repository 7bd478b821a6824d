/*
 * Receives the download states for a zipped waveform. Once a DownloadSuccess arrives, it takes the
 * first zip entry that parses to WaveData, sets its path to the local audio file and emits it to
 * the result collector. Every other state is only logged. After emitting Success, it saves the
 * WaveDataInfo as JSON to waveInfoFile and stores the form data in the session cache under
 * cacheKey, which lets a later load use the disk-cache path. If no entry parses, a warning is
 * logged and the result collector receives nothing.
 */
package com.synerix.android.media.editorbase.meishe.audio

import android.util.Log
import app.cache.WaveCacheKey
import app.io.CloseUtils
import app.outline.StringFormatter
import app.result.Result
import app.result.Success
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import com.synerix.android.media.editorbase.download.MessageSupplier
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.FlowCollector

class AudioWaveDownloadCollector(
    val zipFile: File,
    val collector: FlowCollector<Result>,
    val downloadUrl: String,
    val audioFilePath: String,
    val waveInfoFile: File,
    val cacheKey: WaveCacheKey
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) = onDownloadState(value)

    suspend fun onDownloadState(state: DownloadState) {
        if (CommonUtils.isLevelEnabled(4)) {
            val message = "Downloading $downloadUrl, state: $state"
            Log.i("AudioWaveRepo", message)
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.info("AudioWaveRepo", message)
            }
        }
        // Any state that is not DownloadSuccess stops here after logging, so the result collector
        // gets nothing for it.
        if (state !is DownloadSuccess) return

        // Parse the first non-directory zip entry that deserializes to WaveData
        var parsed: WaveData? = null
        // A zip that is missing or unreadable has its trace printed and leaves file null, which
        // leads to the warning below.
        val file: ZipFile? = try {
            ZipFile(zipFile.path)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        if (file != null) {
            val entries = file.entries()
            // Entries are tried in order. An exception while reading or parsing one entry is
            // logged, and the loop moves on to the next.
            while (entries.hasMoreElements()) {
                try {
                    val entry = entries.nextElement()
                    if (entry.isDirectory) continue
                    val builder = StringBuilder()
                    val reader = InputStreamReader(file.getInputStream(entry))
                    val bufferedReader = BufferedReader(reader)
                    var line: String?
                    do {
                        // Lines are joined with no separator, which works for JSON because JSON
                        // treats line breaks as whitespace.
                        line = bufferedReader.readLine()
                        if (line != null) {
                            builder.append(line)
                        }
                    } while (line != null)
                    parsed = Gson().fromJson(builder.toString(), WaveData::class.java)
                    CloseUtils.closeQuietly(reader)
                    CloseUtils.closeQuietly(bufferedReader)
                    // The first non-null parse is used and any later entries are never read. A
                    // null parse keeps the search going.
                    if (parsed != null) break
                } catch (e: Exception) {
                    CommonUtils.logError("ZipUtils", MessageSupplier(0), e)
                }
            }
            CloseUtils.closeQuietly(file)
        }
        val waveData = parsed?.apply {
            // The local audioFilePath replaces whatever path the archive held, so the result
            // points at the audio on this device.
            info.filePath = audioFilePath
        }

        if (waveData == null) {
            CommonUtils.logWarn("AudioWaveRepo") {
                "Can not get wave data from ${downloadUrl}."
            }
            return
        }
        if (CommonUtils.isLevelEnabled(3)) {
            val message = StringFormatter.buildAndLogDebug("Succeed to download ", downloadUrl, "AudioWaveRepo")
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.debug("AudioWaveRepo", message)
            }
        }
        // Success is emitted before anything is persisted. runCatching then swallows any failure
        // in writing the info file or the cache, so the caller still has the wave.
        collector.emit(Success(waveData))
        runCatching {
            val json = Gson().toJson(waveData.info)
            waveInfoFile.writeText(json)
            // The check and the put both run under AudioSupport.lock, the same lock
            // AudioWaveLoadLambda holds when it reads the cache, so an existing entry for cacheKey
            // is kept and not overwritten.
            synchronized(AudioSupport.lock){
                if (AudioSupport.getSession().cache().get(cacheKey) == null) {
                    AudioSupport.getSession().cache()
                        .put(cacheKey, FloatArrayWriter(waveData.formData))
                }
            }
        }
    }
}
