/*
 * Appends each clip path in the list to the given video track in list order, then removes every
 * clip from that track, so the track ends empty. When level 5 logging is enabled, warning lines
 * are logged before and after.
 */
package com.synerix.android.media.editorbase.meishe

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.meicam.sdk.NvsVideoTrack
import logging.Logger

suspend fun appendClips(clips: List<String>, videoTrack: NvsVideoTrack) {
    if (Logger.isLevelEnabled(5)) {
        val message = "ignore main thread checker for a while ------------------------"
        Log.w("Meicam", message)
        if (Logger.debugEnabled) {
            LogHelper.warn("Meicam", message)
        }
    }
    val iterator = clips.iterator()
    while (iterator.hasNext()) {
        val clip = iterator.next()
        videoTrack.appendClip(clip)
    }
    // This runs only after every append has returned. An empty list still reaches this call.
    videoTrack.removeAllClips()
    if (Logger.isLevelEnabled(5)) {
        val message3 = "pay attention to main thread checker again ------------------------"
        Log.w("Meicam", message3)
        if (Logger.debugEnabled) {
            LogHelper.warn("Meicam", message3)
        }
    }
}
