package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle

/**
 * Fills the analytics bundle sent when a sticker image could not be loaded: where it came from and
 * which sticker it was, as the other sticker-add events name them.
 */
class LoadTimeLogger(private val sourcePath: String?, private val stickerPath: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", sourcePath)
        bundle.putString("sticker_id", stickerPath)
    }
}
