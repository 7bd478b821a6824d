/*
 * Preview view for the streaming SDK that attaches a timeline, seeks, plays either a range or to
 * the end, and reports its laid-out bounds to shared preview state. Public methods take
 * milliseconds, except seekTimeline, which takes microseconds; they multiply by 1000 before
 * calling the SDK. startTime and endTime remember the last range that was played, so a repeated
 * playRange with a paused context resumes instead of restarting. startPlayback clears that range.
 */
package com.synerix.android.mvmaker.mveditor.edit.window

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.PreviewSizes
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsTimeline
import helper.ScreenUtils
import app.util.CommonUtils
import messages.AiStyleItem

// defStyle is not forwarded; the base view is always created with -1
open class MSLiveWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : NvsLiveWindow(context, attrs, -1) {

    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * While this is null, seekTimeline, playRange and startPlayback return early.
     */
    private var timeline: NvsTimeline? = null
    private val streamingContext = StreamingContextProvider.getStreamingContext()
    private var startTime = 0L
    private var endTime = 0L

    /**
     * Every playTimeline call in this class passes this flag.
     */
    private fun getPlaybackFlag(): Int {
        return 512
    }

    fun attachTimeline(timeline: NvsTimeline?) {
        this.timeline = timeline
        streamingContext.connectTimelineWithLiveWindow(timeline, this)
        // The project's position in ms becomes µs, and 0 is used when there is no current project.
        ScreenUtils.seekTimeline((StreamingProjectManager.currentProject?.getPlayPositionMs() ?: 0L) * 1000, timeline, 0)
    }

    /**
     * Shows the attached timeline at [positionUs]; with [play] playback goes on from there.
     * Nothing happens while no timeline is attached.
     */
    fun seekTimeline(positionUs: Long, play: Boolean) {
        val timeline = timeline ?: return
        ScreenUtils.seekTimeline(positionUs, timeline, 0)
        // positionUs / 1000 gives ms; with isResumeLastTimeline false, a position under 1000 µs
        // makes startPlayback read the position that was just sought.
        if (play) startPlayback(positionUs / 1000, false)
    }

    fun playRange(start: Long, end: Long) {
        // When the range is the same and playback is paused, a successful resume posts true to
        // audioLiveData and stops here; a failed resume is logged, and the range then restarts
        // from its start.
        if (start == startTime && end == endTime) {
            if (streamingContext.isPlaybackPaused()) {
                if (streamingContext.resumePlayback()) {
                    StreamingProjectManager.currentProject?.audioLiveData?.l(true)
                    return
                }
                CommonUtils.logError("MSLiveWindow", AiStyleItem.playRangeResumeFailed)
            }
        }
        // The range is stored before the timeline check, so it is remembered even when no timeline
        // is attached.
        startTime = start
        endTime = end
        val timeline = timeline ?: return
        // ms to µs, e.g. 1500 becomes 1,500,000.
        StreamingContextController.playTimeline(
            timeline,
            start * 1000,
            end * 1000,
            1,
            true,
            getPlaybackFlag()
        )
    }

    fun startPlayback(startTimeMs: Long, isResumeLastTimeline: Boolean) {
        val timeline = timeline ?: return
        if (CommonUtils.isAtLeast(2)) {
            val msg = "start startTimeMs : $startTimeMs, isPlaybackPaused: ${streamingContext.isPlaybackPaused()}"
            Log.v("MSLiveWindow", msg)
            if (CommonUtils.forwardToLogHelper) {
                LogHelper.verbose("MSLiveWindow", msg)
            }
        }
        // Clearing the range keeps the next playRange call from taking the resume path.
        startTime = 0
        endTime = 0
        if (StreamingContextController.isPaused()) {
            if (streamingContext.resumePlayback()) {
                StreamingProjectManager.currentProject?.audioLiveData?.l(true)
                return
            } else {
                CommonUtils.logError("MSLiveWindow", AiStyleItem.startResumeFailed)
            }
        }
        // A start of 0 or below without isResumeLastTimeline uses the timeline's current position,
        // which is already in µs; any other value is converted from ms.
        val startTimeUs = if (startTimeMs <= 0 && !isResumeLastTimeline) {
            val timelineCurrentPosition = streamingContext.getTimelineCurrentPosition(timeline)
            timelineCurrentPosition
        } else {
            startTimeMs * 1000
        }
        // Starts that fall in the last 40,000 µs restart from 0, e.g. with a duration of
        // 10,000,000, a start of 9,970,000 plays from the beginning.
        val exactStartTimeUs = if (startTimeUs <= 0 || startTimeUs >= timeline.duration - 40000) {
            0L
        } else {
            startTimeUs
        }
        println("[start] startTimeUs: ${startTimeUs / 1000} duration: ${timeline.duration / 1000} exactStartTimeMs: ${exactStartTimeUs / 1000}")
        // Unlike playRange, this always plays through to the end of the timeline.
        StreamingContextController.playTimeline(
            timeline,
            exactStartTimeUs,
            timeline.duration,
            1,
            true,
            getPlaybackFlag()
        )
    }

    /**
     * Records the bounds in WatermarkHelper.displayRect and the width and height in PreviewSizes,
     * e.g. left 0 and right 1080 give a previewWidth of 1080; being final, subclasses cannot
     * change this.
     */
    public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        WatermarkHelper.displayRect.left = left
        WatermarkHelper.displayRect.top = top
        WatermarkHelper.displayRect.right = right
        WatermarkHelper.displayRect.bottom = bottom
        if (CommonUtils.isAtLeast(4)) {
            val msg = "updateWindowSize before:${PreviewSizes.previewWidth}," +
                    "${PreviewSizes.previewHeight} x=${right - left},y=${bottom - top}"
            Log.i("Windows", msg)
            if (CommonUtils.forwardToLogHelper) {
                LogHelper.info("Windows", msg)
            }
        }
        PreviewSizes.previewWidth = right - left
        PreviewSizes.previewHeight = bottom - top
    }
}
