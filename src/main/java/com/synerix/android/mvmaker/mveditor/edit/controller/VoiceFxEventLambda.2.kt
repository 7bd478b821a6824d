/*
 * Writes the media item's voice effect id into an event bundle under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

internal class VoiceFxEventLambda(
    private val mediaInfo: MediaInfo,
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        val bundle = params
        val voiceIdStr =  mediaInfo.voiceFxInfo
        val strVal =  voiceIdStr?.getVoiceId()
        // A missing voice effect info or a null id both fall back to "Original".
        val finalStr =  strVal ?: "Original"
        bundle.putString("type", finalStr)
    }
}
