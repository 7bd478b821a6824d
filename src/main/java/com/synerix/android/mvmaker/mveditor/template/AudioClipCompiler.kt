/*
 * Trims one audio clip into a new MP3 file with NvsMediaFileConvertor and wraps the convertor's
 * callback API as a suspending call. clipAudio writes the clamped trim range back onto the
 * MediaInfo and starts the conversion. It then waits until AudioConvertCallback, which is given
 * this compiler and the continuation, resumes it.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.util.Log
import app.util.Logger
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.meicam.sdk.NvsMediaFileConvertor
import java.io.File
import java.util.Hashtable
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class AudioClipCompiler(
    val audio: MediaInfo
) {
    /** The clip being compiled (audio), as the compile callback reads it. */
    @JvmField val mediaInfo: MediaInfo = audio

    suspend fun clipAudio(
        outputDir: String,
        videoDuration: Long
    ): String {
        // A clip that starts at or after the video end yields an empty string and no file.
        if (audio.inPointMs >= videoDuration) {
            return ""
        }
        val srcFile = audio.localPath
        val suffix = audio.name.substringAfterLast('.')
        // The name is the source extension plus the current time and always ends in .mp3, e.g.
        // song.wav gives wav_<millis>.mp3.
        val dstFile =
            "$outputDir/${suffix}_${System.currentTimeMillis()}.mp3"
        if (Logger.isLoggable(3)) {
            val msg = "clipAudio:$srcFile -> $dstFile"
            Log.d("AudioClipCompiler", msg)
            if (Logger.saveToFile) {
                LogHelper.log("AudioClipCompiler", msg)
            }
        }
        val dst = File(dstFile)
        if (!dst.exists()) {
            createFile(dst)
        }
        val speed = audio.mediaSpeed
        // Clamps the stored out point to the video length, which also changes the MediaInfo for
        // any later reader.
        audio.outPointMs = audio.outPointMs.coerceAtMost(videoDuration)
        val trimIn = audio.trimInUs
        // Trim end in microseconds is trim start plus visible ms × 1000 × speed, e.g. 2,000,000 +
        // 5000 × 1000 × 1.5 = 9,500,000, stored as trimOutMs 9500.
        val trimOut = trimIn + (audio.visibleDurationMs * 1000 * speed).toLong()
        audio.trimOutMs = trimOut / 1000
        val convertedHashtable = Hashtable<String, Any>()
        convertedHashtable["convertor-no-video"] = true //纯音频转码
        convertedHashtable["audio encoder name"] = "mp3"
        val convertor = NvsMediaFileConvertor()
        // -1 means no conversion task was started, and the finally block checks for it before
        // cancelling.
        val taskIdRef = Ref.LongRef().also {
            it.element = -1
        }
        try {
            return suspendCoroutine { continuation ->
            convertor.setMeidaFileConvertorCallback(AudioConvertCallback(this, continuation), false)
            try {
                taskIdRef.element = convertor.convertMeidaFile(
                    srcFile,
                    dstFile,
                    false,
                    trimIn,
                    trimOut,
                    convertedHashtable
                )
                if (Logger.isLoggable(3)) {
                    val msg = "convertMeidaFile,taskId=${taskIdRef.element}"
                    Log.d("AudioClipCompiler", msg)
                    if (Logger.saveToFile) {
                        LogHelper.log("AudioClipCompiler", msg)
                    }
                }
            } catch (e: Exception) {
                Logger.logError("AudioClipCompiler", ExceptionMessageAction(e))
                // A failure while starting the conversion resumes the caller with that exception
                // instead of leaving it suspended.
                continuation.resumeWithException(e)
            }
            }
        } finally {
            if (taskIdRef.element != -1L) {
                convertor.cancelTask(taskIdRef.element)
            }
            convertor.setMeidaFileConvertorCallback(null, false)
            convertor.release()
        }
    }
}
