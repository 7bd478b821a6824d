package listener

import app.sticker.StickerInfoBean

/** Told when the user picks a sticker in one of the sticker lists (channelFrom names the list). */
interface StickerItemListener {
    fun onItemSelected(infoBean: StickerInfoBean, channelFrom: String)
}
