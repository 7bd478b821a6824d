/*
 * Stores the text-tool list in traceEventHiddenItems, replacing its contents, and submits it only
 * when the edit mode is TextPendingMode, recording that mode in id.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import app.timeline.EditMode

fun UpdateTextMenuItems(bottomMenuAdapter: BottomMenuAdapter, basicItems: List<EditBottomBtnBean>) {
    bottomMenuAdapter.traceEventHiddenItems.clear()
    bottomMenuAdapter.traceEventHiddenItems.addAll(basicItems)
    val editMode = bottomMenuAdapter.viewModel.editMode.value
    // In any other mode the entries are kept for later, and neither the displayed list nor id
    // changes.
    if (editMode == EditMode.TextPendingMode) {
        bottomMenuAdapter.submitList(bottomMenuAdapter.traceEventHiddenItems)
        bottomMenuAdapter.id = editMode
    }
}
