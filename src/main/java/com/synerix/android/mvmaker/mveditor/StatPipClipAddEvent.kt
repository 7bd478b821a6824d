/*
 * Tags a PiP clip-add event as "pip" when the clip came from the album and "sticker" otherwise,
 * and adds a yes/no is_vip flag.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.AppSettings

class StatPipClipAddEvent(private val thisStatPipClipAdd: MediaInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (thisStatPipClipAdd.isPipFromAlbum) {
            bundle.putString("type", "pip")
        } else {
            bundle.putString("type", "sticker")
        }
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
