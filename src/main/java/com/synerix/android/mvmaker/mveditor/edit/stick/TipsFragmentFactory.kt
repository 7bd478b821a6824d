/*
 * Returns a new StickerMessage with the stored show flag and tips text on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

internal class TipsFragmentFactory(
    private val show: Boolean,
    private val textTips: String
) :  () -> StickerMessage {
    override fun invoke(): StickerMessage {
        return StickerMessage(show, textTips)
    }
}
