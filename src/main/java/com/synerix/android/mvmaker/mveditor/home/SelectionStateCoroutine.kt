/*
 * Turns the selected count out of the total into one of three edit states and emits it on
 * mainEditState.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.ui.main.MainEditStateObject

internal suspend fun HomeViewModel.updateSelectionState(selectedSize: Int, totalSize: Int) {
    if (selectedSize == 0) {
        // not selected
        mainEditState.emit(MainEditStateObject.secondState)
    } else {
        // Any count at or above totalSize counts as all selected: 5 of 5 emits firstState, and 2
        // of 5 emits thirdState.
        if (selectedSize < totalSize) {
            // selected some
            mainEditState.emit(MainEditStateObject.thirdState)
        } else {
            // selected all
            mainEditState.emit(MainEditStateObject.firstState)
        }
    }
}
