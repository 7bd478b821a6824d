package com.synerix.android.mvmaker.mveditor.edit.menu

import app.timeline.EditMode

class ApplyTextToolsCoroutine(
    private val adapter: BottomMenuAdapter,
    private val list: List<EditBottomBtnBean>,
) {

    operator fun invoke() {
        // mainItems is replaced even outside text mode, so it always holds the newest text list.
        adapter.mainItems.clear()
        adapter.mainItems.addAll(list)
        // Only refresh the shown menu when the text mode is the current one
        if (adapter.viewModel.editMode.value == EditMode.TextMode) {
            adapter.showItems(adapter.mainItems)
            adapter.menuHelper = EditMode.TextMode
        }
    }
}
