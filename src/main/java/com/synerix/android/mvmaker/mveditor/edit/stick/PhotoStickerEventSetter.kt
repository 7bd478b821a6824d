/*
 * Fills an analytics Bundle with type "photo" and the given media id under "sticker_id".
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle

class PhotoStickerEventSetter(private val mediaId: String) : (Bundle) -> Unit {

    override fun invoke(param: Bundle) {
        param.putString("type", "photo")
        param.putString("sticker_id", mediaId)
    }
}
