/*
 * Replaces the adapter's subItems with the given list. Only while the edit mode is PipMode does it
 * also redraw the menu from that list and set menuHelper.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import androidx.annotation.MainThread
import app.timeline.EditMode

class PipModeMenuUpdate(
    private val adapter: BottomMenuAdapter,
    private val list: List<EditBottomBtnBean>
) {
    @MainThread
    fun update() {
        adapter.subItems.clear()
        adapter.subItems.addAll(list)
        if (adapter.viewModel.editMode.value == EditMode.PipMode) {
            adapter.updateItems(adapter.subItems)
            adapter.menuHelper = EditMode.PipMode
        }
    }
}
