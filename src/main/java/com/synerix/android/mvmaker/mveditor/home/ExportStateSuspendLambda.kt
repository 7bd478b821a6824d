/*
 * Counts the exported items and how many of them are selected, maps that to one of three edit
 * states, and emits the state to mainEditState.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.project.ProjectKind
import com.synerix.android.mvmaker.mveditor.ui.main.MainEditStateObject

suspend fun HomeViewModel.updateExportState()
{
    val exportedCount = exportedItems.count { it.type == ProjectKind.EXPORTED };
    val selectedCount = exportedItems.count { it.type == ProjectKind.EXPORTED && it.isSelected };
    var targetState: MainEditStateObject;
    // For example, 0 of 3 selected gives secondState, 2 of 3 gives thirdState and 3 of 3 gives
    // firstState; with no exported items, secondState is chosen.
    if (selectedCount == 0) {
        targetState = MainEditStateObject.secondState
    } else if (selectedCount < exportedCount) {
        targetState = MainEditStateObject.thirdState
    } else {
        targetState = MainEditStateObject.firstState
    }

    mainEditState.emit(targetState)
}
