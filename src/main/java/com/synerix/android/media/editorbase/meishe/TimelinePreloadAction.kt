/*
 * Passes the stored timeline, time range, size mode, preload flag and flags to
 * StreamingContextController.playTimeline on each invocation, adding no checks or logging of its
 * own.
 */
package com.synerix.android.media.editorbase.meishe

import com.meicam.sdk.NvsTimeline

 class TimelinePreloadAction(
    private val timeline: NvsTimeline,
    private val startTimeUs: Long,
    private val endTimeUs: Long,
    private val videoSizeMode: Int,
    private val preload: Boolean,
    private val flags: Int
) : Function0<Unit> {
    override fun invoke(): Unit=StreamingContextController.playTimeline(timeline, startTimeUs, endTimeUs, videoSizeMode, preload, flags)
    }
