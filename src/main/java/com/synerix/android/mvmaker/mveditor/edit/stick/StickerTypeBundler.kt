/*
 * Stores under type the name of the category at selectedPosition among the added stickers'
 * categories.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle
import listutil.toCategoryList

internal class StickerTypeBundler(
    private val fragment: BaseStickerFragment,
    private val selectedPosition: Int
) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        val list = toCategoryList(fragment.stickerViewModel.addedStickers)
        // Out-of-range positions, including -1, give a null type rather than throwing.
        val category =
            if (selectedPosition in 0 until list.size) list[selectedPosition] else null
        bundle.putString("type", category?.name)
    }
}
