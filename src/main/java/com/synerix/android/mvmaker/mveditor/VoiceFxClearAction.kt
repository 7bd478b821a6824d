package com.synerix.android.mvmaker.mveditor

import com.synerix.android.media.editorbase.base.MediaInfo
import com.bumptech.glide.c_2

class VoiceFxClearAction(private val removed: () -> Unit) :
    (MediaInfo) -> Unit {
    override fun invoke(info: MediaInfo) {
        // removed is called for each clip whose voice effect is cleared.
        if (c_2.i0(info.voiceFxInfo)) {
            removed()
            info.voiceFxInfo = null
        }
    }
}
