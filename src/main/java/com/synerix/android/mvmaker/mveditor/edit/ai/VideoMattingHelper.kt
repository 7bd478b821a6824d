/*
 * Runs video matting for one clip. processVideo picks a frame size close to the video's aspect
 * ratio, then walks the clip in fixed time steps and passes each retrieved frame to an
 * IMattingAction. Each mask is handed to c_2.D0 with the clip's name and the frame time. Progress
 * and outcome go out through a shared event flow (Start, Loading, UpdateEvent, Success, Failed,
 * Cancelled) and are mirrored in state and the progress counter. Lazily created flags let other
 * code stop a run (stopFlag) or request reset() once it ends (resetFlag), while mediaInfo, scope
 * and the matting model persist in the singleton between calls.
 */
package com.synerix.android.mvmaker.mveditor.edit.ai

import android.util.Log
import app.result.Cancelled
import app.result.Failed
import app.result.Loading
import app.result.Start
import app.result.Success
import app.result.UpdateEvent
import app.util.CommonUtils
import coil.request.p_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.matting.IMattingAction
import com.synerix.android.media.editorbase.meishe.matting.VideoMattingAction
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.base.ad.ActivityAdCounter
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.common.base.m_2
import com.meicam.sdk.NvsSize
import core.BeatPosition
import helper.ClipEffectHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope

object VideoMattingHelper {

    private val debugLogEnabled = ClipEffectHelper.createLazy(MattingStateProvider.falseFactory)

    /**
     * Checked at the top of each loop pass. Setting it to true from outside ends the run after the
     * current frame and leads to a Cancelled event. processVideo clears it when a run starts and
     * sets it itself after 30 seconds in the background.
     */
    @JvmField val stopFlag = ClipEffectHelper.createLazy(MattingStateProvider.defaultFlagFactory)

    /**
     * Cleared when a run starts; if it is true when processVideo finishes, reset() is called after
     * the frame retriever is released.
     */
    private val resetFlag = ClipEffectHelper.createLazy(MattingStateProvider.flagFactoryTwo)

    /**
     * Every status event of a run is sent here with tryEmit, which does not suspend; its return
     * value is not checked.
     */
    private val eventFlow = ClipEffectHelper.createLazy(MattingStateProvider.channelFactory)

    /**
     * Set to true just before the frame loop starts; isProcessing() and mattingRunning read it.
     */
    private val processing = ClipEffectHelper.createLazy(MattingStateProvider.flagFactoryThree)

    private val progress = ClipEffectHelper.createLazy(MattingStateProvider.processCounterFactory)

    /**
     * Background timer for the 30 second stop: 0 means not timing. The first background frame
     * stores startTime and sets this to 1 as a marker; later frames store the milliseconds since
     * startTime.
     */
    private var elapsedTime: Long = 0

    private var startTime: Long = 0

    var mediaInfo: MediaInfo? = null

    @Volatile
    @JvmField var isRunning = false

    /**
     * Created on the first retrieved frame and kept for later runs, so initModel() runs only while
     * this field is null.
     */
    var mattingAction: IMattingAction? = null

    /**
     * Outcome of the last run: processVideo sets FailEvent, SuccessEvent or CancelEvent, and
     * reset() returns it to IdleEvent.
     */
    @Volatile
    var state: MattingEvent = MattingEvent.IdleEvent

    var scope: CoroutineScope? = null

    private fun isDebugLogEnabled(): Boolean {
        return debugLogEnabled.value
    }

    fun getEventFlow(): MutableSharedFlow<Any?> {
        return eventFlow.value
    }

    fun isProcessing(): Boolean {
        if (processing.value.get()) {
            return true
        }
        return false
    }

    /** The matting progress in percent (0 when a run starts). */
    fun getProgress(): java.util.concurrent.atomic.AtomicInteger {
        return progress.value
    }

    fun getProcessing(): AtomicBoolean {
        return processing.value
    }

    /** The processing flag and the clip being matted, under the names the reverse step reads. */
    val mattingRunning: AtomicBoolean get() = getProcessing()
    val mattingMediaInfo: MediaInfo? get() = mediaInfo

