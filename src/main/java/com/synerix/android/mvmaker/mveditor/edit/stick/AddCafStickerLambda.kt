/*
 * Holds two Block0 instances picked by index: index 0 returns a fixed failure message string, and
 * any other index builds a StickerUiState wrapping StickerErrorState.INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

class AddCafStickerLambda(val index: Int) : functions.Block0 {
    override fun invoke(): Any? = when (index) {
        0 -> "method->addCafStickerToInfoList fail to add caf to timeline"
        else -> StickerUiState(StickerErrorState.INSTANCE)
    }

    companion object {
        @JvmField
        val ADD_FAIL_MESSAGE = AddCafStickerLambda(0)

        @JvmField
        val NEW_STICKER_FACTORY = AddCafStickerLambda(1)
    }
}
