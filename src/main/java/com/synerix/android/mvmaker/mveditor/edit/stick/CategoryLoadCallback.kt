/*
 * Takes the stickers loaded for one category and adds the category to the view model when any of
 * them is not a GIF (a null gif flag counts as not GIF).
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import app.template.Sticker2
import app.template.StickerCategory

internal class CategoryLoadCallback(
    private val viewModel: StickerViewModel,
    private val stickerCategory: StickerCategory,
    private val categories: List<StickerCategory>

) :  (List<Sticker2>) -> Unit {
    override fun invoke(list: List<Sticker2>) {
        if (list.any { it.gif != true }) {
            viewModel.addedStickers.add(stickerCategory)
        }
        // The counter is shared by all callbacks, so with 3 categories the third finished load
        // dispatches the command.
        if (viewModel.taskCounter.incrementAndGet() >= categories.size) {
            viewModel.dispatchCommand(AddCafStickerLambda.NEW_STICKER_FACTORY)
        }
    }
}
