/*
 * Fills an event Bundle with the clip's voice effect id, or "Original" when there is none, and the
 * audio type as entrance.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class VoiceFxEventLambda2(
    private val mediaInfo: MediaInfo
) : Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        val voiceId = mediaInfo.voiceFxInfo?.voiceId ?: "Original"
        p1.putString("type", voiceId)
        p1.putString("entrance", mediaInfo.getAudioType())
    }

}
