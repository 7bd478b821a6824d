package stickerpanel

import app.sticker2.CustomSticker

/**
 * What the sticker panel tells its host: a sticker was picked (from [channel], at the panel's
 * click time) and the panel was closed.
 */
interface StickerAddListener {
    fun onStickerAdd(customSticker: CustomSticker?, channel: String, clickTime: Long)

    fun onPanelClosed()
}
