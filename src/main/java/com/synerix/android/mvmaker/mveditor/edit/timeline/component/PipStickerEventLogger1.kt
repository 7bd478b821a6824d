/*
 * Sets the bundle's "type" entry to "pip" when the media's isPipFromAlbum check is true, and to
 * "sticker" otherwise.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class PipStickerEventLogger1(private val mediaInfo: MediaInfo) : (Bundle) -> Unit {

    override fun invoke(args: Bundle): Unit {
        if (mediaInfo.isPipFromAlbum()) {
            args.putString("type", "pip")
        } else {
            args.putString("type", "sticker")
        }
        return
    }
}
