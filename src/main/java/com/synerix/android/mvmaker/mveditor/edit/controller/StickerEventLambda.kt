/*
 * Fills an event bundle with the sticker's source channel under "type" and its id under
 * "sticker_id".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class StickerEventLambda(
    private val channelFrom: String,
    private val stickerId: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", channelFrom)
        bundle.putString("sticker_id", stickerId)

    }
}
