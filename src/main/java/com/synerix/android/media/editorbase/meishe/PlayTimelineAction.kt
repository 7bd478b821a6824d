/*
 * Starts timeline playback on the shared streaming context, but only while
 * StreamingContextController counts at least one started activity. Otherwise it does nothing and
 * no listener is notified. The boolean result is logged at level 3 and then passed to every
 * registered playback listener.
 */
package com.synerix.android.media.editorbase.meishe

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.meicam.sdk.NvsTimeline
import logging.Logger

 class PlayTimelineAction(
    private val timeline: NvsTimeline,
    private val startTimeUs: Long,
    private val endTimeUs: Long,
    private val videoSizeMode: Int,
    private val preload: Boolean,
    private val flags: Int
) : Function0<Unit> {
    override fun invoke() {
        if (StreamingContextController.startedActivityCount > 0) {
            // All six stored arguments are passed through unchanged, and the returned flag is the
            // value the listeners receive.
            val flag = StreamingContextController.getStreamingContext().playbackTimeline(timeline, startTimeUs, endTimeUs, videoSizeMode, preload, flags)
            if (Logger.isLevelEnabled(3)) {
                val message = "play result: $flag"
                Log.d("NvsStreamContextController", message)
                if (Logger.debugEnabled) {
                    LogHelper.debug("NvsStreamContextController", message)
                }
            }
            // Iterate over a copy so listeners may unregister themselves while notified
            StreamingContextController.playbackListeners.toTypedArray().forEach { (it as androidx.lifecycle.p0_2<Boolean>).i(flag) }
        }
    }
}