    fun getResetFlag(): AtomicBoolean {
        return resetFlag.value
    }

    /**
     * The scope is passed to CommonUtils.reset and dropped only while it is active; an inactive
     * scope stays in the field. state, mediaInfo and isRunning are cleared in every case.
     */
    fun reset() {
        scope?.let {
            if (CommonUtils.isScopeActive(it)) {
                CommonUtils.reset(it)
                scope = null
            }
        }
        state = MattingEvent.IdleEvent
        mediaInfo = null
        isRunning = false
    }

    suspend fun processVideo(mediaInfo: MediaInfo) {
        val videoPath = mediaInfo.localPath
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val msg = "method->processVideo videoPath: ${mediaInfo.localPath}"
            Log.i("VideoMattingHelper", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VideoMattingHelper", msg)
            }
        }
        val avFileInfo = StreamingContextProvider.getStreamingContext().getAVFileInfo(videoPath)
        // Both early failures emit Failed and set FailEvent without touching progress or the
        // processing flag.
        if (avFileInfo == null) {
            CommonUtils.logError("VideoMattingHelper", MattingStateProvider.avInfoNullFactory)
            m_2.j0("ve_3_28_video_removebg_fail")
            getEventFlow().tryEmit(Failed.INSTANCE)
            state = MattingEvent.FailEvent
            return
        }
        val videoStreamCount = avFileInfo.videoStreamCount
        if (videoStreamCount <= 0) {
            CommonUtils.logError("VideoMattingHelper", MattingStateProvider.noVideoStreamFactory)
            m_2.j0("ve_3_28_video_removebg_fail")
            getEventFlow().tryEmit(Failed.INSTANCE)
            state = MattingEvent.FailEvent
            return
        }
        val frameRetriever =
            StreamingContextProvider.getStreamingContext().createVideoFrameRetriever(videoPath)
        frameRetriever.setFrameTimeTolerance(0)
        val videoStreamDimension: NvsSize = avFileInfo.getVideoStreamDimension(0)
        // Aspect ratio of the first video stream, e.g. 1920 x 1080 gives 1.7778; above 1 means
        // landscape, where the height is the side being searched.
        val videoRatio =
            (videoStreamDimension.width * 1.0f) / videoStreamDimension.height.toFloat()
        var w = 0
        var h = 0
        var finish = true

        // Tolerance of the deviation between the w / h of the encoded frame and
        // the w / h of the original video
        val tolerance = 5 * 1e-3
        // The short side starts at 516 px and grows by 2 px on each attempt, for at most 10 attempts
        for (index in 0 until 10) {
            // Example for 1920 x 1080 at index 0: roundH = 516, roundW = ceil(1.7778 * 516) = 918,
            // trimmed to 916. 916 / 516 = 1.7752 is within 0.005 of 1.7778, so a test frame is
            // fetched at height 516.
            var roundW: Int
            var roundH: Int
            if (videoRatio > 1f) { // w > h
                roundH = 516 + 2 * index
                roundW = ceil(videoRatio * roundH).toInt()
            } else {
                roundW = 516 + 2 * index
                roundH = ceil(roundW / videoRatio).toInt()
            }
            // Multiples of 4 require w and multiples of 2 require h
            roundW -= roundW % 4
            roundH -= roundH % 2

            val frameRatio = roundW * 1.0f / roundH

            val isPreciseCalc = abs(frameRatio - videoRatio) < 5 * 1e-3

            // Only sizes whose rounded ratio is close enough cost a frame fetch. Otherwise the
            // thumbnail ratio stays 0, which cannot match a real ratio, and the next size is
            // tried.
            val encodeBitmap = if (isPreciseCalc) {
                frameRetriever.getFrameAtTimeWithCustomVideoFrameHeight(0, roundH)
            } else {
                null
            }

            val encodeBitmapRatio =
                encodeBitmap?.let { (it.width * 1.0f) / it.height.toFloat() } ?: 0.0f

            if (isDebugLogEnabled() && CommonUtils.isLevelEnabled(Log.INFO)) {
                val thumbSizeStr = encodeBitmap?.run { "${width} x ${height}, $encodeBitmapRatio" }
                val msg =
                    "calcVideoFrameMaskSize:width: $roundW, frame-size: $roundW x $roundH, $frameRatio; " +
                            "media-size: ${videoStreamDimension.width} x ${videoStreamDimension.height}, $videoRatio, " +
                            "thumbnail-size: $thumbSizeStr "
                Log.i("VideoMattingHelper", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("VideoMattingHelper", msg)
                }
            }

            // if the deviation between the current w / h and videoRatio of the encoded
            // frame meets the requirements, end iterative calculation
            finish = abs(encodeBitmapRatio - videoRatio) <= tolerance
            // A size is accepted only when the frame actually fetched at that height has a ratio
            // within tolerance of the video, not just the computed size.
            if (finish) {
                w = roundW
                h = roundH
                break
            } else {
                w = -1
                h = -1
            }
        }

