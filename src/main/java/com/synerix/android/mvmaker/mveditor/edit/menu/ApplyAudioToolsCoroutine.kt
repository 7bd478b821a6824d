package com.synerix.android.mvmaker.mveditor.edit.menu

import app.timeline.EditMode

class ApplyAudioToolsCoroutine(
    private val adapter: BottomMenuAdapter,
    private val list: List<EditBottomBtnBean>,
) {

    /**
     * pendingItems is replaced even when another mode is shown, so it always holds the newest
     * audio list.
     */
    operator fun invoke() {
        adapter.pendingItems.clear()
        adapter.pendingItems.addAll(list)
        // Only refresh the shown menu when the audio mode is the current one
        if (adapter.viewModel.editMode.value == EditMode.AudioPendingMode) {
            adapter.showItems(adapter.pendingItems)
            adapter.menuHelper = EditMode.AudioPendingMode
        }
    }

}
