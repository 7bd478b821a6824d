/*
 * Writes an is_first flag from App.debugEnabled and the media item's current volume into an event
 * bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App

internal class VolumeEventLambda(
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

        val volume =  mediaInfo.volumeInfo
        val volStr = volume.currentVolume()
        // The volume is read through currentVolume() when the callback runs and stored under
        // "opacity" as its default text.
        bundle.putString("opacity", volStr.toString())
    }
}
