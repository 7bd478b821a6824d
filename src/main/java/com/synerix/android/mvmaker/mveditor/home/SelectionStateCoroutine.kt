package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.ui.main.MainEditStateObject

/**
 * selectedSize above totalSize also counts as all selected, and a negative selectedSize counts as
 * some selected.
 */
internal suspend fun HomeViewModel.updateSelectionState(selectedSize: Int, totalSize: Int) {
    if (selectedSize == 0) {
        // not selected
        editStateFlow.emit(MainEditStateObject.noneSelected)
    } else {
        if (selectedSize < totalSize) {
            // selected some
            editStateFlow.emit(MainEditStateObject.someSelected)
        } else {
            // selected all
            editStateFlow.emit(MainEditStateObject.allSelected)
        }
    }
}
