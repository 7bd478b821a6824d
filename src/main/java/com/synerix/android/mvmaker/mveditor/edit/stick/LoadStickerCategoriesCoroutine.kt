/*
 * Rebuilds the view model's addedStickers list, putting the emoji group first and the history
 * group ahead of it unless in silent mode. In silent mode each category's stickers load on the IO
 * dispatcher into their own LiveData, which CategoryLoadCallback observes. Otherwise the
 * categories are appended at once and a command carrying NEW_STICKER_FACTORY is dispatched.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.template.StickerCategory

internal suspend fun loadStickerCategories(
    viewModel: StickerViewModel,
    stickerCategoryList: List<StickerCategory>
) {
    viewModel.addedStickers.clear()
    ArrayList<StickerCategory>().apply {
        add(viewModel.emojiGroup)
        if (!viewModel.isSilent) {
            add(0, viewModel.historyGroup)
        }
    }.also { viewModel.addedStickers.addAll(it) }

    if (viewModel.isSilent) {
        // The counter is reset to zero before one load is launched per category.
        viewModel.taskCounter.set(0)
        for (cat in stickerCategoryList) {
            val staticSticker = MutableLiveData<List<app.template.Sticker2>>()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                StickerListLoader.load(cat.name ?: "", viewModel, true, staticSticker)
            }
            staticSticker.observeForever(FunctionObserver(15, CategoryLoadCallback(viewModel, cat, stickerCategoryList)))
        }
    } else {
        viewModel.addedStickers.addAll(stickerCategoryList)
        viewModel.dispatchCommand(AddCafStickerLambda.NEW_STICKER_FACTORY)
    }
}
