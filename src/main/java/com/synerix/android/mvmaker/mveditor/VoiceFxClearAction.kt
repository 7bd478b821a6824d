package com.synerix.android.mvmaker.mveditor

import com.synerix.android.media.editorbase.base.MediaInfo
import com.bumptech.glide.c_2

class VoiceFxClearAction(private val removed: kotlin.jvm.internal.Ref.BooleanRef) :
    (MediaInfo) -> Unit {
    override fun invoke(info: MediaInfo) {
        // The ref stays true once any clip's voice effect is cleared.
        if (c_2.i0(info.voiceFxInfo)) {
            removed.element = true
            info.voiceFxInfo = null
        }
    }
}
