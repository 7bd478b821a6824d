/*
 * Writes the media item's audio type into an event parameter bundle under the key "entrance" each
 * time it is invoked as a Bundle callback.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

internal class AudioTypeEventLambda(
    private val mediaInfo: MediaInfo,
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        val bundle = params
        val audioTypeStr =  mediaInfo.getAudioType()
        bundle.putString("entrance", audioTypeStr)
    }
}
