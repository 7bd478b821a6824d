/*
 * Exports one media item to an MP4. It builds a timeline around the item's clip, applies the
 * item's speed and trim settings, and compiles the timeline through the streaming context.
 * exportToFile prepares the timeline on the main thread, registers this object as compile callback
 * and starts the compile. It then suspends until onCompileCompleted resumes it with the output
 * path, or with null on error. The pending continuation and the callback registration are shared
 * with the cancellation handler and the completion callback, which change them through
 * main-handler posts.
 */
package com.synerix.android.mvmaker.mveditor.template

import ad.TimelineUtils
import ad.describe
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.StreamingContextProvider
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil
import com.synerix.android.media.editorbase.meishe.util.describeCompileError
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.util.CommonUtils
import java.io.File
import java.util.Hashtable
import kotlin.coroutines.resume

class TemplateMediaHost(val mediaInfo: MediaInfo) :
    NvsStreamingContext.CompileCallback,
    NvsStreamingContext.CompileCallback3 {
    /**
     * Completion and cancellation both post here, so compileJob and the callback registration are
     * changed on the main thread.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Continuation of the export that is waiting for a result. It is null when nothing is pending,
     * so a late callback resumes nothing.
     */
    var compileJob: CancellableContinuation<String?>? = null
    private var timeline: NvsTimeline? = null
    /**
     * Output path of the latest export. It is set before compiling and read by onCompileCompleted
     * when it resumes a waiting export.
     */
    lateinit var filePath: String
    /**
     * Callback registration, compile configuration and the compile itself all use this instance,
     * captured at construction.
     */
    private val streamingContext = StreamingContextProvider.streamingContext

    /**
     * Creates the timeline on first use and caches it, so later exports reuse the same timeline.
     */
    fun getTimeline(): NvsTimeline {
        return timeline ?: TimelineUtil.createTimeline(
            1080,
            1f,
            1f
        ).also { timeline = it }
    }

    /**
     * Returns the compiled file path, or null if the compile reports an error. It returns the
     * item's localPath when the clip cannot be inserted or compileTimeline returns false.
     */
    suspend fun exportToFile(dir: String): String? {
        // Naming the file by current millis gives each export its own file, such as
        // dir/<millis>.mp4.
        val savedFilePath = "$dir/${System.currentTimeMillis()}.mp4"
        filePath = savedFilePath
        val savedFile = File(savedFilePath)
        if (!savedFile.exists()) {
            // The empty file and any missing parent folders are created on the IO dispatcher.
            withContext(Dispatchers.IO) {
                savedFile.parentFile?.mkdirs()
                savedFile.createNewFile()
            }
        }
        // Timeline edits and the start of the compile run on the main thread. The block yields
        // compileTimeline's result, or false when the insert fails.
        val success = withContext(Dispatchers.Main) {
            getTimeline().changeVideoSize(mediaInfo.resolution.first, mediaInfo.resolution.second)
            // 插入视频
            val timelineMediaInfo = TimelineUtils.videoTrack(getTimeline()).run {
                // Removing the old clips leaves a reused timeline holding only this clip, at
                // position 0.
                removeAllClips()
                insertClip(
                    mediaInfo.validFilePath,
                    0
                ).also {
                    if (it == null) {
                        CommonUtils.logError("VideoClipCompiler") { "insertClip failed: ${mediaInfo.validFilePath}" }
                    }
                }
            } ?: return@withContext false
            // 速度
            val speedInfo = mediaInfo.speedInfo
            // Status 1 applies a speed curve only when the curve list is non-empty. Status 2
            // applies a constant speed, and status 0 resets to normal speed without keeping pitch.
            // Any other value leaves the clip's speed untouched.
            when (speedInfo.speedStatus) {
                1 -> {
                    val curveSpeedList = speedInfo.speedCurveInfo?.speed
                    val keepAudioPitch = speedInfo.keepAudioPitch
                    if (!curveSpeedList.isNullOrEmpty()) {
                        StreamingContextController.stopSync()
                        timelineMediaInfo.changeCurvesVariableSpeed(
                            curveSpeedList,
                            keepAudioPitch
                        )
                    }
                }
                2 -> {
                    StreamingContextController.stopSync()
                    timelineMediaInfo.changeSpeed(speedInfo.speed.toDouble(), speedInfo.keepAudioPitch)
                }
                0 -> {
                    StreamingContextController.stopSync()
                    timelineMediaInfo.changeSpeed(1.0, false)
                }
            }
            // 裁剪
            if (mediaInfo.trimInUs != timelineMediaInfo.trimIn) {
                StreamingContextController.stopSync()
                // The returned trim point is in microseconds and is stored as milliseconds. For
                // example, 2,500,000 becomes 2500.
                mediaInfo.trimInMs =
                    timelineMediaInfo.changeTrimInPoint(mediaInfo.trimInUs, true) / 1000
            }
            // The out point gets the same check: the SDK is called only when the requested value
            // differs from the clip's current one.
            if (mediaInfo.trimOutUs != timelineMediaInfo.trimOut) {
                StreamingContextController.stopSync()
                mediaInfo.trimOutMs =
                    timelineMediaInfo.changeTrimOutPoint(mediaInfo.trimOutUs, true) / 1000
            }
            streamingContext.setCompileCallback(this@TemplateMediaHost)
            streamingContext.setCompileCallback3(this@TemplateMediaHost)
            if (CommonUtils.isLevelEnabled(3)) {
                val message = "savedFile=${savedFile.canonicalPath}"
                Log.d("VideoClipCompiler", message)
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("VideoClipCompiler", message)
                }
            }
            StreamingContextController.stopCompile()
            val output = savedFile.absolutePath
            val quality = 2
            val exportVideoSize = 3
            val cfg = Hashtable<String, Any>()
            cfg["fps"] = NvsRational(30, 1)
            streamingContext.setCompileConfigurations(cfg)
            // Compiles the whole timeline, from 0 to its duration, into the new file.
            streamingContext.compileTimeline(
                getTimeline(),
                0,
                getTimeline().duration,
                output,
                exportVideoSize,
                quality,
                0 or 0
            )
        }
        // When the compile cannot start, the original file path is returned instead of null.
        if (!success) {
            return mediaInfo.localPath
        }
        return suspendCancellableCoroutine { cont ->
            compileJob = cont
            cont.invokeOnCancellation {
                mainHandler.post {
                    // The identity check stops a late cancellation from clearing a newer export's
                    // continuation and callbacks.
                    if (compileJob === cont) {
                        compileJob = null
                        clearCompileCallbacks()
                    }
                }
            }
        }
    }

    private fun clearCompileCallbacks() {
        streamingContext.setCompileCallback(null)
        streamingContext.setCompileCallback3(null)
    }

    /**
     * An errorType of 0 counts as success. Any other value resumes the export with null.
     */
    override fun onCompileCompleted(
        timeline: NvsTimeline?,
        isHardwareEncoder: Boolean,
        errorType: Int,
        stringInfo: String?,
        flags: Int
    ) {
        val message = "isHardwareEncoder: $isHardwareEncoder, " +
                "errorType: ${errorType.describeCompileError()}, " +
                "flags: $flags, " +
                "stringInfo:\"$stringInfo\", " +
                "timeline: ${timeline?.describe()}"
        if (CommonUtils.isLevelEnabled(4)) {
            val info = "compileCompleteInfo=$message"
            Log.i("VideoClipCompiler", info)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VideoClipCompiler", info)
            }
        }
        val success = errorType == 0
        // The result is handed over on the main thread, where the continuation is taken and
        // cleared before it is resumed, so it is resumed once.
        mainHandler.post {
            val job = compileJob
            if (job != null) {
                clearCompileCallbacks()
            }
            if (success) {
                if (job != null) {
                    compileJob = null
                    job.resume(filePath)
                }
            } else {
                if (job != null) {
                    compileJob = null
                    job.resume(null)
                }
            }
        }
    }

    override fun onCompileFailed(timeline: NvsTimeline?) {
        CommonUtils.logError("VideoClipCompiler") { "onCompileFailed" }
        mainHandler.post { }
    }

    override fun onCompileFinished(timeline: NvsTimeline?) {
        if (CommonUtils.isLevelEnabled(4)) {
            Log.i("VideoClipCompiler", "onCompileFinished")
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VideoClipCompiler", "onCompileFinished")
            }
        }
    }

    override fun onCompileProgress(timeline: NvsTimeline?, progress: Int) {
        if (CommonUtils.isLevelEnabled(3)) {
            val message = "onCompileProgress: $progress"
            Log.d("VideoClipCompiler", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("VideoClipCompiler", message)
            }
        }
    }

}
