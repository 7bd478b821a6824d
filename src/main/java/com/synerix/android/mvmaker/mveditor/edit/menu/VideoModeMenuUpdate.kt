/*
 * Replaces the adapter's lineItems with the given list. Only while the edit mode is VideoMode does
 * it also redraw the menu from it and set menuHelper; otherwise only the stored list changes.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import androidx.annotation.MainThread
import app.timeline.EditMode

class VideoModeMenuUpdate(
    private val adapter: BottomMenuAdapter,
    private val list: List<EditBottomBtnBean>
) {
    @MainThread
    fun update() {
        adapter.lineItems.clear()
        adapter.lineItems.addAll(list)
        if (adapter.viewModel.editMode.value == EditMode.VideoMode) {
            adapter.updateItems(adapter.lineItems)
            adapter.menuHelper = EditMode.VideoMode
        }
    }
}
