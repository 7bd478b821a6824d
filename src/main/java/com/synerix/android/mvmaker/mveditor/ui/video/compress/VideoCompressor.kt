/*
 * Turns a picked video into a smaller file, one media item at a time, for the optimize screen.
 * compressVideo first asks MediaProcessUtil for an already trimmed file. If that file exists on
 * disk, it copies the file's path, length, size and trim into the MediaInfo, saves it and runs
 * CompressNextSuspend. Otherwise it places the clip on a private timeline and starts an SDK
 * compile into a temp file. The SDK then answers through the callback methods here: progress is
 * posted to the main thread, a finish hands the output to CopyCompressedFileSuspend, and a failure
 * runs CompressNextSuspend. currentMediaInfo and tempVideoFile carry the item from compressVideo
 * to those callbacks, and release and cancel clear that state and stop the compile.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.PendingStateRunnable
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.NvsMediaUtil
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.synerix.android.mvmaker.mveditor.ui.video.VideoOptimizeTask
import com.google.common.base.m_2
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import editorext.TimelineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.CommonUtils
import app.storage.CompressUiState
import utils.KeyboardUtils
import java.io.File
import java.util.Hashtable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object VideoCompressor : NvsStreamingContext.CompileCallback, NvsStreamingContext.CompileCallback3 {

    /**
     * Volatile because compressVideo writes it from a coroutine while onCompileFinished may read
     * it on another thread.
     */
    @Volatile
    var tempVideoFile: File? = null
    /**
     * The item whose compile is in flight. onCompileFinished reads it to know which MediaInfo the
     * output belongs to, and release sets it back to null.
     */
    private var currentMediaInfo: MediaInfo? = null

    /**
     * Read here only in the failure and finish log lines.
     */
    var curCompressIndex = 0

    //优化界面
    @SuppressLint("StaticFieldLeak")
    @JvmField var videoPage: VideoOptimizeTask? = null
    private var timeline: NvsTimeline? = null

    /**
     * Created on first access of value, which starts a dedicated HandlerThread whose looper the
     * Handler then serves.
     */
    val lazyTaskHandler = lazy {
        Handler(
            HandlerThread("CompressHandlerThread").apply {
                start()
            }.looper
        )
    }
    /**
     * Private and built on first access of value; the thread gets Thread.MAX_PRIORITY before it is
     * started.
     */
    private val lazyBgHandler = lazy {
        val bgAsyncInitThread: HandlerThread =
            HandlerThread("bg-async-init").apply {
                setPriority(Thread.MAX_PRIORITY)
                start()
            }
        Handler(bgAsyncInitThread.looper)
    }

    /**
     * Taken once when the object is initialised, so the compile calls and release all work on this
     * one context instance.
     */
    val streamingContext: NvsStreamingContext = StreamingContextProvider.getStreamingContext()

    val appContext: Context = StreamingProjectManager.appContext
    /**
     * These three lists are CopyOnWriteArrayList, so a reader iterates a snapshot while another
     * thread adds or clears; release empties all three.
     */
    val activeCompiles = CopyOnWriteArrayList<MediaInfo>()
    val pendingMedias = CopyOnWriteArrayList<MediaInfo>()
    val pendingCallbacks = CopyOnWriteArrayList<Any>()
    val cancelled = AtomicBoolean(false)
    /**
     * Starts as GlobalScope and release puts it back to GlobalScope, so coroutines launched after
     * a release are tied to no screen's lifecycle.
     */
    var scope: CoroutineScope = GlobalScope

    private val lazyMainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    /**
     * Built on first use by casting the result of CompressResourceFactory.compressDb(); the cast
     * throws if that returns another type.
     */
    val lazyWorkerHandler: Lazy<CompressUiState> = lazy { CompressResourceFactory.compressDb() as CompressUiState }

    /**
     * Passed to compileTimeline as its fifth argument and also picks the sixth: mode 2 gives 1,
     * and any other mode gives 2.
     */
    private var compressMode = 3

    /** The compile mode the album screen asks for (2 or 3), under the name it sets. */
    var quality: Int
        get() = compressMode
        set(value) {
            compressMode = value
        }

    /**
     * Returns the path to use for the item: the existing compressed file's path, or the canonical
     * path of the temp file a compile was started into. It returns an empty string when the clip
     * cannot be inserted, when no temp file is given or when the compile does not start.
     */
    suspend fun compressVideo(mediaInfo: MediaInfo): String {
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val message = "compress video = $mediaInfo"
            Log.d(
                "VideoCompressor",
                message
            )
            if (CommonUtils.debugEnabled) {
                LogHelper.debug(
                    "VideoCompressor",
                    message
                )
            }
        }
        // Stored before the first suspension so that the compile callbacks can find this item.
        currentMediaInfo = mediaInfo
        var start = 0L
        var duration = 0L
        // Without processInfo both values stay 0, which means no start offset and no fixed length.
        mediaInfo.processInfo?.let {
            start = it.startMs
            duration = it.durationMs
        }
        val compressFile =
            withContext(Dispatchers.IO) {
                MediaProcessUtil.TrimVideoSuspend(
                    mediaInfo,
                    start,
                    duration
                )
            }
        // 如果压缩文件路径存在，且文件已经实际生成
        if (compressFile != null && File(compressFile.compressPath).exists()) {
            // The existing file is read with the SDK to get its real length, size and rotation. If
            // that read fails, the MediaInfo keeps its old values but is still saved, and the next
            // step still runs.
            val errorInfo = StringBuilder()
            val avFileInfo = StreamingContextProvider.getStreamingContext()
                .getAVFileInfoWithError(compressFile.compressPath, 2, errorInfo)
            if (avFileInfo != null) {
                mediaInfo.localPath = compressFile.compressPath
                // The SDK gives duration in microseconds, so 12,500,000 becomes 12500 ms.
                mediaInfo.durationMs = avFileInfo.duration / 1000
                val rotation = avFileInfo.getVideoStreamRotation(0)
                val dimension = avFileInfo.getVideoStreamDimension(0)
                // 旋转值为 1 或 3 时交换宽高
                mediaInfo.resolution = if (rotation != 1 && rotation != 3) {
                    Pair(dimension.width, dimension.height)
                } else {
                    Pair(dimension.height, dimension.width)
                }
                // Offset of the wanted start inside the existing file. With start 5000 and
                // clipStartMs 3000 the trim in is 2000; with duration 4000 the trim out is 6000,
                // and with duration 0 it runs to the file's end.
                val trimIn = start - compressFile.clipStartMs
                mediaInfo.trimInMs = trimIn
                mediaInfo.trimOutMs = if (duration > 0L) trimIn + duration else mediaInfo.durationMs
            }
            MediaRepository.ensureInitialized(appContext)
            MediaRepository.updateMedia(streamingContext, mediaInfo) {
                Log.d(
                    "VideoCompressor",
                    "media updated: ${mediaInfo.localPath}, compressPath=${compressFile.compressPath}"
                )
            }
            // Runs CompressNextSuspend on the main thread and waits for it before the path is
            // returned.
            flushOnMain()
            return mediaInfo.localPath
        }
        // 进行视频编译
        getTimeline().changeVideoSize(
            mediaInfo.resolution.first, mediaInfo.resolution.second
        )
        // The timeline has just been sized to the item's resolution; its first video track is
        // emptied so that it holds only this item's clip.
        val videoTrack = TimelineUtils.firstVideoTrack(getTimeline())
        videoTrack.removeAllClips()
        // Trim points go from ms to the SDK's microseconds. startMs 2000 and durationMs 5000 give
        // in 2,000,000 and out 7,000,000. With no processInfo, the whole length from 0 to
        // durationMs*1000 is used.
        var inPoint = 0L
        var outPoint = mediaInfo.durationMs * 1000L
        mediaInfo.processInfo?.let {
            if (it.startMs > 0) {
                inPoint = it.startMs * 1000
            }
            if (it.durationMs > 0) {
                outPoint = 1000 * (it.durationMs + it.startMs)
            }
        }
        val clip = videoTrack.insertClip(mediaInfo.validFilePath, inPoint, outPoint, 0)
        // A refused insert is handled like a failed compile, which posts the next step to the main
        // thread; the blank result tells the caller that nothing was produced.
        if (clip == null) {
            CommonUtils.logError("VideoCompressor") {
                "insertClip failed: $mediaInfo"
            }
            onCompileFailed(null)
            return ""
        }

        // Runs on the IO dispatcher and yields the file the compile writes to.
        val targetFile =
            withContext(Dispatchers.IO) {
                MediaProcessUtil.ClearTempFileSuspend(
                    NVSMediaType.VIDEO
                )
            }
        if (targetFile != null) {
            tempVideoFile = targetFile
            if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
                val message = "tempVideoSaveFile=$tempVideoFile"
                Log.d(
                    "VideoCompressor",
                    message
                )
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug(
                        "VideoCompressor",
                        message
                    )
                }
            }
            // Any compile already running on the shared context is stopped before the new
            // configuration and compile are set.
            StreamingContextController.stopCompile()
            val config = Hashtable<String, Any>()
            // The output frame rate is fixed at 30 frames per second whatever the source rate.
            config["fps"] =
                NvsRational(30, 1)
            streamingContext.setCompileConfigurations(config)
            val started = streamingContext.compileTimeline(
                getTimeline(),
                0,
                getTimeline().duration,
                targetFile.absolutePath,
                compressMode,
                if (compressMode == 2) {
                    1
                } else {
                    2
                },
                0
            )
            // No callback follows a refused start; the caller reports the blank result as failed.
            if (!started) {
                return ""
            }
            // Returned as soon as the compile starts; the file is complete only once
            // onCompileFinished is called.
            return targetFile.canonicalPath
        } else {
            return ""
        }
    }

    /**
     * Hands the item to CompileResultCheckSuspend on the main dispatcher and returns at once
     * without waiting.
     */
    fun processMedias(mediaInfo: MediaInfo) {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            Log.i(
                "VideoCompressor",
                "processMedias"
            )
            if (CommonUtils.debugEnabled) {
                LogHelper.info(
                    "VideoCompressor",
                    "processMedias"
                )
            }
        }
        scope.launch(Dispatchers.Main) {
            CompileResultCheckSuspend(mediaInfo)()
        }
    }

    /**
     * Turns off the screen's optimizing flag and logs an event only when optimizeCount is above
     * zero. It then marks the run cancelled, drops all queued state and deletes compress files on
     * the IO dispatcher.
     */
    fun cancel() {
        videoPage?.viewModel?.let { viewModel ->
            viewModel.isOptimizing.update(false)
            if (viewModel.optimizeCount > 0) {
                m_2.j0("ve_3_video_page_optimize_cancel")
            }
        }
        cancelled.getAndSet(true)
        release()
        scope.launch(Dispatchers.IO) {
            cleanCompressFiles()
        }
    }

    /**
     * Switches to the main dispatcher and suspends until CompressNextSuspend has run there.
     */
    suspend fun flushOnMain() {
        withContext(Dispatchers.Main) { CompressNextSuspend()() }
    }


    fun getMainHandler(): Handler {
        return lazyMainHandler.value
    }

    /**
     * Creates a 1080 timeline on the first call and caches it, so each later call works on the
     * same timeline; release leaves it cached.
     */
    private fun getTimeline(): NvsTimeline {
        return timeline ?: TimelineUtil.createTimeline(1080, 1.0f, 1.0f)
            .apply {
                if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
                    val videoRes = this.videoRes
                    val message =
                        "VideoCompressor createTimeline: ${
                            videoRes?.let { KeyboardUtils.describeResolution(it) }
                        } (${Thread.currentThread().name})"
                    Log.d(
                        "VideoCompressor", message
                    )
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("VideoCompressor", message)
                    }
                }
            }.also {
                timeline = it
            }
    }

    /**
     * Detaches both compile callbacks and stops the running compile; the cached timeline and the
     * cancelled flag are left as they are.
     */
    fun release() {
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            Log.d(
                "VideoCompressor",
                "release"
            )
            if (CommonUtils.debugEnabled) {
                LogHelper.debug(
                    "VideoCompressor",
                    "release"
                )
            }
        }
        currentMediaInfo = null
        pendingCallbacks.clear()
        pendingMedias.clear()
        activeCompiles.clear()
        this.scope = GlobalScope
        streamingContext.setCompileCallback(null)
        streamingContext.setCompileCallback3(null)
        StreamingContextController.stopCompile()
    }

    /**
     * Only logs the result with the decoded error type; onCompileFinished and onCompileFailed do
     * the work of moving on.
     */
    override fun onCompileCompleted(
        timelineObj: NvsTimeline?,
        isHardwareEncoder: Boolean,
        errorType: Int,
        stringInfo: String?,
        flags: Int
    ) {
        val message =
            "isHardwareEncoder: $isHardwareEncoder, errorType: ${
                NvsMediaUtil.describeCompileError(
                    errorType
                )
            }, flags: $flags, stringInfo:\"$stringInfo\", timeline: ${timelineObj?.let { TimelineUtils.toLogString(it) }}"
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val s = "onCompileCompleted: $message"
            Log.d("VideoCompressor", s)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("VideoCompressor", s)
            }
        }
    }

    override fun onCompileFailed(nvsTimeline: NvsTimeline?) {
        if (CommonUtils.isLevelEnabled(Log.WARN)) {
            val message = "onCompileFailed curCompressIndex=$curCompressIndex"
            Log.w("VideoCompressor", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("VideoCompressor", message)
            }
        }
        // Posted so that the next step runs on the main looper, as it does through flushOnMain.
        getMainHandler().post {
            CompressNextSuspend()()
        }
    }

    override fun onCompileFinished(nvsTimeline: NvsTimeline?) {
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val message = "onCompileFinished curCompressIndex=$curCompressIndex"
            Log.d("VideoCompressor", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("VideoCompressor", message)
            }
        }
        // The output is kept in the compressed videos' folder and recorded; then the next item.
        val media = currentMediaInfo
        val output = tempVideoFile
        scope.launch(Dispatchers.IO) {
            if (media == null || output == null) return@launch flushOnMain()
            CopyCompressedFileSuspend(media, output, media.localPath, media.processInfo?.startMs ?: 0L, media.processInfo?.durationMs ?: 0L)()
        }
    }

    override fun onCompileProgress(nvsTimeline: NvsTimeline?, progress: Int) {
        if (CommonUtils.isLevelEnabled(Log.DEBUG)) {
            val message = "onCompileProgress $progress"
            Log.d("VideoCompressor", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("VideoCompressor", message)
            }
        }
        // Progress is sent to the main thread wrapped in PendingStateRunnable, with 1 as its
        // second argument.
        getMainHandler().post(PendingStateRunnable(progress, 1))
    }

}
