/*
 * Writes an is_first flag from App.debugEnabled and the media item's current playback speed into
 * an event bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App

internal class SpeedEventLambda(
    private val mediaInfo: MediaInfo,
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        val bundle = params
        val debugYes =  if (App.debugEnabled) {
            "yes"
        } else {
            "no"
        }
        bundle.putString("is_first", debugYes)

        val speed =  mediaInfo.speedInfo
        val speedStr = speed.speed
        // The speed goes under the key "time" as its default text, with no unit suffix, read when
        // the callback runs.
        bundle.putString("time", speedStr.toString())
    }
}
