/*
 * Seeks the streaming context's timeline directly and marks GlideTransformHolder as seeking for
 * the length of that call. It then logs the target, result and flags when level 3 logging is
 * enabled.
 */
package com.synerix.android.media.editorbase.meishe

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.meicam.sdk.NvsTimeline
import logging.Logger
import transform.GlideTransformHolder

internal class SeekTimelineLoggedAction(
    private val timeline: NvsTimeline,
    private val position: Long,
    private val videoSizeMode: Int,
    private val flags: Int
) : Function0<Unit> {
    override fun invoke() {
        GlideTransformHolder.setSeeking(true)
        // The result is used only for the log line; the caller gets nothing back.
        val flag = StreamingContextController.getStreamingContext()
            .seekTimeline(
                timeline,
                position,
                videoSizeMode,
                flags
            )
        GlideTransformHolder.setSeeking(false)
        if (Logger.isLevelEnabled(3)) {
            val result = "seek target: $position, result: $flag flags: $flags"
            Log.d("NvsStreamContextController", result)
            if (Logger.debugEnabled) {
                LogHelper.debug("NvsStreamContextController", result)
            }
        }
    }
}
