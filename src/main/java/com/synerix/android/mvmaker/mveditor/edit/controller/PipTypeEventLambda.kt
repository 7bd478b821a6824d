package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

// Adds whether the trimmed clip is a PiP or a sticker to the clip trim event.
class PipTypeEventLambda(private val pipInfo: MediaInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Album-sourced clips report "pip"; every other clip reports "sticker".
        if (pipInfo.isPipFromAlbum) bundle.putString("type", "pip")
        else bundle.putString("type", "sticker")
    }
}
