/*
 * Stores the entrance under "entrance" and sets "type" according to the clip: "pip" when
 * isPipFromAlbum() returns true for the MediaInfo, otherwise "sticker".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class PipStickerEventBundle2(
    private val curPipClipInfo: MediaInfo,
    private val entrance: String
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", entrance)
        if (curPipClipInfo.isPipFromAlbum()) {
            bundle.putString("type", "pip")
        } else {
            bundle.putString("type", "sticker")
        }
    }
}
