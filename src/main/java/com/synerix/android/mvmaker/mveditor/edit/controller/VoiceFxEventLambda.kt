/*
 * Writes the clip's voice effect id under "type", or "Original" when there is no voice effect or
 * no id.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class VoiceFxEventLambda(private val mediaInfo: MediaInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val voiceFxInfo = mediaInfo.voiceFxInfo
        bundle.putString("type", voiceFxInfo?.voiceId ?: "Original")
    }
}
