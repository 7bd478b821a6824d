/*
 * Applied to a Bundle, it stores the sticker type and id given at construction under the keys type
 * and sticker_id.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle

class StickerEventBundleSetter(
    private val stickerType: String,
    private val stickerId: String
) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("type", stickerType)
        param.putString("sticker_id", stickerId)
    }
}
