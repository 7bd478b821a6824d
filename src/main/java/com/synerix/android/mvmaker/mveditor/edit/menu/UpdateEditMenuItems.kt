/*
 * Stores a newly built main menu list in the adapter and shows it only while the edit mode is
 * Idle. Outside Idle the list is kept but nothing is submitted.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import app.timeline.EditMode

// 构建完一级menu, 更新UI
fun UpdateEditMenuItems(bottomMenuAdapter: BottomMenuAdapter, basicItems: List<EditBottomBtnBean>) {
    // Clearing before addAll replaces the stored entries instead of appending, while keeping the
    // same list object that other adapter code reads.
    bottomMenuAdapter.traceEventSelectedItems.clear()
    bottomMenuAdapter.traceEventSelectedItems.addAll(
        basicItems
    )
    val editMode = bottomMenuAdapter.viewModel.editMode.value
    // In any other mode the new entries are only stored, and id keeps its previous value.
    if (editMode == EditMode.Idle) {
        // If any of these three conditions holds, the stored list is shown without an extra entry.
        if (bottomMenuAdapter.isVisibleFlag || bottomMenuAdapter.activity.isMenuLocked()
            || bottomMenuAdapter.savedState != null
        ) {
            bottomMenuAdapter.submitList(bottomMenuAdapter.traceEventSelectedItems)
        } else {
            // The copy keeps traceEventSelectedItems free of the appended entry. With ten entries
            // stored, ten are stored and eleven are submitted, the last being getSelectedItem().
            val builder = bottomMenuAdapter.traceEventSelectedItems.toMutableList()
            builder.add(bottomMenuAdapter.getSelectedItem())
            bottomMenuAdapter.submitList(builder)
        }
        // id records the mode whose list was last submitted.
        bottomMenuAdapter.id = editMode
    }
}