        // If none of the 10 sizes matched, masks use the video's own dimensions and frames are
        // fetched at its full height.
        val videoFrameMaskSize = if (finish) {
            BeatPosition(w, h)
        } else {
            BeatPosition(videoStreamDimension.width, videoStreamDimension.height)
        }
        val frontImgH = if (finish) h else videoStreamDimension.height

        val mediaDuration = avFileInfo.duration
        val keyFrameInterval =
            d_2.r(avFileInfo.getVideoStreamFrameRate(0))
        val mediaDirPath = c_2.O(mediaInfo)
        val offsetTime = c_2.L(mediaDirPath)
        // offsetTime is derived from the clip via c_2.O and c_2.L. If less than one
        // keyFrameInterval step remains before mediaDuration, Success(100) is emitted and the loop
        // is skipped.
        if (mediaDuration - offsetTime < keyFrameInterval) {
            if (isDebugLogEnabled() && CommonUtils.isLevelEnabled(Log.INFO)) {
                val msg =
                    "processVideo has finished matting mediaDuration: $mediaDuration offsetTime: $offsetTime " +
                            "keyFrameInterval: $keyFrameInterval"
                Log.i("VideoMattingHelper", msg)
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("VideoMattingHelper", msg)
                }
            }
            getEventFlow().tryEmit(Success(100))
            state = MattingEvent.SuccessEvent
            frameRetriever.release()
            return
        }
        // The run resumes at offsetTime clamped into 0..mediaDuration, and progress starts from
        // there, e.g. an offset of 3,000,000 in 12,000,000 gives 25.
        var timeUs = Math.min(Math.max(0L, offsetTime), mediaDuration)
        progress.value.set((timeUs * 100.0f / mediaDuration).toInt())
        val maskDirName = mediaInfo.getNameFromPath()
        if (isDebugLogEnabled() && CommonUtils.isLevelEnabled(Log.INFO)) {
            val msg =
                "processVideo keyFrameInterval: $keyFrameInterval maskDirName:$maskDirName mediaDuration: $mediaDuration"
            Log.i("VideoMattingHelper", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("VideoMattingHelper", msg)
            }
        }
        // These flags are set before the loop so that a stop or reset request left over from an
        // earlier run cannot end this one at once.
        getProcessing().set(true)
        stopFlag.value.set(false)
        getResetFlag().set(false)
        var count = 0L
        var failCount = 0
        var needSendStart = true
        // Exits on a stop request, once timeUs passes mediaDuration, or after more than 10 missing
        // frames in a row. The last frame read is at the first step not beyond mediaDuration.
        while (true) {
            if (stopFlag.value.get()) {
                break
            }
            if (timeUs > mediaDuration) {
                break
            }
            val rgbaBitmap = frameRetriever.getFrameAtTimeWithCustomVideoFrameHeight(
                timeUs,
                frontImgH
            )
            // A missing frame is skipped by one step. failCount counts consecutive misses and is
            // cleared after any retrieved frame, so the 11th miss in a row fails the run.
            if (rgbaBitmap == null) {
                failCount += 1
                // Breaking here leaves timeUs within range, so unless stopFlag has been set
                // meanwhile, neither Success nor Cancelled follows and state stays FailEvent.
                if (failCount > 10) {
                    getEventFlow().tryEmit(Failed.INSTANCE)
                    state = MattingEvent.FailEvent
                    break
                }
                CommonUtils.logError("VideoMattingHelper", MattingStateProvider.rgbaNullFactory)
                timeUs += keyFrameInterval
                count += 1
            } else {
                if (isDebugLogEnabled() && CommonUtils.isLevelEnabled(Log.INFO)) {
                    val msg =
                        "processVideo rgbaBitmap w: ${rgbaBitmap.width} h: ${rgbaBitmap.height} customHeight: $frontImgH"
                    Log.i("VideoMattingHelper", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("VideoMattingHelper", msg)
                    }
                }
                if (mattingAction == null) {
                    mattingAction = VideoMattingAction(p_2.c()).apply { initModel() }
                }
                val maskBitmap = mattingAction?.process(rgbaBitmap)
                // A null mask is logged and skipped, but time, progress and failCount still
                // advance as they do for a good frame.
                if (maskBitmap != null) {
                    val maskSaveTime = timeUs.toString()
                    c_2.D0(
                        maskBitmap,
                        maskDirName,
                        maskSaveTime
                    )
                    maskBitmap.recycle()
                    // Start is emitted once per run, after the first non-null mask rather than
                    // when the loop begins.
                    if (needSendStart) {
                        getEventFlow().tryEmit(Start.INSTANCE)
                        needSendStart = false
                    }
                } else {
                    CommonUtils.logError(
                        "VideoMattingHelper",
                        MattingStateProvider.maskBitmapErrorFactory
                    )
                }
                timeUs += keyFrameInterval
                count += 1
                // Progress is the next frame time over the duration, e.g. 6,000,000 of 12,000,000
                // gives Loading(50). It can exceed 100 on the last step, since timeUs may pass
                // mediaDuration.
                val progress = (timeUs * 100.0f / mediaDuration).toInt()
                this.progress.value.set(progress)
                getEventFlow().tryEmit(Loading(progress))
                // UpdateEvent goes out every 30 steps, and skipped frames count too, since count
                // also rises on a missing frame.
                if (count % 30L == 0L) {
                    getEventFlow().tryEmit(UpdateEvent.INSTANCE)
                }
                failCount = 0
                // Matting stops once no activity has been started for more than 30 seconds:
                // elapsedTime / 1000 > 30 needs at least 31,000 ms. Returning to the foreground
                // resets the timer, which only advances on retrieved frames.
                if (!ActivityAdCounter.hasStartedActivity()) {
                    if (elapsedTime == 0L) {
                        startTime = System.currentTimeMillis()
                        elapsedTime = 1
                    } else {
                        elapsedTime = System.currentTimeMillis() - startTime
                    }
                    if (elapsedTime / 1000 > 30) {
                        if (CommonUtils.isLevelEnabled(Log.WARN)) {
                            val msg = "stop matting when running in background after 30 ms"
                            Log.w("VideoMattingHelper", msg)
                            if (CommonUtils.debugEnabled) {
                                LogHelper.warn("VideoMattingHelper", msg)
                            }
                        }
                        stopFlag.value.set(true)
                    }
                } else if (elapsedTime != 0L) {
                    elapsedTime = 0
                }
            }
        }
        // Success depends only on timeUs passing the end. If a stop was also requested by then,
        // Cancelled is emitted right after and state ends as CancelEvent.
        if (timeUs > mediaDuration) {
            m_2.j0("ve_3_28_video_removebg_succ")
            getEventFlow().tryEmit(Success(100))
            state = MattingEvent.SuccessEvent
        }
        if (stopFlag.value.get()) {
            getEventFlow().tryEmit(Cancelled.INSTANCE)
            state = MattingEvent.CancelEvent
        }
        frameRetriever.release()
        // reset() runs only here, after the retriever is released, so a reset requested during the
        // run does not clear mediaInfo or state mid-loop.
        if (getResetFlag().get()) {
            reset()
        }
    }

}
